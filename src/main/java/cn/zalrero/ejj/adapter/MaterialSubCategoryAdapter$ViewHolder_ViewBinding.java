/*
 * Binds the container view and the category-name TextView of a
 * MaterialSubCategoryAdapter.ViewHolder from a row view, and nulls both on unbind, as a
 * ButterKnife Unbinder.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class MaterialSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialSubCategoryAdapter.ViewHolder target;

  @UiThread
  public MaterialSubCategoryAdapter$ViewHolder_ViewBinding(MaterialSubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a row layout lacking either id fails at bind time.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtCatesName = Utils.findRequiredViewAsType(source, R.id.txt_cates_name, "field 'txtCatesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSubCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtCatesName = null;
  }
}
