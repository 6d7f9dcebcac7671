/*
 * Binds FlashSaleDetailActivity's tab strip and detail pager from its layout and routes the back
 * view's clicks to the activity's onClick. unbind clears the two fields and the listener, and a
 * second unbind throws. Lookups run in the order written, so the first missing id stops the
 * constructor with an exception.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of FlashSaleDetailActivity to its layout, and clears them on unbind.
 */
public class FlashSaleDetailActivity_ViewBinding implements Unbinder {
  private FlashSaleDetailActivity target;

  private View idBackView;

  @UiThread
  public FlashSaleDetailActivity_ViewBinding(FlashSaleDetailActivity target) {
    // Searches the activity window's decor view, which holds these ids only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleDetailActivity_ViewBinding(final FlashSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'mContentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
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
    FlashSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentViewPager = null;

    // Removing the listener ends the click handler's hold on the activity before the view
    // reference is cleared.
    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
