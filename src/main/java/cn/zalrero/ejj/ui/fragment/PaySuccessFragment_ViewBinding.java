/*
 * Binds a PaySuccessFragment's title bar, container and order-detail views into five fields, and
 * sends taps on the back view and the order-detail text to the fragment's onClick. Both tappable
 * views are also kept privately, so unbind can remove their listeners after nulling the fields.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of PaySuccessFragment to its layout, and clears them on unbind.
 */
public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  private View titleBackView;
  private View txtOrderDetailView;

  @UiThread
  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    // The back view is stored untyped, so it needs no cast before its listener is set.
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
    // The right title is only stored here, with no listener, unlike in the cart bindings.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    view = Utils.findRequiredView(source, R.id.txt_order_detail, "field 'txtOrderDetail' and method 'onClick'");
    // Cast after lookup so the listener stays on the uncast view; a non-TextView throws before any
    // listener is attached.
    target.txtOrderDetail = Utils.castView(view, R.id.txt_order_detail, "field 'txtOrderDetail'", TextView.class);
    txtOrderDetailView = view;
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
    PaySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.layoutContainer = null;
    target.txtOrderDetail = null;

    // Detached through the private copies, since the fields above are already null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtOrderDetailView.setOnClickListener(null);
    txtOrderDetailView = null;
  }
}
