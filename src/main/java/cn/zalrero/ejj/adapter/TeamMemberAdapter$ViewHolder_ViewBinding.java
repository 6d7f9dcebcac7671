/*
 * Connects a TeamMemberAdapter.ViewHolder to one list row: the photo view, the order-id text and
 * three text lines. The constructor looks each one up by id in the source view and casts it to its
 * widget type. unbind sets all five fields to null.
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

public class TeamMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.ViewHolder target;

  @UiThread
  public TeamMemberAdapter$ViewHolder_ViewBinding(TeamMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view is of the given
    // class. A missing id or a wrong widget type throws an exception naming the field.
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txt_line1, "field 'txtLine1'", TextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txt_line2, "field 'txtLine2'", TextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txt_line3, "field 'txtLine3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind finds null and throws, rather than quietly
    // doing nothing.
    this.target = null;

    target.imgGoodsPhoto = null;
    target.txtOrderId = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
  }
}
