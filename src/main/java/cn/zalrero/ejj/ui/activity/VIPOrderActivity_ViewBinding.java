/*
 * Connects four views of VIPOrderActivity to its fields and routes clicks on the back and submit
 * views to its onClick, and unbind undoes all of it. The one-argument constructor searches the
 * activity's decor view, while the two-argument one takes any root view. Each lookup is required,
 * so a layout lacking one of these ids fails when binding rather than later.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

public class VIPOrderActivity_ViewBinding implements Unbinder {
  private VIPOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296487;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view2131296916;

  @UiThread
  public VIPOrderActivity_ViewBinding(VIPOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPOrderActivity_ViewBinding(final VIPOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.categoryview, "field 'mCategory'", ExpandableGridView.class);
    target.grdCates = Utils.findRequiredViewAsType(source, R.id.grd_Cates, "field 'grdCates'", RecyclerView.class);
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_Goods, "field 'grdGoods'", ListView.class);
    target.txt_sum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txt_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view2131296487 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    view2131296916 = view;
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
    VIPOrderActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory = null;
    target.grdCates = null;
    target.grdGoods = null;
    target.txt_sum = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
