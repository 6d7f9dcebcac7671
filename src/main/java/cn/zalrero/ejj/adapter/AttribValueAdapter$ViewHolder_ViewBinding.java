/*
 * Connects an AttribValueAdapter.ViewHolder to its row layout. The constructor finds the container
 * view and the value TextView in the source view by id and stores them in the holder, and the
 * lookup fails if a required view is missing or has the wrong type. unbind clears both fields and
 * may run only once.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class AttribValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttribValueAdapter.ViewHolder target;

  @UiThread
  public AttribValueAdapter$ViewHolder_ViewBinding(AttribValueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtAttribValue = Utils.findRequiredViewAsType(source, R.id.txt_attrib_value, "field 'txtAttribValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttribValueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtAttribValue = null;
  }
}
