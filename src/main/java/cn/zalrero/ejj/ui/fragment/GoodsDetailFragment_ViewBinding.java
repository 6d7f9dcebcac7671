/*
 * Assigns a GoodsDetailFragment's content ViewPager and TabLayout from the given view tree and
 * forwards taps on the back layout to its onClick. Unbind nulls both fields and removes that
 * listener, and may be called only once.
 */
package cn.zalrero.ejj.ui.fragment;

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
 * Binds the views and click handlers of GoodsDetailFragment to its layout, and clears them on unbind.
 */
public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * The back layout has no field on the fragment, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View layoutBackView;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Both typed lookups throw if the id is absent or the view has a different class.
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'mContentViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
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
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentViewPager = null;
    target.mTabLayout = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
