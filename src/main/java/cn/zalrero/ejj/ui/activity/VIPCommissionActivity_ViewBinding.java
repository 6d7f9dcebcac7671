/*
 * Connects VIPCommissionActivity to its layout. The back view serves both as the titleBack field
 * and as a click source for target.onClick; the title text, the list and the summary layout are
 * fields only. unbind nulls the four fields and detaches the single listener, and it throws if it
 * has already run.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of VIPCommissionActivity to its layout, and clears them on unbind.
 */
public class VIPCommissionActivity_ViewBinding implements Unbinder {
  private VIPCommissionActivity target;

  private View titleBackView;

  @UiThread
  public VIPCommissionActivity_ViewBinding(VIPCommissionActivity target) {
    // Searches the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCommissionActivity_ViewBinding(final VIPCommissionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the titleBack field and the click listener; it is taken as a plain
    // View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    // Kept in this binding as well as in the target, because unbind nulls the target's field
    // before it detaches the listener.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.lstCommision = Utils.findRequiredViewAsType(source, R.id.lst_commision, "field 'lstCommision'", ListView.class);
    // The summary layout must be a LinearLayout in the layout, or binding fails.
    target.layoutSummary = Utils.findRequiredViewAsType(source, R.id.layout_summary, "field 'layoutSummary'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind throws at the check above.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.lstCommision = null;
    target.layoutSummary = null;

    // Uses the binding's own reference, since target.titleBack has already been set to null a few
    // lines earlier.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
