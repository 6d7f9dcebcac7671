/*
 * Fills the MemberCollectionAdapter row holder's four view fields from an inflated row view, and
 * clears them again on unbind. The constructor looks up each id under the source view. unbind
 * nulls the same fields, so it must follow construction and may run only once.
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

public class MemberCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCollectionAdapter.ViewHolder target;

  @UiThread
  public MemberCollectionAdapter$ViewHolder_ViewBinding(MemberCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id stops binding with an exception whose message names
    // the quoted field, and the typed variant also fails when the view is not of the given class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above reject a second unbind.
    this.target = null;

    target.layoutContainer = null;
    target.imgGoodsPhoto = null;
    target.txtPrice = null;
    target.txtGoodsName = null;
  }
}
