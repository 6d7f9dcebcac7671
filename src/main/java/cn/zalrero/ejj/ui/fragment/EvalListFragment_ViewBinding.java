/*
 * Binds the three view fields of EvalListFragment to views in its inflated layout by id and
 * releases them on unbind. Each lookup throws, naming the field, if the id is missing or the view
 * has the wrong type; unbind nulls the fields and marks the binding as used.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class EvalListFragment_ViewBinding implements Unbinder {
  private EvalListFragment target;

  @UiThread
  public EvalListFragment_ViewBinding(EvalListFragment target, View source) {
    this.target = target;

    target.lstEval = Utils.findRequiredViewAsType(source, R.id.lst_eval, "field 'lstEval'", ListView.class);
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.txtEmptyMessage = Utils.findRequiredViewAsType(source, R.id.txt_empty_message, "field 'txtEmptyMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstEval = null;
    target.layoutEmpty = null;
    target.txtEmptyMessage = null;
  }
}
