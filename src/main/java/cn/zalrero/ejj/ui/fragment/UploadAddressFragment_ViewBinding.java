/*
 * Connects the fragment's fields to the views of the inflated layout and routes clicks on six of
 * them to UploadAddressFragment.onClick. The constructor looks each view up in source by id. The
 * six clickable views are also kept in fields of this class, so unbind() can remove their
 * listeners after the fragment's own fields have been cleared. unbind() may run only once, and it
 * reverts both the fields and the listeners.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

import com.wx.wheelview.widget.WheelView;

public class UploadAddressFragment_ViewBinding implements Unbinder {
  private UploadAddressFragment target;

  /**
   * Kept separately from target's fields so unbind() can still reach each clickable view after
   * those fields are nulled.
   */
  private View layoutSelectDistrictView;
  private View layoutSaveView;
  private View layoutDefaultView;
  private View titleBackView;
  private View btnPopCancelView;
  private View btnPopOkView;

  @UiThread
  public UploadAddressFragment_ViewBinding(final UploadAddressFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException carrying this
    // description when the id is missing from the layout, and fails when the view has another
    // type. A layout change therefore shows up at bind time rather than as a later null.
    target.edRecipient = Utils.findRequiredViewAsType(source, R.id.ed_recipient, "field 'edRecipient'", EditText.class);
    target.edTelephone = Utils.findRequiredViewAsType(source, R.id.ed_telephone, "field 'edTelephone'", EditText.class);
    target.edAddressDetail = Utils.findRequiredViewAsType(source, R.id.ed_address_detail, "field 'edAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_select_district, "field 'layoutSelectDistrict' and method 'onClick'");
    target.layoutSelectDistrict = view;
    layoutSelectDistrictView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks, and then
    // to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'onClick'");
    target.layoutSave = view;
    layoutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'layoutDefault' and method 'onClick'");
    target.layoutDefault = view;
    layoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDefaultMark = Utils.findRequiredViewAsType(source, R.id.img_default_mark, "field 'imgDefaultMark'", ImageView.class);
    target.layoutPopup = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopTrans = Utils.findRequiredView(source, R.id.layout_pop_trans, "field 'layoutPopTrans'");
    view = Utils.findRequiredView(source, R.id.btn_pop_cancel, "field 'btnPopCancel' and method 'onClick'");
    // Buttons are first looked up as plain views, so the same view can get the click listener and
    // then be stored, cast, in its typed field.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAddressFragment target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRecipient = null;
    target.edTelephone = null;
    target.edAddressDetail = null;
    target.layoutSelectDistrict = null;
    target.layoutSave = null;
    target.layoutDefault = null;
    target.txtDistrict = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.titleBack = null;
    target.imgDefaultMark = null;
    target.layoutPopup = null;
    target.layoutPopTrans = null;
    target.btnPopCancel = null;
    target.btnPopOk = null;
    target.wvPopProvince = null;
    target.wvPopCity = null;
    target.wvPopDistrict = null;

    // Listeners are removed through the kept views, because target's fields were nulled just
    // above.
    layoutSelectDistrictView.setOnClickListener(null);
    layoutSelectDistrictView = null;
    layoutSaveView.setOnClickListener(null);
    layoutSaveView = null;
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnPopCancelView.setOnClickListener(null);
    btnPopCancelView = null;
    btnPopOkView.setOnClickListener(null);
    btnPopOkView = null;
  }
}
