/*
 * Binds GluerActivity's photo, name, star row, address and case row into its fields. Clicks on the
 * back and choose views go to the activity's single onClick, which tells them apart by view id.
 * unbind nulls the five fields, detaches both listeners and marks the binding as spent.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of GluerActivity to its layout, and clears them on unbind.
 */
public class GluerActivity_ViewBinding implements Unbinder {
  private GluerActivity target;

  /**
   * Held only so unbind can remove their listeners; the activity has no fields for these two
   * views.
   */
  private View titleBackView;
  private View txtChooseView;

  @UiThread
  public GluerActivity_ViewBinding(GluerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GluerActivity_ViewBinding(final GluerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, and the message
    // names the field.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.layoutStars = Utils.findRequiredViewAsType(source, R.id.layout_stars, "field 'layoutStars'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.layoutCases = Utils.findRequiredViewAsType(source, R.id.layout_cases, "field 'layoutCases'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose, "method 'onClick'");
    txtChooseView = view;
    // Both views share the activity's onClick; the debouncing wrapper drops clicks that arrive
    // before the main thread resets it after a click.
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
    GluerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment a repeat unbind throws at the check above instead of dereferencing
    // cleared fields.
    this.target = null;

    target.imgPhoto = null;
    target.txtName = null;
    target.layoutStars = null;
    target.txtAddress = null;
    target.layoutCases = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtChooseView.setOnClickListener(null);
    txtChooseView = null;
  }
}
