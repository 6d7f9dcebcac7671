/*
 * Fills the category holder's container and name fields from a row by id and clears them on
 * unbind.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class GlueCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlueCategoryAdapter.ViewHolder target;

  @UiThread
  public GlueCategoryAdapter$ViewHolder_ViewBinding(GlueCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a name view that is not a TextView, makes binding fail with the field named
    // in the error.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtCatesName = Utils.findRequiredViewAsType(source, R.id.txt_cates_name, "field 'txtCatesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlueCategoryAdapter.ViewHolder target = this.target;
    // Target is nulled first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtCatesName = null;
  }
}
