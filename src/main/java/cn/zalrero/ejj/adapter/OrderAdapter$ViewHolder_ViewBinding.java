/*
 * Fills the view fields of an order list row holder from its row view, and clears them again on
 * unbind. The constructor looks up each required id under the source view through ButterKnife's
 * Utils, which throws if a view is missing or has the wrong type. unbind nulls the same fields and
 * drops the holder reference, so a second unbind throws.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a cleared binding is
   * recognised.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // layoutContainer and layoutButtonGroup use the untyped lookup because the holder declares
    // them as plain View. The other fields are cast to ImageView or TextView, and the quoted field
    // name appears in the error message if the lookup fails.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'txtTotalCount'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    target.layoutButtonGroup = Utils.findRequiredView(source, R.id.layout_button_group, "field 'layoutButtonGroup'");
    target.txtCargoStream = Utils.findRequiredViewAsType(source, R.id.txt_cargo_stream, "field 'txtCargoStream'", TextView.class);
    target.txtCancelOrder = Utils.findRequiredViewAsType(source, R.id.txt_cancel_order, "field 'txtCancelOrder'", TextView.class);
    target.txtApplyAfterSale = Utils.findRequiredViewAsType(source, R.id.txt_apply_after_sale, "field 'txtApplyAfterSale'", TextView.class);
    target.txtOthersPay = Utils.findRequiredViewAsType(source, R.id.txt_others_pay, "field 'txtOthersPay'", TextView.class);
    target.txtConfirmReceive = Utils.findRequiredViewAsType(source, R.id.txt_confirm_receive, "field 'txtConfirmReceive'", TextView.class);
    target.txtEval = Utils.findRequiredViewAsType(source, R.id.txt_eval, "field 'txtEval'", TextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeated call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row views even if the holder object itself stays
    // referenced.
    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtStatus = null;
    target.txtDesc = null;
    target.txtTotalCount = null;
    target.txtTotalAmount = null;
    target.layoutButtonGroup = null;
    target.txtCargoStream = null;
    target.txtCancelOrder = null;
    target.txtApplyAfterSale = null;
    target.txtOthersPay = null;
    target.txtConfirmReceive = null;
    target.txtEval = null;
    target.txtPay = null;
  }
}
