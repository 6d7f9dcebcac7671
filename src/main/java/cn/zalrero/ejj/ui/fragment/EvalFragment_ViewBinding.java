/*
 * Binds and unbinds the five view fields of EvalFragment. The constructor finds each view in the
 * given root, casting where a type is named, and throws if a required view is missing. unbind sets
 * the same fields back to null.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class EvalFragment_ViewBinding implements Unbinder {
  private EvalFragment target;

  @UiThread
  public EvalFragment_ViewBinding(EvalFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.txtEvalGood = Utils.findRequiredViewAsType(source, R.id.txt_eval_good, "field 'txtEvalGood'", TextView.class);
    target.txtEvalAverage = Utils.findRequiredViewAsType(source, R.id.txt_eval_average, "field 'txtEvalAverage'", TextView.class);
    target.txtEvalBad = Utils.findRequiredViewAsType(source, R.id.txt_eval_bad, "field 'txtEvalBad'", TextView.class);
    target.layoutEvalKind = Utils.findRequiredView(source, R.id.layout_eval_kind, "field 'layoutEvalKind'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtEvalGood = null;
    target.txtEvalAverage = null;
    target.txtEvalBad = null;
    target.layoutEvalKind = null;
  }
}
