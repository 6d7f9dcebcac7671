/*
 * Finds MaterialActivity's bound views by id inside a source view and assigns them to its fields,
 * and routes back button clicks through a debouncing listener to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and the click listener, and it can succeed only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131296487;

  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails binding if the id is missing or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.categoryview, "field 'mCategory'", RecyclerView.class);
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", CustomScrollView.class);
    target.grdCates = Utils.findRequiredViewAsType(source, R.id.grd_Cates, "field 'grdCates'", ExpandableGridView.class);
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_Goods, "field 'grdGoods'", ExpandableGridView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view2131296487 = view;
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
    MaterialActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory = null;
    target.scrContainer = null;
    target.grdCates = null;
    target.grdGoods = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
