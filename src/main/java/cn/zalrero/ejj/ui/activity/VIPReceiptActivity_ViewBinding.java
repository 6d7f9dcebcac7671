/*
 * Connects VIPReceiptActivity to its layout. The constructor fills 23 fields on the target and
 * attaches a debouncing click listener to 20 views, each of which forwards to the one
 * target.onClick. Most clickable views are also fields, found once and then cast; back and submit
 * are clickable only, while the two edit texts, the layoutPopTrans view and the two wheel views
 * are fields only. unbind nulls every field, then detaches every listener through the references
 * kept here, and it throws if it is called a second time.
 */
package cn.zalrero.ejj.ui.activity;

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

/**
 * Binds the views and click handlers of VIPReceiptActivity to its layout, and clears them on unbind.
 */
public class VIPReceiptActivity_ViewBinding implements Unbinder {
  private VIPReceiptActivity target;

  /**
   * One reference is kept for each view that gets a click listener, 20 in all, so unbind can
   * detach them after the target's fields are gone.
   */
  private View txtProvinceView;
  private View txtCityView;
  private View imgPhotoView;
  private View imgSfzh1View;
  private View imgSfzh2View;
  private View imgPhoto1View;
  private View imgPhoto2View;
  private View imgPhoto3View;
  private View imgPhoto4View;
  private View imgPhoto5View;
  private View imgPhoto6View;
  private View imgPhoto7View;
  private View imgPhoto8View;
  private View txtStatus1View;
  private View txtStatus2View;
  private View layoutPopupView;
  private View btnPopOkView;
  private View btnPopCancelView;
  private View idBackView;
  private View idSubmitView;

  @UiThread
  public VIPReceiptActivity_ViewBinding(VIPReceiptActivity target) {
    // The lookups search the window's decor view, so the activity's layout must already be set, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPReceiptActivity_ViewBinding(final VIPReceiptActivity target, View source) {
    this.target = target;

    View view;
    // The name and phone boxes are bound as fields only; no click reaches onClick from them.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // The view is looked up once and then cast to TextView for the field, so the field and the
    // listener share one view; the cast fails at bind time if the layout uses another class.
    view = Utils.findRequiredView(source, R.id.txt_province, "field 'txt_province' and method 'onClick'");
    target.txt_province = Utils.castView(view, R.id.txt_province, "field 'txt_province'", TextView.class);
    txtProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // City follows the same pattern as province and also reports to the shared onClick, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_city, "field 'txt_city' and method 'onClick'");
    target.txt_city = Utils.castView(view, R.id.txt_city, "field 'txt_city'", TextView.class);
    txtCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views from here on are both fields and click sources; each one fails at bind time
    // if its id is missing or it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'onClick'");
    target.img_photo = Utils.castView(view, R.id.img_photo, "field 'img_photo'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_sfzh1 and img_sfzh2 are bound in the same way as a pair, each with its own listener and
    // its own kept reference.
    view = Utils.findRequiredView(source, R.id.img_sfzh1, "field 'img_sfzh1' and method 'onClick'");
    target.img_sfzh1 = Utils.castView(view, R.id.img_sfzh1, "field 'img_sfzh1'", ImageView.class);
    imgSfzh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfzh2, "field 'img_sfzh2' and method 'onClick'");
    target.img_sfzh2 = Utils.castView(view, R.id.img_sfzh2, "field 'img_sfzh2'", ImageView.class);
    imgSfzh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_photo1 to img_photo8 follow one by one in the same pattern; every one of them ends in
    // the same onClick call, so the handler needs a case per id for them to act differently.
    view = Utils.findRequiredView(source, R.id.img_photo1, "field 'img_photo1' and method 'onClick'");
    target.img_photo1 = Utils.castView(view, R.id.img_photo1, "field 'img_photo1'", ImageView.class);
    imgPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo2, "field 'img_photo2' and method 'onClick'");
    target.img_photo2 = Utils.castView(view, R.id.img_photo2, "field 'img_photo2'", ImageView.class);
    imgPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo3, "field 'img_photo3' and method 'onClick'");
    target.img_photo3 = Utils.castView(view, R.id.img_photo3, "field 'img_photo3'", ImageView.class);
    imgPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo4, "field 'img_photo4' and method 'onClick'");
    target.img_photo4 = Utils.castView(view, R.id.img_photo4, "field 'img_photo4'", ImageView.class);
    imgPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo5, "field 'img_photo5' and method 'onClick'");
    target.img_photo5 = Utils.castView(view, R.id.img_photo5, "field 'img_photo5'", ImageView.class);
    imgPhoto5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo6, "field 'img_photo6' and method 'onClick'");
    target.img_photo6 = Utils.castView(view, R.id.img_photo6, "field 'img_photo6'", ImageView.class);
    imgPhoto6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo7, "field 'img_photo7' and method 'onClick'");
    target.img_photo7 = Utils.castView(view, R.id.img_photo7, "field 'img_photo7'", ImageView.class);
    imgPhoto7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo8, "field 'img_photo8' and method 'onClick'");
    target.img_photo8 = Utils.castView(view, R.id.img_photo8, "field 'img_photo8'", ImageView.class);
    imgPhoto8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two status texts are cast to TextView and also made clickable.
    view = Utils.findRequiredView(source, R.id.txt_status1, "field 'txt_status1' and method 'onClick'");
    target.txt_status1 = Utils.castView(view, R.id.txt_status1, "field 'txt_status1'", TextView.class);
    txtStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status2, "field 'txt_status2' and method 'onClick'");
    target.txt_status2 = Utils.castView(view, R.id.txt_status2, "field 'txt_status2'", TextView.class);
    txtStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutPopup is kept as a plain View, with no cast, and it is clickable too, so taps on it
    // also reach onClick.
    view = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup' and method 'onClick'");
    target.layoutPopup = view;
    layoutPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are fields only and get no listener; the wheels must be WheelView widgets from
    // the wheel view library, or the typed lookup fails.
    target.layoutPopTrans = Utils.findRequiredView(source, R.id.layout_pop_trans, "field 'layoutPopTrans'");
    target.wvPopProvince = Utils.findRequiredViewAsType(source, R.id.wv_pop_province, "field 'wvPopProvince'", WheelView.class);
    target.wvPopCity = Utils.findRequiredViewAsType(source, R.id.wv_pop_city, "field 'wvPopCity'", WheelView.class);
    // The OK and cancel buttons must be Button instances; both also report to onClick.
    view = Utils.findRequiredView(source, R.id.btn_pop_ok, "field 'btnPopOk' and method 'onClick'");
    target.btnPopOk = Utils.castView(view, R.id.btn_pop_ok, "field 'btnPopOk'", Button.class);
    btnPopOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_cancel, "field 'btnPopCancel' and method 'onClick'");
    target.btnPopCancel = Utils.castView(view, R.id.btn_pop_cancel, "field 'btnPopCancel'", Button.class);
    btnPopCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and submit are bound without fields, so the references kept here are the only way to
    // reach them in unbind.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onClick'");
    idSubmitView = view;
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
    VIPReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the cleanup, so a repeated unbind throws at the check above
    // instead of acting twice.
    this.target = null;

    // All 23 fields are reset, so the activity no longer holds the views after unbinding.
    target.edt_name = null;
    target.edt_phone = null;
    target.txt_province = null;
    target.txt_city = null;
    target.img_photo = null;
    target.img_sfzh1 = null;
    target.img_sfzh2 = null;
    target.img_photo1 = null;
    target.img_photo2 = null;
    target.img_photo3 = null;
    target.img_photo4 = null;
    target.img_photo5 = null;
    target.img_photo6 = null;
    target.img_photo7 = null;
    target.img_photo8 = null;
    target.txt_status1 = null;
    target.txt_status2 = null;
    target.layoutPopup = null;
    target.layoutPopTrans = null;
    target.wvPopProvince = null;
    target.wvPopCity = null;
    target.btnPopOk = null;
    target.btnPopCancel = null;

    // Each kept view is non-null here, because a constructor that returns has assigned all 20 of
    // them; each one loses its listener, then its reference.
    txtProvinceView.setOnClickListener(null);
    txtProvinceView = null;
    txtCityView.setOnClickListener(null);
    txtCityView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    imgSfzh1View.setOnClickListener(null);
    imgSfzh1View = null;
    imgSfzh2View.setOnClickListener(null);
    imgSfzh2View = null;
    imgPhoto1View.setOnClickListener(null);
    imgPhoto1View = null;
    imgPhoto2View.setOnClickListener(null);
    imgPhoto2View = null;
    imgPhoto3View.setOnClickListener(null);
    imgPhoto3View = null;
    imgPhoto4View.setOnClickListener(null);
    imgPhoto4View = null;
    imgPhoto5View.setOnClickListener(null);
    imgPhoto5View = null;
    imgPhoto6View.setOnClickListener(null);
    imgPhoto6View = null;
    imgPhoto7View.setOnClickListener(null);
    imgPhoto7View = null;
    imgPhoto8View.setOnClickListener(null);
    imgPhoto8View = null;
    txtStatus1View.setOnClickListener(null);
    txtStatus1View = null;
    txtStatus2View.setOnClickListener(null);
    txtStatus2View = null;
    layoutPopupView.setOnClickListener(null);
    layoutPopupView = null;
    btnPopOkView.setOnClickListener(null);
    btnPopOkView = null;
    btnPopCancelView.setOnClickListener(null);
    btnPopCancelView = null;
    idBackView.setOnClickListener(null);
    idBackView = null;
    idSubmitView.setOnClickListener(null);
    // This is the last of the 20 kept views; after it the binding holds nothing.
    idSubmitView = null;
  }
}
