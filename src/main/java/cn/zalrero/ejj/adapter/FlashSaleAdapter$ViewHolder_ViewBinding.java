/*
 * Fills the flash sale holder's five view fields from a row by id, and clears them again on
 * unbind.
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

/**
 * Binds the flash sale row's views and nulls them on unbind.
 */
public class FlashSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlashSaleAdapter.ViewHolder target;

  @UiThread
  public FlashSaleAdapter$ViewHolder_ViewBinding(FlashSaleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row; the
    // typed lookups also fail when the view is not of the given class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its views.
    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtGoodsName = null;
    target.txtPrice = null;
    target.txtCost = null;
  }
}
