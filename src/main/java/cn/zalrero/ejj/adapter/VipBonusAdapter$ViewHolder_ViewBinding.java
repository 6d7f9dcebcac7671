/*
 * Connects a VipBonusAdapter.ViewHolder to one bonus row. The constructor finds the time text, the
 * remark text and the clickable container by id in the source view and stores them in the holder.
 * unbind releases them.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class VipBonusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipBonusAdapter.ViewHolder target;

  @UiThread
  public VipBonusAdapter$ViewHolder_ViewBinding(VipBonusAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field named txtTime is bound to the id child_time and txtRemark to child_remark; both
    // must exist in the layout, or findRequiredViewAsType throws.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'txtTime'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.child_remark, "field 'txtRemark'", TextView.class);
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBonusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind throw
    // IllegalStateException.
    this.target = null;

    target.txtTime = null;
    target.txtRemark = null;
    target.layoutContainer = null;
  }
}
