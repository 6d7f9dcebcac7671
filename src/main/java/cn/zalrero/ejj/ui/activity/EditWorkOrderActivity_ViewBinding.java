/*
 * Connects EditWorkOrderActivity's fields to views in its layout and sends clicks on seven views
 * to its single onClick. Five views are both fields and click sources: each is found once and then
 * cast to its field type, so the field and the listener share one view. Three views are fields
 * only. The back and buy views take clicks but have no field. unbind nulls the fields, detaches
 * every listener and leaves the binding unusable for a second call.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.SquareImageView;

/**
 * Binds the views and click handlers of EditWorkOrderActivity to its layout, and clears them on unbind.
 */
public class EditWorkOrderActivity_ViewBinding implements Unbinder {
  private EditWorkOrderActivity target;

  /**
   * One reference per clickable view, each set in the constructor and dereferenced by unbind,
   * which relies on all seven being non-null.
   */
  private View imgPhoto1View;
  private View imgPhoto2View;
  private View imgPhoto3View;
  private View imgPhoto4View;
  private View llCategoryView;
  private View idBackView;
  private View idBuyView;

  @UiThread
  public EditWorkOrderActivity_ViewBinding(EditWorkOrderActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkOrderActivity_ViewBinding(final EditWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when img_photo1 is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_photo1, "field 'img_photo1' and method 'onClick'");
    // castView throws if the found view is not a SquareImageView; the same check applies to the
    // other photos and to ll_category below.
    target.img_photo1 = Utils.castView(view, R.id.img_photo1, "field 'img_photo1'", SquareImageView.class);
    imgPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo2, "field 'img_photo2' and method 'onClick'");
    target.img_photo2 = Utils.castView(view, R.id.img_photo2, "field 'img_photo2'", SquareImageView.class);
    imgPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo3, "field 'img_photo3' and method 'onClick'");
    target.img_photo3 = Utils.castView(view, R.id.img_photo3, "field 'img_photo3'", SquareImageView.class);
    imgPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo4, "field 'img_photo4' and method 'onClick'");
    target.img_photo4 = Utils.castView(view, R.id.img_photo4, "field 'img_photo4'", SquareImageView.class);
    imgPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are read by the activity but take no clicks, so each is looked up and typed in
    // one step.
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // The back and buy views take clicks only; no activity field holds them, so only the
    // listener-tracking fields keep them.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_buy, "method 'onClick'");
    idBuyView = view;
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
    EditWorkOrderActivity target = this.target;
    // Because this.target is nulled before anything else, any later unbind throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_photo1 = null;
    target.img_photo2 = null;
    target.img_photo3 = null;
    target.img_photo4 = null;
    target.ll_category = null;
    target.txt_category = null;
    target.txt_title = null;
    target.edt_content = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the activity, reachable.
    imgPhoto1View.setOnClickListener(null);
    imgPhoto1View = null;
    imgPhoto2View.setOnClickListener(null);
    imgPhoto2View = null;
    imgPhoto3View.setOnClickListener(null);
    imgPhoto3View = null;
    imgPhoto4View.setOnClickListener(null);
    imgPhoto4View = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    idBackView.setOnClickListener(null);
    idBackView = null;
    idBuyView.setOnClickListener(null);
    idBuyView = null;
  }
}
