/*
 * Binds four views of a VIPBonusActivity layout to its fields and sends clicks on the back control
 * to its onClick method. The back view is kept only in backView, not in an activity field, so
 * unbind uses that reference to remove the listener. unbind also nulls the four fields and throws
 * IllegalStateException on a second call.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class VIPBonusActivity_ViewBinding implements Unbinder {
  private VIPBonusActivity target;

  private View backView;

  @UiThread
  public VIPBonusActivity_ViewBinding(VIPBonusActivity target) {
    // Searches every id within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPBonusActivity_ViewBinding(final VIPBonusActivity target, View source) {
    this.target = target;

    View view;
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.categoryview, "field 'mCategory'", RecyclerView.class);
    target.mLstBonus = Utils.findRequiredViewAsType(source, R.id.lst_bonus, "field 'mLstBonus'", ListView.class);
    target.layoutSummary = Utils.findRequiredViewAsType(source, R.id.layout_summary, "field 'layoutSummary'", LinearLayout.class);
    target.layoutSummaryList = Utils.findRequiredViewAsType(source, R.id.layout_summary_list, "field 'layoutSummaryList'", LinearLayout.class);
    // The message names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory = null;
    target.mLstBonus = null;
    target.layoutSummary = null;
    target.layoutSummaryList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
