/*
 * Binds five view fields of a MaterialsAdapter.ViewHolder from a row view, as a ButterKnife
 * Unbinder: the container, goods photo, price, cost and name. unbind clears them again. Each field
 * is a required lookup by id, with the quoted field name used in the error if it is missing.
 * unbind may run once; a repeat call throws.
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

public class MaterialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialsAdapter.ViewHolder target;

  @UiThread
  public MaterialsAdapter$ViewHolder_ViewBinding(MaterialsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // txtCost is bound as a plain TextView. MaterialsAdapter writes a score into it rather than a
    // price.
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsAdapter.ViewHolder target = this.target;
    // The first unbind already set target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtCost = null;
    target.txtGoodsName = null;
  }
}
