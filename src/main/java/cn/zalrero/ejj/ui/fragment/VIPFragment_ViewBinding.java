/*
 * Fills VIPFragment's nine view fields from the source layout: profile image, slider, pager
 * indicator, slider container, notice flipper, three name texts and goods grid. Taps on nine menu
 * layouts, from announce to receipt, are sent to the fragment's one onClick. Every lookup is
 * required, so the layout must contain all eighteen ids, or construction stops at the first
 * missing one. The menu views have no fragment fields and are held here only so unbind can detach
 * their listeners. unbind clears the fields, then the listeners, and throws on a second call.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CircleImageView;
import cn.zalrero.ejj.ui.view.CustomSliderLayout;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

import com.daimajia.slider.library.Indicators.PagerIndicator;

/**
 * Binds the views and click handlers of VIPFragment to its layout, and clears them on unbind.
 */
public class VIPFragment_ViewBinding implements Unbinder {
  private VIPFragment target;

  /**
   * There is one holder per menu entry. The constructor sets each one, and unbind relies on none
   * being null.
   */
  private View vipAnnounceView;
  private View vipShareView;
  private View vipTeamView;
  private View vipBonusView;
  private View vipOrderView;
  private View vipCashhelperView;
  private View vipQuoteView;
  private View vipCommissionView;
  private View vipReceiptView;

  @UiThread
  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    View view;
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    // The slider is checked as CustomSliderLayout, so the layout must declare that subclass, not
    // the plain SliderLayout.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.layoutSlider = Utils.findRequiredView(source, R.id.layout_slider, "field 'layoutSlider'");
    // The field vwNotice is filled from the id vw_message, not from an id named after the field,
    // so renaming either side must be matched here.
    target.vwNotice = Utils.findRequiredViewAsType(source, R.id.vw_message, "field 'vwNotice'", ViewFlipper.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipCateName = Utils.findRequiredViewAsType(source, R.id.vip_catename, "field 'tvVipCateName'", TextView.class);
    target.tvVipMasterName = Utils.findRequiredViewAsType(source, R.id.vip_mastername, "field 'tvVipMasterName'", TextView.class);
    // ExpandableGridView measures like a plain GridView until setExpanded(true) is called on it.
    target.lst_goods = Utils.findRequiredViewAsType(source, R.id.lst_goods, "field 'lst_goods'", ExpandableGridView.class);
    // Each menu entry from here on repeats the same steps: find the view, keep it for unbind, and
    // attach a debounced listener that passes the tapped view to onClick, where its id picks the
    // action.
    view = Utils.findRequiredView(source, R.id.vip_announce, "method 'onClick'");
    vipAnnounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_share, "method 'onClick'");
    vipShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_team, "method 'onClick'");
    vipTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_bonus, "method 'onClick'");
    vipBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_order, "method 'onClick'");
    vipOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_cashhelper, "method 'onClick'");
    vipCashhelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_quote, "method 'onClick'");
    vipQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_commission, "method 'onClick'");
    vipCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_receipt, "method 'onClick'");
    vipReceiptView = view;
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
    // The local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared.
    VIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that reads any of these fields after unbind gets null.
    target.img_profile = null;
    target.slider = null;
    target.pagerIndicator = null;
    target.layoutSlider = null;
    target.vwNotice = null;
    target.tvVipName = null;
    target.tvVipCateName = null;
    target.tvVipMasterName = null;
    target.lst_goods = null;

    // The anonymous listeners hold the fragment through the captured target. Setting them to null
    // lets the views outlive the binding without reaching the fragment.
    vipAnnounceView.setOnClickListener(null);
    vipAnnounceView = null;
    vipShareView.setOnClickListener(null);
    vipShareView = null;
    vipTeamView.setOnClickListener(null);
    vipTeamView = null;
    vipBonusView.setOnClickListener(null);
    vipBonusView = null;
    vipOrderView.setOnClickListener(null);
    vipOrderView = null;
    vipCashhelperView.setOnClickListener(null);
    vipCashhelperView = null;
    vipQuoteView.setOnClickListener(null);
    vipQuoteView = null;
    vipCommissionView.setOnClickListener(null);
    vipCommissionView = null;
    vipReceiptView.setOnClickListener(null);
    vipReceiptView = null;
  }
}
