/*
 * Wires HomeFragment to its layout: fifteen views go into the fragment's fields, and nine views
 * get a debouncing listener that forwards the tapped view to the fragment's single onClick. Six of
 * the tappable views are also fields, while the glue domain, limited goods and beginner onload
 * layouts are click-only. Every tappable view is kept in a private field, which unbind uses to
 * detach its listener after nulling the fragment's fields, and a second unbind throws.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CustomListView;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.CustomSliderLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;

/**
 * Binds the views and click handlers of HomeFragment to its layout, and clears them on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per tappable view, in binding order; the last three have no counterpart field on the
   * fragment.
   */
  private View imgNotificationView;
  private View txtSearchView;
  private View layoutLookConstructionView;
  private View layoutRenovateRequestView;
  private View layoutPurchasePointView;
  private View layoutEBuildingMaterialsView;
  private View layoutEGlueDomainView;
  private View layoutLimitedGoodsView;
  private View layoutBeginnerOnloadView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the listener is set on a plain View, then cast below for the
    // ImageView field.
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'imgNotification' and method 'onClick'");
    target.imgNotification = Utils.castView(view, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    imgNotificationView = view;
    // Each listener is its own anonymous class, but all call the same onClick with the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onClick'");
    // If the search view is not a TextView, castView throws and this listener is never set.
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom scroll, slider and list classes are type-checked here, so the layout must declare
    // these classes or subclasses of them.
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", CustomScrollView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layout_slider, "field 'layoutSlider'", RelativeLayout.class);
    target.imgLimitedGoods = Utils.findRequiredViewAsType(source, R.id.img_limited_goods, "field 'imgLimitedGoods'", ImageView.class);
    target.txtNewestNotice = Utils.findRequiredViewAsType(source, R.id.txt_newest_notice, "field 'txtNewestNotice'", TextView.class);
    // The field name differs from the id: the flipper is looked up as vw_message but stored in
    // vwNotice, and the error message names the field.
    target.vwNotice = Utils.findRequiredViewAsType(source, R.id.vw_message, "field 'vwNotice'", ViewFlipper.class);
    // lstGoods is a CustomListView here, unlike the plain ListView of the same name in the cart
    // bindings.
    target.lstGoods = Utils.findRequiredViewAsType(source, R.id.lst_goods, "field 'lstGoods'", CustomListView.class);
    target.imgBeginnerOnload = Utils.findRequiredViewAsType(source, R.id.img_beginner_onload, "field 'imgBeginnerOnload'", ImageView.class);
    // These four layouts are plain View fields, so the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.layout_look_construction, "field 'layoutLookConstruction' and method 'onClick'");
    target.layoutLookConstruction = view;
    layoutLookConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_renovate_request, "field 'layoutRenovateRequest' and method 'onClick'");
    target.layoutRenovateRequest = view;
    layoutRenovateRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_purchase_point, "field 'layoutPurchasePoint' and method 'onClick'");
    target.layoutPurchasePoint = view;
    layoutPurchasePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e_building_materials, "field 'layoutEBuildingMaterials' and method 'onClick'");
    target.layoutEBuildingMaterials = view;
    layoutEBuildingMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only: the description names just the method, and the
    // private field is their sole reference.
    view = Utils.findRequiredView(source, R.id.layout_e_glue_domain, "method 'onClick'");
    layoutEGlueDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_limited_goods, "method 'onClick'");
    layoutLimitedGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_beginner_onload, "method 'onClick'");
    layoutBeginnerOnloadView = view;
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
    // Target is cleared before anything else, so a failure later in this method still leaves the
    // binding unusable.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, including those with listeners, whose listeners are detached
    // below through the private copies.
    target.imgNotification = null;
    target.txtSearch = null;
    target.scrContainer = null;
    target.slider = null;
    target.pagerIndicator = null;
    target.layoutSlider = null;
    target.imgLimitedGoods = null;
    target.txtNewestNotice = null;
    target.vwNotice = null;
    target.lstGoods = null;
    target.imgBeginnerOnload = null;
    target.layoutLookConstruction = null;
    target.layoutRenovateRequest = null;
    target.layoutPurchasePoint = null;
    target.layoutEBuildingMaterials = null;

    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    layoutLookConstructionView.setOnClickListener(null);
    layoutLookConstructionView = null;
    layoutRenovateRequestView.setOnClickListener(null);
    layoutRenovateRequestView = null;
    layoutPurchasePointView.setOnClickListener(null);
    layoutPurchasePointView = null;
    layoutEBuildingMaterialsView.setOnClickListener(null);
    layoutEBuildingMaterialsView = null;
    // The three click-only views follow; without these fields their listeners, each holding the
    // fragment, could not be removed.
    layoutEGlueDomainView.setOnClickListener(null);
    layoutEGlueDomainView = null;
    layoutLimitedGoodsView.setOnClickListener(null);
    layoutLimitedGoodsView = null;
    layoutBeginnerOnloadView.setOnClickListener(null);
    layoutBeginnerOnloadView = null;
  }
}
