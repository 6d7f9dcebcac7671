/*
 * Stores the category and sub-category grids in the activity, and routes taps on the back and
 * confirm views to the activity's onClick, which tells them apart by id. The clickable views are
 * kept here so unbind can detach them.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of SelectWorkOrderActivity to its layout, and clears them on unbind.
 */
public class SelectWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor, nulled by unbind; null marks the binding as cleared.
   */
  private SelectWorkOrderActivity target;

  private View titleBackView;
  /**
   * Kept only for unbind, since the activity has no field for this view.
   */
  private View txtConfirmView;

  @UiThread
  public SelectWorkOrderActivity_ViewBinding(SelectWorkOrderActivity target) {
    // Reads views from the decor view, which holds them only after the activity sets its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWorkOrderActivity_ViewBinding(final SelectWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a GridView, naming the field in the
    // message.
    target.grdCategory = Utils.findRequiredViewAsType(source, R.id.grd_category, "field 'grdCategory'", GridView.class);
    target.grdSubCategory = Utils.findRequiredViewAsType(source, R.id.grd_sub_category, "field 'grdSubCategory'", GridView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
    // Taps close behind the previous one are dropped, so a quick double tap on confirm calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWorkOrderActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdCategory = null;
    target.grdSubCategory = null;

    // Removing the listeners drops their hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
