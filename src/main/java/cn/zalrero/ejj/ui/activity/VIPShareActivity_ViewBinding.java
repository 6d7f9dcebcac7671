/*
 * Connects VIPShareActivity to its layout. It binds the img_main image into mImgMain and routes
 * clicks from the back and share views to target.onClick. unbind clears the field and both
 * listeners, and it throws if it has already run.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of VIPShareActivity to its layout, and clears them on unbind.
 */
public class VIPShareActivity_ViewBinding implements Unbinder {
  private VIPShareActivity target;

  private View idBackView;
  private View idShareView;

  @UiThread
  public VIPShareActivity_ViewBinding(VIPShareActivity target) {
    // Relies on the content view already being set, since the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPShareActivity_ViewBinding(final VIPShareActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if img_main is missing or is not an ImageView.
    target.mImgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'mImgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share uses the same onClick as back, so the handler decides by view id.
    view = Utils.findRequiredView(source, R.id.id_share, "method 'onClick'");
    idShareView = view;
    // The debouncing listener makes a quick double tap on share reach onClick only once.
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
    VIPShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target null and throws.
    this.target = null;

    target.mImgMain = null;

    // Both listeners are removed through the references this binding kept.
    idBackView.setOnClickListener(null);
    idBackView = null;
    idShareView.setOnClickListener(null);
    idShareView = null;
  }
}
