/*
 * Fills the six view fields of a HomeGoodsAdapter.ViewHolder from a row view, and nulls them all
 * again on unbind, as a ButterKnife Unbinder. The constructor looks up each field by resource id
 * under the given source view. unbind may run only once per binding.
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

public class HomeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsAdapter$ViewHolder_ViewBinding(HomeGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain every id. A missing one makes Utils
    // throw, naming the quoted field in the message, rather than leave the field null.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.layoutPurchase = Utils.findRequiredView(source, R.id.layout_purchase, "field 'layoutPurchase'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtCost = null;
    target.txtGoodsName = null;
    target.layoutPurchase = null;
  }
}
