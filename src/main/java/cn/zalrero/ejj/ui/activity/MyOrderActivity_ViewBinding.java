/*
 * Binds MyOrderActivity's detail pager, tab strip, title text and back view, and passes debounced
 * clicks on the back view to the activity's onClick. The back view is both stored on the activity
 * and held here. unbind is allowed once; it nulls all four activity fields and detaches the
 * listener.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of MyOrderActivity to its layout, and clears them on unbind.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Same view as target.titleBack. This copy lets unbind detach the listener after it has already
   * nulled the activity field.
   */
  private View titleBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'mContentViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // One lookup serves both the titleBack field and the click binding, so the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentViewPager = null;
    target.mTabLayout = null;
    target.titleBack = null;
    target.titleCenter = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
