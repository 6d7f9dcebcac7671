/*
 * Fills the five view fields of GoodsAdapter.ViewHolder from a row view and clears them on unbind.
 * Every view is looked up by id in the source view and must exist, or the lookup throws naming the
 * field; the typed lookups also check the view class. unbind empties the stored target before
 * nulling the fields, so the holder keeps no views and a second unbind throws.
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

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.ViewHolder target;

  @UiThread
  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtCost = null;
    target.txtGoodsName = null;
  }
}
