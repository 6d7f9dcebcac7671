/*
 * ButterKnife binding for BuyPointsActivity. The constructor finds the grid under the given root,
 * assigns it to the activity and routes back taps to onClick. unbind clears both and may run only
 * once.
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
 * Binds the views and click handlers of BuyPointsActivity to its layout, and clears them on unbind.
 */
public class BuyPointsActivity_ViewBinding implements Unbinder {
  private BuyPointsActivity target;

  private View titleBackView;

  @UiThread
  public BuyPointsActivity_ViewBinding(BuyPointsActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyPointsActivity_ViewBinding(final BuyPointsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a GridView.
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_goods, "field 'grdGoods'", GridView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener passes a quick double tap on once.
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
    BuyPointsActivity target = this.target;
    // A second unbind fails here because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdGoods = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
