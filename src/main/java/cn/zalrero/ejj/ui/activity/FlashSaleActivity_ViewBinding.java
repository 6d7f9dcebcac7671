/*
 * Binds FlashSaleActivity's sale list and back view from its layout: the list goes into mListSale,
 * and clicks on the back view call the activity's onClick. unbind clears the field, detaches the
 * listener and throws if it is called twice.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of FlashSaleActivity to its layout, and clears them on unbind.
 */
public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  private View idBackView;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mListSale = Utils.findRequiredViewAsType(source, R.id.lst_sale, "field 'mListSale'", ListView.class);
    // The back view is looked up only to attach a click handler, so its reference lives here and
    // not in the activity.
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
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails at the check above.
    this.target = null;

    target.mListSale = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
