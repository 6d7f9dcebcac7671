/*
 * Sets MyCollectionActivity's collection grid from the layout and sends clicks on the id_back view
 * to its onClick through a debouncing listener. The root is the window's decor view unless one is
 * passed. unbind clears the grid field, removes the listener and forgets the view, and it can run
 * only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of MyCollectionActivity to its layout, and clears them on unbind.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Held only so that unbind can take the listener off.
   */
  private View idBackView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.grdCollections = Utils.findRequiredViewAsType(source, R.id.grd_collect, "field 'grdCollections'", GridView.class);
    // No activity field holds this view; only its click is bound, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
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
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdCollections = null;

    // Removing the listener stops the anonymous listener, which captures target, from keeping the
    // activity reachable after unbind.
    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
