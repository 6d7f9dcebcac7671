/*
 * Looks up seven views by id under the source view and stores them in the activity's fields. It
 * then gives three clickable views listeners that all call the activity's single onClick, which
 * has to tell them apart by view id. The clickable views are kept here because the activity holds
 * no field for them and unbind needs them to detach the listeners.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CustomListView;

/**
 * Binds the views and click handlers of OrderConfirmActivity to its layout, and clears them on unbind.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is what marks the binding as already
   * cleared.
   */
  private OrderConfirmActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View titleBackView;
  private View layoutAddressView;
  private View txtPayView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Reads from the window's decor view, so the activity's content must already be set; before
    // that the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // text names the field in that message.
    target.txtRecipient = Utils.findRequiredViewAsType(source, R.id.txt_recipient, "field 'txtRecipient'", TextView.class);
    target.txtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'txtTelephone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.lstGoods = Utils.findRequiredViewAsType(source, R.id.lst_goods, "field 'lstGoods'", CustomListView.class);
    target.lstDiscount = Utils.findRequiredViewAsType(source, R.id.lst_discount, "field 'lstDiscount'", CustomListView.class);
    target.txtMemberScore = Utils.findRequiredViewAsType(source, R.id.txt_member_score, "field 'txtMemberScore'", TextView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txtSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // Taps that follow the previous one too closely are dropped, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    txtPayView = view;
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
    OrderConfirmActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRecipient = null;
    target.txtTelephone = null;
    target.txtAddress = null;
    target.lstGoods = null;
    target.lstDiscount = null;
    target.txtMemberScore = null;
    target.txtSum = null;

    // Detaching releases the anonymous listeners, each of which holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
