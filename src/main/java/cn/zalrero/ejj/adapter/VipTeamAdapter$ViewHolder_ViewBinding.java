/*
 * Connects a VipTeamAdapter.ViewHolder to one team-member row. The row has three plain control
 * views (accept, deny, result), a profile image, and name, phone and time texts. The constructor
 * finds all seven by id in the source view, casting the image and texts to their widget types.
 * unbind clears each field.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class VipTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipTeamAdapter.ViewHolder target;

  @UiThread
  public VipTeamAdapter$ViewHolder_ViewBinding(VipTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    // The three control views are bound as plain View, so any widget type in the layout works, but
    // the ids must exist or findRequiredView throws.
    target.child_accept = Utils.findRequiredView(source, R.id.child_accept, "field 'child_accept'");
    target.child_deny = Utils.findRequiredView(source, R.id.child_deny, "field 'child_deny'");
    target.child_result = Utils.findRequiredView(source, R.id.child_result, "field 'child_result'");
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'txtName'", TextView.class);
    target.txtTele = Utils.findRequiredViewAsType(source, R.id.child_tele, "field 'txtTele'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws instead of repeating the work.
    this.target = null;

    target.child_accept = null;
    target.child_deny = null;
    target.child_result = null;
    target.img_profile = null;
    target.txtName = null;
    target.txtTele = null;
    target.txtTime = null;
  }
}
