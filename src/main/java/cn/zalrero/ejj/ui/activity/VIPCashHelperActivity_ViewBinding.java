/*
 * Connects VIPCashHelperActivity to its layout. It binds the image with id img_main into mImgMain
 * and routes back clicks to target.onClick, and unbind clears both once; a second unbind throws.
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
 * Binds the views and click handlers of VIPCashHelperActivity to its layout, and clears them on unbind.
 */
public class VIPCashHelperActivity_ViewBinding implements Unbinder {
  private VIPCashHelperActivity target;

  private View idBackView;

  @UiThread
  public VIPCashHelperActivity_ViewBinding(VIPCashHelperActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCashHelperActivity_ViewBinding(final VIPCashHelperActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if img_main is missing or is not an ImageView.
    target.mImgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'mImgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    // Kept only so unbind can remove the click listener.
    idBackView = view;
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
    VIPCashHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes the check above reject a second unbind.
    this.target = null;

    target.mImgMain = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
