/*
 * Binds the activity's views and click handlers with ButterKnife helpers: the constructor finds
 * each view by id inside source, stores it in the activity's field, and routes clicks on four
 * views to the activity's onClick. unbind undoes this once, clearing every field and removing
 * those listeners; a second call throws.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

public class _VIPOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into; set to null by unbind, which is how a repeated call is
   * detected.
   */
  private _VIPOrderActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View layoutPopConfirmView;

  private View imgPopCloseView;

  private View idBackView;

  private View txtSubmitView;

  @UiThread
  public _VIPOrderActivity_ViewBinding(_VIPOrderActivity target) {
    // Without a given root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public _VIPOrderActivity_ViewBinding(final _VIPOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is missing from the
    // layout, so layout ids and fields must stay in step.
    target.grdCategory = Utils.findRequiredViewAsType(source, R.id.categoryview, "field 'grdCategory'", ExpandableGridView.class);
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_Goods, "field 'grdGoods'", ListView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txtSum'", TextView.class);
    target.lstPopGoods = Utils.findRequiredViewAsType(source, R.id.lst_pop_goods, "field 'lstPopGoods'", ListView.class);
    target.layoutPopup = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutTrans = Utils.findRequiredView(source, R.id.layout_trans, "field 'layoutTrans'");
    view = Utils.findRequiredView(source, R.id.layout_pop_confirm, "field 'layoutPopConfirm' and method 'onClick'");
    target.layoutPopConfirm = view;
    layoutPopConfirmView = view;
    // The debouncing listener keeps a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pop_close, "field 'imgPopClose' and method 'onClick'");
    // Found as a plain view for the listener, then cast to ImageView for the field.
    target.imgPopClose = Utils.castView(view, R.id.img_pop_close, "field 'imgPopClose'", ImageView.class);
    imgPopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPopGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_pop_goods_photo, "field 'imgPopGoodsPhoto'", ImageView.class);
    // Back and submit have no field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    txtSubmitView = view;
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
    _VIPOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdCategory = null;
    target.grdGoods = null;
    target.txtSum = null;
    target.lstPopGoods = null;
    target.layoutPopup = null;
    target.layoutTrans = null;
    target.layoutPopConfirm = null;
    target.imgPopClose = null;
    target.imgPopGoodsPhoto = null;

    // Removing the listeners drops the views' references to the activity.
    layoutPopConfirmView.setOnClickListener(null);
    layoutPopConfirmView = null;
    imgPopCloseView.setOnClickListener(null);
    imgPopCloseView = null;
    idBackView.setOnClickListener(null);
    idBackView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
