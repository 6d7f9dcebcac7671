/*
 * Fills the eleven view fields of a CartGoodsAdapter.ViewHolder from its row layout. Each one is
 * found by id in the source view, and the image and text fields must also have the declared type
 * or the lookup fails. unbind clears target and then nulls the same eleven fields.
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

public class CartGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartGoodsAdapter.ViewHolder target;

  @UiThread
  public CartGoodsAdapter$ViewHolder_ViewBinding(CartGoodsAdapter.ViewHolder target, View source) {
    // target also acts as the bound flag that unbind checks.
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtBuyCount = Utils.findRequiredViewAsType(source, R.id.txt_buy_count, "field 'txtBuyCount'", TextView.class);
    target.txtAttr = Utils.findRequiredViewAsType(source, R.id.txt_attr, "field 'txtAttr'", TextView.class);
    // The plus and minus images are the buttons CartGoodsAdapter uses to change the item count.
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    // The check-mark and image layouts are looked up as plain views with no type check, like the
    // container.
    target.layoutCheckMark = Utils.findRequiredView(source, R.id.layout_check_mark, "field 'layoutCheckMark'");
    target.layoutImage = Utils.findRequiredView(source, R.id.layout_image, "field 'layoutImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtDesc = null;
    target.txtBuyCount = null;
    target.txtAttr = null;
    target.imgPlus = null;
    target.imgMinus = null;
    target.imgCheck = null;
    target.layoutCheckMark = null;
    target.layoutImage = null;
  }
}
