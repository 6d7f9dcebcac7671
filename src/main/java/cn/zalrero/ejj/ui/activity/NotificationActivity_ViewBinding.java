/*
 * Sets NotificationActivity's message list from the layout and sends debounced clicks on
 * title_back to the activity's onClick, which finishes the activity. The root is the window's
 * decor view unless one is given. unbind runs once: it nulls the list field, removes the listener
 * and drops the view.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of NotificationActivity to its layout, and clears them on unbind.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View titleBackView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if lst_message is missing or is not a ListView.
    target.lstMessage = Utils.findRequiredViewAsType(source, R.id.lst_message, "field 'lstMessage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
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
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.lstMessage = null;

    // Uses the saved view, since the activity has no field for the back view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
