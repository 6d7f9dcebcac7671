/*
 * Stores the start and end date pickers in the activity, and routes taps on the back and confirm
 * views to the activity's onClick. The two clickable views are kept here for unbind.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of SelectDateActivity to its layout, and clears them on unbind.
 */
public class SelectDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind depends on that.
   */
  private SelectDateActivity target;

  private View titleBackView;
  /**
   * Held only so unbind can remove its listener.
   */
  private View txtConfirmView;

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // The decor view is used as the source, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a DatePicker, naming the field in the message.
    target.dpStart = Utils.findRequiredViewAsType(source, R.id.dp_start, "field 'dpStart'", DatePicker.class);
    target.dpEnd = Utils.findRequiredViewAsType(source, R.id.dp_end, "field 'dpEnd'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
    // Closely repeated taps are dropped, so a quick double tap on confirm runs the listener and
    // finish once.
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
    SelectDateActivity target = this.target;
    // Unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dpStart = null;
    target.dpEnd = null;

    // Detaching lets go of the listeners, which hold the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
