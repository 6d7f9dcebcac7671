/*
 * Assigns the order ListView found under the given root to an OrderFragment and nulls it on
 * unbind; no listeners are involved.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of OrderFragment to its layout, and clears them on unbind.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // Throws, naming field 'lstOrder', if the id is absent or the view is not a ListView.
    target.lstOrder = Utils.findRequiredViewAsType(source, R.id.lst_order, "field 'lstOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstOrder = null;
  }
}
