/*
 * Stores the title text, goods grid and empty label in the activity, and sends taps on the back
 * view to the activity's onClick through a debouncing listener. The back view is kept here so
 * unbind can detach that listener.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of SearchResultActivity to its layout, and clears them on unbind.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the binding is already cleared.
   */
  private SearchResultActivity target;

  private View titleBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view holds the views only once the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    // Throws on a missing id or a view that is not a GridView.
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_goods, "field 'grdGoods'", GridView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // Taps that come too soon after the previous one are ignored.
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
    SearchResultActivity target = this.target;
    // Only one unbind is allowed; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch them.
    target.titleCenter = null;
    target.grdGoods = null;
    target.txtEmpty = null;

    // Removing the listener drops its reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
