/*
 * Connects the MyGluerAdapter row holder's eleven view fields to views found by id under an
 * inflated row: a container, a photo, four text views and five star images. unbind clears all
 * eleven. The constructor must run first, unbind then nulls every field once, and a second call
 * throws.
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

public class MyGluerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGluerAdapter.ViewHolder target;

  @UiThread
  public MyGluerAdapter$ViewHolder_ViewBinding(MyGluerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id stops binding with an exception whose message names
    // the quoted field, and the typed lookups also reject a view of the wrong class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgGluerPhoto = Utils.findRequiredViewAsType(source, R.id.img_gluer_photo, "field 'imgGluerPhoto'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtVerified = Utils.findRequiredViewAsType(source, R.id.txt_verified, "field 'txtVerified'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDial = Utils.findRequiredViewAsType(source, R.id.txt_dial, "field 'txtDial'", TextView.class);
    // The five star images are bound as separate fields, numbered 1 to 5, which the adapter fills
    // in ascending order according to the star count.
    target.imgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgStar1'", ImageView.class);
    target.imgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'imgStar2'", ImageView.class);
    target.imgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'imgStar3'", ImageView.class);
    target.imgStar4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'imgStar4'", ImageView.class);
    target.imgStar5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'imgStar5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGluerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above reject a repeated unbind.
    this.target = null;

    target.layoutContainer = null;
    target.imgGluerPhoto = null;
    target.txtName = null;
    target.txtVerified = null;
    target.txtAddress = null;
    target.txtDial = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
  }
}
