/*
 * Binds LookingFragment's views from its inflated root and sends clicks on the two popup buttons
 * and the address layout to the fragment's onClick. The constructor sets each field and listener,
 * and unbind clears them again; the fragment calls ButterKnife.bind before using any of these
 * views.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

import com.wx.wheelview.widget.WheelView;

public class LookingFragment_ViewBinding implements Unbinder {
  private LookingFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; layout_address has no
   * field in the fragment.
   */
  private View btnPopCancelView;
  private View btnPopOkView;
  private View layoutAddressView;

  @UiThread
  public LookingFragment_ViewBinding(final LookingFragment target, View source) {
    this.target = target;

    target.layoutPopup = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopTrans = Utils.findRequiredView(source, R.id.layout_pop_trans, "field 'layoutPopTrans'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pop_cancel, "field 'btnPopCancel' and method 'onClick'");
    target.btnPopCancel = Utils.castView(view, R.id.btn_pop_cancel, "field 'btnPopCancel'", Button.class);
    btnPopCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_ok, "field 'btnPopOk' and method 'onClick'");
    target.btnPopOk = Utils.castView(view, R.id.btn_pop_ok, "field 'btnPopOk'", Button.class);
    btnPopOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvPopProvince = Utils.findRequiredViewAsType(source, R.id.wv_pop_province, "field 'wvPopProvince'", WheelView.class);
    target.wvPopCity = Utils.findRequiredViewAsType(source, R.id.wv_pop_city, "field 'wvPopCity'", WheelView.class);
    target.wvPopDistrict = Utils.findRequiredViewAsType(source, R.id.wv_pop_district, "field 'wvPopDistrict'", WheelView.class);
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scr_container, "field 'scrContainer'", CustomScrollView.class);
    target.grdGluer = Utils.findRequiredViewAsType(source, R.id.grd_gluer, "field 'grdGluer'", ExpandableGridView.class);
    // Bound only for clicks; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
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
    LookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPopup = null;
    target.layoutPopTrans = null;
    target.btnPopCancel = null;
    target.btnPopOk = null;
    target.wvPopProvince = null;
    target.wvPopCity = null;
    target.wvPopDistrict = null;
    target.scrContainer = null;
    target.grdGluer = null;

    // Listeners are removed so the views no longer hold the fragment through the click callbacks.
    btnPopCancelView.setOnClickListener(null);
    btnPopCancelView = null;
    btnPopOkView.setOnClickListener(null);
    btnPopOkView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
