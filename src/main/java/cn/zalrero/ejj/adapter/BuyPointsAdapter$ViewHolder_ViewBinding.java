/*
 * Links a BuyPointsAdapter.ViewHolder to its row layout. The constructor looks up the container,
 * photo, price and name views by id, stores them in the holder, and checks the image and text
 * views against their expected types. unbind drops every reference so the holder no longer keeps
 * the views.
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

public class BuyPointsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyPointsAdapter.ViewHolder target;

  @UiThread
  public BuyPointsAdapter$ViewHolder_ViewBinding(BuyPointsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPointsAdapter.ViewHolder target = this.target;
    // target also marks whether unbinding has happened. A second unbind finds it already null and
    // throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtGoodsName = null;
  }
}
