/*
 * Binds the view fields of GoodsFragment to views in its inflated layout by id and sends clicks
 * from ten views to the fragment's single onClick. The constructor looks each view up; for
 * clickable views it also keeps the view in a private field of its own, because unbind must reach
 * those views after the fragment's fields are cleared. Each listener is ButterKnife's
 * DebouncingOnClickListener, which ignores a click that comes before it has re-enabled itself
 * after the previous one. unbind nulls every bound field of the fragment, then detaches and drops
 * each listener it registered.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.ExpandableGridView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsFragment target;

  /**
   * These ten fields hold the clickable views only so unbind can remove their listeners; two of
   * the views have no matching field in the fragment.
   */
  private View layoutClientView;
  private View layoutFavoriteView;
  private View layoutAddCartView;
  private View layoutImmediatelyPaymentView;
  private View imgPopCloseView;
  private View imgMinusView;
  private View imgPlusView;
  private View layoutCartView;
  private View txtAllEvalView;
  private View layoutPopConfirmView;

  /**
   * The constructor must run on the main thread; each lookup throws at once if the layout lacks
   * the id, so a layout mismatch shows when the view is bound.
   */
  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    // Scratch variable holding each clickable view from its lookup until its listener is set.
    View view;
    // The quoted description is only used in the exception message, naming the field whose id was
    // not found.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutSlider = Utils.findRequiredView(source, R.id.layout_slider, "field 'layoutSlider'");
    // The typed lookup also checks the class and throws if the view is not a SliderLayout.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtEvalCount = Utils.findRequiredViewAsType(source, R.id.txt_eval_count, "field 'txtEvalCount'", TextView.class);
    target.txtLatestEvaluator = Utils.findRequiredViewAsType(source, R.id.txt_latest_evaluator, "field 'txtLatestEvaluator'", TextView.class);
    target.txtEval = Utils.findRequiredViewAsType(source, R.id.txt_eval, "field 'txtEval'", TextView.class);
    target.imgEvaluatorPhoto = Utils.findRequiredViewAsType(source, R.id.img_evaluator_photo, "field 'imgEvaluatorPhoto'", ImageView.class);
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.imgPopGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_pop_goods_photo, "field 'imgPopGoodsPhoto'", ImageView.class);
    // The description names both the field and the method, so an error shows which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.layout_client, "field 'layoutClient' and method 'onClick'");
    target.layoutClient = view;
    layoutClientView = view;
    // The fragment's single onClick gets the clicked view and tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_favorite, "field 'layoutFavorite' and method 'onClick'");
    target.layoutFavorite = view;
    layoutFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_cart, "field 'layoutAddCart' and method 'onClick'");
    target.layoutAddCart = view;
    layoutAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_immediately_payment, "field 'layoutImmediatelyPayment' and method 'onClick'");
    target.layoutImmediatelyPayment = view;
    layoutImmediatelyPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPopup = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutTrans = Utils.findRequiredView(source, R.id.layout_trans, "field 'layoutTrans'");
    target.layoutGoodsPhoto = Utils.findRequiredView(source, R.id.layout_goods_photo, "field 'layoutGoodsPhoto'");
    target.txtPopPrice = Utils.findRequiredViewAsType(source, R.id.txt_pop_price, "field 'txtPopPrice'", TextView.class);
    target.txtPopInvCount = Utils.findRequiredViewAsType(source, R.id.txt_pop_inv_count, "field 'txtPopInvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pop_close, "field 'imgPopClose' and method 'onClick'");
    // For typed clickable views the raw view is looked up once; castView checks its type for the
    // field, while the untyped view keeps the listener and is stored for unbind.
    target.imgPopClose = Utils.castView(view, R.id.img_pop_close, "field 'imgPopClose'", ImageView.class);
    imgPopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grdAttr1 = Utils.findRequiredViewAsType(source, R.id.grd_attr_1, "field 'grdAttr1'", ExpandableGridView.class);
    target.grdAttr2 = Utils.findRequiredViewAsType(source, R.id.grd_attr_2, "field 'grdAttr2'", ExpandableGridView.class);
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'imgMinus' and method 'onClick'");
    target.imgMinus = Utils.castView(view, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    imgMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_plus, "field 'imgPlus' and method 'onClick'");
    target.imgPlus = Utils.castView(view, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy count field is bound without a listener, so typing in it triggers nothing here.
    target.edBuyCount = Utils.findRequiredViewAsType(source, R.id.ed_buy_count, "field 'edBuyCount'", EditText.class);
    target.layoutAttr1 = Utils.findRequiredView(source, R.id.layout_attr_1, "field 'layoutAttr1'");
    target.layoutAttr2 = Utils.findRequiredView(source, R.id.layout_attr_2, "field 'layoutAttr2'");
    target.txtAttr1 = Utils.findRequiredViewAsType(source, R.id.txt_attr_1, "field 'txtAttr1'", TextView.class);
    target.txtAttr2 = Utils.findRequiredViewAsType(source, R.id.txt_attr_2, "field 'txtAttr2'", TextView.class);
    target.txtChoose = Utils.findRequiredViewAsType(source, R.id.txt_choose, "field 'txtChoose'", TextView.class);
    target.layoutEval = Utils.findRequiredView(source, R.id.layout_eval, "field 'layoutEval'");
    view = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onClick'");
    target.layoutCart = view;
    layoutCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_immediately_payment, "field 'txtPay'", TextView.class);
    // txt_all_eval and layout_pop_confirm get listeners but no field in the fragment, so only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.txt_all_eval, "method 'onClick'");
    txtAllEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pop_confirm, "method 'onClick'");
    layoutPopConfirmView = view;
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
    GoodsFragment target = this.target;
    // A null target means unbind already ran, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.layoutContainer = null;
    target.layoutSlider = null;
    target.slider = null;
    target.pagerIndicator = null;
    target.txtPrice = null;
    target.txtDesc = null;
    target.txtEvalCount = null;
    target.txtLatestEvaluator = null;
    target.txtEval = null;
    target.imgEvaluatorPhoto = null;
    target.imgGoodsPhoto = null;
    target.imgPopGoodsPhoto = null;
    target.layoutClient = null;
    target.layoutFavorite = null;
    target.layoutAddCart = null;
    target.layoutImmediatelyPayment = null;
    target.layoutPopup = null;
    target.layoutTrans = null;
    target.layoutGoodsPhoto = null;
    target.txtPopPrice = null;
    target.txtPopInvCount = null;
    target.imgPopClose = null;
    target.grdAttr1 = null;
    target.grdAttr2 = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.edBuyCount = null;
    target.layoutAttr1 = null;
    target.layoutAttr2 = null;
    target.txtAttr1 = null;
    target.txtAttr2 = null;
    target.txtChoose = null;
    target.layoutEval = null;
    target.layoutCart = null;
    target.txtPay = null;

    // Removing each listener drops the anonymous class that holds the target, so these views no
    // longer call into the fragment after unbind.
    layoutClientView.setOnClickListener(null);
    layoutClientView = null;
    layoutFavoriteView.setOnClickListener(null);
    layoutFavoriteView = null;
    layoutAddCartView.setOnClickListener(null);
    layoutAddCartView = null;
    layoutImmediatelyPaymentView.setOnClickListener(null);
    layoutImmediatelyPaymentView = null;
    imgPopCloseView.setOnClickListener(null);
    imgPopCloseView = null;
    imgMinusView.setOnClickListener(null);
    imgMinusView = null;
    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
    layoutCartView.setOnClickListener(null);
    layoutCartView = null;
    txtAllEvalView.setOnClickListener(null);
    txtAllEvalView = null;
    // The last of the ten listeners is removed here, so unbind clears every listener the
    // constructor registered.
    layoutPopConfirmView.setOnClickListener(null);
    layoutPopConfirmView = null;
  }
}
