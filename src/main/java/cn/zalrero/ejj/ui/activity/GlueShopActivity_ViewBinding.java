/*
 * Binds GlueShopActivity's category list, sub-category strip and goods grid into its fields, and
 * routes the title back view's clicks to the activity's onClick. unbind nulls the three fields and
 * detaches the click listener. After that the object is spent, and a second call throws
 * IllegalStateException.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of GlueShopActivity to its layout, and clears them on unbind.
 */
public class GlueShopActivity_ViewBinding implements Unbinder {
  private GlueShopActivity target;

  private View titleBackView;

  @UiThread
  public GlueShopActivity_ViewBinding(GlueShopActivity target) {
    // Looks up the views under the window's decor view, so setContentView must have run; a missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlueShopActivity_ViewBinding(final GlueShopActivity target, View source) {
    this.target = target;

    View view;
    target.lstCates = Utils.findRequiredViewAsType(source, R.id.lst_cates, "field 'lstCates'", ListView.class);
    target.rcvSubCates = Utils.findRequiredViewAsType(source, R.id.rcv_sub_cates, "field 'rcvSubCates'", RecyclerView.class);
    target.grdGoods = Utils.findRequiredViewAsType(source, R.id.grd_goods, "field 'grdGoods'", GridView.class);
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
    GlueShopActivity target = this.target;
    // The check relies on target being nulled on the next line, so only the first unbind gets past
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstCates = null;
    target.rcvSubCates = null;
    target.grdGoods = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
