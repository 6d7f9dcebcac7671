/*
 * Connects VIPBuyDetailActivity to its layout. The constructor fills seven fields on the target
 * (slider, page indicator, two plain container views, the goods photo, the description and the
 * price) and wires the back and buy views to target.onClick. unbind nulls those fields and
 * detaches both listeners, and it throws if it is called a second time.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

/**
 * Binds the views and click handlers of VIPBuyDetailActivity to its layout, and clears them on unbind.
 */
public class VIPBuyDetailActivity_ViewBinding implements Unbinder {
  private VIPBuyDetailActivity target;

  private View idBackView;
  private View idBuyView;

  @UiThread
  public VIPBuyDetailActivity_ViewBinding(VIPBuyDetailActivity target) {
    // The lookups search the decor view, so this constructor only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPBuyDetailActivity_ViewBinding(final VIPBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing from the layout, and the typed lookups also
    // fail if the view has a different class.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
    // These two are bound as plain View, so only View methods are available on them without a
    // cast.
    target.layoutSlider = Utils.findRequiredView(source, R.id.layout_slider, "field 'layoutSlider'");
    target.layoutGoodsPhoto = Utils.findRequiredView(source, R.id.layout_goods_photo, "field 'layoutGoodsPhoto'");
    target.imgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    // The debouncing listener makes a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local is reused for the buy view, so back and buy both reach one onClick, which has
    // to tell them apart by view id.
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
    VIPBuyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding single-use; a repeated unbind fails at the check
    // above.
    this.target = null;

    target.slider = null;
    target.pagerIndicator = null;
    target.layoutSlider = null;
    target.layoutGoodsPhoto = null;
    target.imgGoodsPhoto = null;
    target.txtDesc = null;
    target.txtPrice = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    idBackView.setOnClickListener(null);
    idBackView = null;
    idBuyView.setOnClickListener(null);
    idBuyView = null;
  }
}
