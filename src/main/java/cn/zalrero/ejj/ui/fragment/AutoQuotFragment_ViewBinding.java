/*
 * Finds the ViewPager in an AutoQuotFragment's view tree and assigns it to the fragment, and
 * unbind nulls it again. There are no click targets, so the binding holds only the fragment.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of AutoQuotFragment to its layout, and clears them on unbind.
 */
public class AutoQuotFragment_ViewBinding implements Unbinder {
  private AutoQuotFragment target;

  @UiThread
  public AutoQuotFragment_ViewBinding(final AutoQuotFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoQuotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
