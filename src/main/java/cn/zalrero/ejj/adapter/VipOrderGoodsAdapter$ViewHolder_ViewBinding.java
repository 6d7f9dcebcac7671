/*
 * Connects a VipOrderGoodsAdapter holder to the views of its row by id and drops those references
 * on unbind, which may run once.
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
 * Copies the row, photo, name, price, count and the two buttons from the row into the holder.
 */
public class VipOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public VipOrderGoodsAdapter$ViewHolder_ViewBinding(VipOrderGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id, and the typed lookups also throw when the view
    // has another class; the message names the holder field.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // The minus and plus controls are bound as plain View; the adapter only sets click listeners
    // on them.
    target.txtDec = Utils.findRequiredView(source, R.id.txt_dec, "field 'txtDec'");
    target.txtAdd = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOrderGoodsAdapter.ViewHolder target = this.target;
    // The guard relies on target being set to null right after it, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtGoodsName = null;
    target.txtPrice = null;
    target.txtCount = null;
    target.txtDec = null;
    target.txtAdd = null;
  }
}
