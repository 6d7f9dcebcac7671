/*
 * Connects AutoQuotListFragment's annotated fields to views found in a given root view, and routes
 * txt_marked clicks to the fragment's onClick. The constructor uses ButterKnife's required-view
 * lookups, so a missing or wrongly typed view fails there. unbind nulls every bound field and
 * detaches the click listener, and it can run only once.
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

public class AutoQuotListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AutoQuotListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View txtMarkedView;

  @UiThread
  public AutoQuotListFragment_ViewBinding(final AutoQuotListFragment target, View source) {
    this.target = target;

    View view;
    target.txtHouseType = Utils.findRequiredViewAsType(source, R.id.txt_house_type, "field 'txtHouseType'", TextView.class);
    target.txtAction = Utils.findRequiredViewAsType(source, R.id.txt_action, "field 'txtAction'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'txtPrice1'", TextView.class);
    target.txtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'txtPrice2'", TextView.class);
    // Fetched as a plain View first because it serves both as a field and as the click source; it
    // is cast separately afterwards.
    view = Utils.findRequiredView(source, R.id.txt_marked, "field 'txtMarked' and method 'onClick'");
    target.txtMarked = Utils.castView(view, R.id.txt_marked, "field 'txtMarked'", TextView.class);
    txtMarkedView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTradeDone = Utils.findRequiredViewAsType(source, R.id.txt_trade_done, "field 'txtTradeDone'", TextView.class);
    target.lstQuot = Utils.findRequiredViewAsType(source, R.id.lst_quot, "field 'lstQuot'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoQuotListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHouseType = null;
    target.txtAction = null;
    target.txtArea = null;
    target.txtPrice1 = null;
    target.txtPrice2 = null;
    target.txtMarked = null;
    target.txtTradeDone = null;
    target.lstQuot = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    txtMarkedView.setOnClickListener(null);
    txtMarkedView = null;
  }
}
