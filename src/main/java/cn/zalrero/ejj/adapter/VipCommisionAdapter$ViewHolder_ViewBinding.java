/*
 * Connects a VipCommisionAdapter.ViewHolder to one commission row. The constructor looks up the
 * container, the amount text and the time text by id in the source view and assigns them to the
 * holder. unbind nulls them again.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class VipCommisionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipCommisionAdapter.ViewHolder target;

  @UiThread
  public VipCommisionAdapter$ViewHolder_ViewBinding(VipCommisionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    // The amount and time fields map to the ids child_amount and child_time; if either id is
    // missing from the layout, findRequiredViewAsType throws.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.child_amount, "field 'txtAmount'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCommisionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so unbind can run only once; a repeat call
    // throws.
    this.target = null;

    target.layoutContainer = null;
    target.txtAmount = null;
    target.txtTime = null;
  }
}
