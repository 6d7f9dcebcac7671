/*
 * Fills the ten view fields of a LookingAdapter.ViewHolder from a row view, as a ButterKnife
 * Unbinder: the container, the photo, three text views and five star images. unbind clears them
 * again. Every lookup is required, so the row layout must hold each id. unbind works once; after
 * it, target is null and a repeat call throws.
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

public class LookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookingAdapter.ViewHolder target;

  @UiThread
  public LookingAdapter$ViewHolder_ViewBinding(LookingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGluerPhoto = Utils.findRequiredViewAsType(source, R.id.img_gluer_photo, "field 'imgGluerPhoto'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtMyGluer = Utils.findRequiredViewAsType(source, R.id.txt_my_gluer, "field 'txtMyGluer'", TextView.class);
    // The five star views are bound one by one, from one to five, matching how LookingAdapter
    // lights them from the first onward.
    target.imgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgStar1'", ImageView.class);
    target.imgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'imgStar2'", ImageView.class);
    target.imgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'imgStar3'", ImageView.class);
    target.imgStar4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'imgStar4'", ImageView.class);
    target.imgStar5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'imgStar5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingAdapter.ViewHolder target = this.target;
    // A second unbind is rejected because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so this binding stops referring to the
    // holder.
    this.target = null;

    target.layoutContainer = null;
    target.imgGluerPhoto = null;
    target.txtName = null;
    target.txtAddress = null;
    target.txtMyGluer = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
  }
}
