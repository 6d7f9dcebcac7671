/*
 * Connects a fragment's layout to the target fragment's view fields and sends clicks from six
 * views to the fragment's single onClick method. The constructor looks up every view by id in the
 * given root view, stores it on the target where a field exists, and attaches debouncing click
 * listeners. The binding keeps its own references to the clickable views so that unbind can detach
 * their listeners. unbind then clears every target field and listener, and it may succeed only
 * once per binding.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

import com.wx.wheelview.widget.WheelView;

public class AutoQuotSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AutoQuotSubmitFragment target;

  /**
   * These six references exist only so unbind can remove the click listeners, including views that
   * have no field on the target.
   */
  private View layoutDistrictView;
  private View layoutHouseTypeView;
  private View layoutCalView;
  private View btnPopCancelDistrictView;
  private View imgPopCloseView;
  private View btnPopOkDistrictView;

  @UiThread
  public AutoQuotSubmitFragment_ViewBinding(final AutoQuotSubmitFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the view is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.layout_district, "field 'layoutDistrict' and method 'onClick'");
    target.layoutDistrict = view;
    layoutDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookup also checks that the found view is an EditText before it is assigned.
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_house_type, "field 'layoutHouseType' and method 'onClick'");
    target.layoutHouseType = view;
    layoutHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPopupDistrict = Utils.findRequiredView(source, R.id.layout_popup_district, "field 'layoutPopupDistrict'");
    target.layoutPopTransDistrict = Utils.findRequiredView(source, R.id.layout_pop_trans_district, "field 'layoutPopTransDistrict'");
    target.layoutPopupHouseType = Utils.findRequiredView(source, R.id.layout_popup_house_type, "field 'layoutPopupHouseType'");
    target.layoutPopTransHouseType = Utils.findRequiredView(source, R.id.layout_pop_trans_house_type, "field 'layoutPopTransHouseType'");
    target.grdActionType = Utils.findRequiredViewAsType(source, R.id.grd_action_type, "field 'grdActionType'", ExpandableGridView.class);
    target.wvPopProvince = Utils.findRequiredViewAsType(source, R.id.wv_pop_province, "field 'wvPopProvince'", WheelView.class);
    target.wvPopCity = Utils.findRequiredViewAsType(source, R.id.wv_pop_city, "field 'wvPopCity'", WheelView.class);
    target.wvPopDistrict = Utils.findRequiredViewAsType(source, R.id.wv_pop_district, "field 'wvPopDistrict'", WheelView.class);
    target.lstHouseType = Utils.findRequiredViewAsType(source, R.id.lst_house_type, "field 'lstHouseType'", ListView.class);
    target.txtHouseType = Utils.findRequiredViewAsType(source, R.id.txt_house_type, "field 'txtHouseType'", TextView.class);
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    // layout_cal is bound only for clicks, so no target field is set and only the local reference
    // keeps it.
    view = Utils.findRequiredView(source, R.id.layout_cal, "method 'onClick'");
    layoutCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_cancel_district, "method 'onClick'");
    btnPopCancelDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pop_close, "method 'onClick'");
    imgPopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_ok_district, "method 'onClick'");
    btnPopOkDistrictView = view;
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
    AutoQuotSubmitFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.layoutDistrict = null;
    target.edArea = null;
    target.layoutHouseType = null;
    target.layoutPopupDistrict = null;
    target.layoutPopTransDistrict = null;
    target.layoutPopupHouseType = null;
    target.layoutPopTransHouseType = null;
    target.grdActionType = null;
    target.wvPopProvince = null;
    target.wvPopCity = null;
    target.wvPopDistrict = null;
    target.lstHouseType = null;
    target.txtHouseType = null;
    target.txtDistrict = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the
    // view.
    layoutDistrictView.setOnClickListener(null);
    layoutDistrictView = null;
    layoutHouseTypeView.setOnClickListener(null);
    layoutHouseTypeView = null;
    layoutCalView.setOnClickListener(null);
    layoutCalView = null;
    btnPopCancelDistrictView.setOnClickListener(null);
    btnPopCancelDistrictView = null;
    imgPopCloseView.setOnClickListener(null);
    imgPopCloseView = null;
    btnPopOkDistrictView.setOnClickListener(null);
    btnPopOkDistrictView = null;
  }
}
