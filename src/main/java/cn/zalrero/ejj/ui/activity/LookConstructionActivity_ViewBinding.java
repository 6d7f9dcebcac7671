/*
 * Connects LookConstructionActivity's title text, tab strip and pager to views found under a root
 * view. Clicks on the title back view go to the activity's onClick through a debouncing listener.
 * The one-argument constructor uses the window's decor view as that root. unbind undoes this once:
 * it nulls the activity's fields, detaches the listener and drops the held view, and a second call
 * throws.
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
 * Binds the views and click handlers of LookConstructionActivity to its layout, and clears them on unbind.
 */
public class LookConstructionActivity_ViewBinding implements Unbinder {
  private LookConstructionActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View titleBackView;

  @UiThread
  public LookConstructionActivity_ViewBinding(LookConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookConstructionActivity_ViewBinding(final LookConstructionActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view is of another type;
    // the quoted text names the field in that error.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpg_content, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a double tap reaches onClick once.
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
    LookConstructionActivity target = this.target;
    // Reading and then clearing target makes unbind a one-time call; a repeat throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
