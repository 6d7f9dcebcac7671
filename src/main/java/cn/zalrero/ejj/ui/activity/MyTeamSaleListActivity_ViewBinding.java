/*
 * Binds the views in MyTeamSaleListActivity's layout to its fields and sends clicks on the back
 * view to its onClick. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view, which throws if a view is missing or has the wrong
 * type. unbind clears every bound field and the click listener, and it may run only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class MyTeamSaleListActivity_ViewBinding implements Unbinder {
  private MyTeamSaleListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296790;

  @UiThread
  public MyTeamSaleListActivity_ViewBinding(MyTeamSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamSaleListActivity_ViewBinding(MyTeamSaleListActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    view2131296790 = view;
    // ButterKnife's debouncing listener ignores a second click that comes right after the first,
    // so quick double taps on back call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txt_line1, "field 'txtLine1'", TextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txt_line2, "field 'txtLine2'", TextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txt_line3, "field 'txtLine3'", TextView.class);
    target.lstList = Utils.findRequiredViewAsType(source, R.id.lst_list, "field 'lstList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamSaleListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.titleBack = null;
    target.imgProfile = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
    target.lstList = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
