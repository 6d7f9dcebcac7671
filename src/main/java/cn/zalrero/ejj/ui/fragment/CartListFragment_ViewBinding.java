/*
 * Binds eleven views of a CartListFragment into its fields and makes four of them (back, right
 * title, select-all and settle) send taps to the fragment's onClick. Those four are also kept in
 * private fields, so unbind can detach each listener from the exact view it was set on, even after
 * the fragment's fields have been nulled. Unbind runs once: it clears the fragment reference
 * first, then the fields, then the listeners.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of CartListFragment to its layout, and clears them on unbind.
 */
public class CartListFragment_ViewBinding implements Unbinder {
  private CartListFragment target;

  /**
   * Private copies of the four tappable views; the fragment's fields may be reassigned, but these
   * stay the views the listeners were set on.
   */
  private View titleBackView;
  private View titleRightView;
  private View layoutAllSelectView;
  private View layoutSettleView;

  @UiThread
  public CartListFragment_ViewBinding(final CartListFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, since both the field and the listener take View; the description
    // names the field and the method so an error reports both.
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
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    // The view found on the line above is cast for the field, but the listener goes on the uncast
    // view; castView throws if it is not a TextView.
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lstGoods = Utils.findRequiredViewAsType(source, R.id.lst_goods, "field 'lstGoods'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_all_select, "field 'layoutAllSelect' and method 'onClick'");
    target.layoutAllSelect = view;
    layoutAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete layout is only stored here; it gets no click listener in this binding.
    target.layoutDelete = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'");
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtSettle = Utils.findRequiredViewAsType(source, R.id.txt_settle, "field 'txtSettle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_settle, "field 'layoutSettle' and method 'onClick'");
    target.layoutSettle = view;
    layoutSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutCart = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.lstGoods = null;
    target.layoutAllSelect = null;
    target.layoutDelete = null;
    target.txtAmount = null;
    target.txtSettle = null;
    target.layoutSettle = null;
    target.layoutEmpty = null;
    target.layoutCart = null;

    // Listeners are removed through the private copies, not the fragment's fields, which were
    // nulled just above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    layoutAllSelectView.setOnClickListener(null);
    layoutAllSelectView = null;
    layoutSettleView.setOnClickListener(null);
    layoutSettleView = null;
  }
}
