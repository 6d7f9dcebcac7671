/*
 * Connects VIPTeamActivity's annotated fields to views in its layout and routes title_back clicks
 * to its onClick. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each required id, fails when a view is missing or has the wrong type, and
 * wraps the back button in a debouncing listener. unbind reverses this by clearing the fields and
 * the click listener, and a second call throws IllegalStateException.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class VIPTeamActivity_ViewBinding implements Unbinder {
  private VIPTeamActivity target;

  /**
   * The back button is kept here so that unbind can remove the listener this binding set.
   */
  private View titleBackView;

  @UiThread
  public VIPTeamActivity_ViewBinding(VIPTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPTeamActivity_ViewBinding(final VIPTeamActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTxtTotal'", TextView.class);
    target.mBtmTotal = Utils.findRequiredView(source, R.id.btm_total, "field 'mBtmTotal'");
    target.mTxtApplyed = Utils.findRequiredViewAsType(source, R.id.txt_applyed, "field 'mTxtApplyed'", TextView.class);
    target.mBtmApplyed = Utils.findRequiredView(source, R.id.btm_applyed, "field 'mBtmApplyed'");
    target.mTxtPassed = Utils.findRequiredViewAsType(source, R.id.txt_passed, "field 'mTxtPassed'", TextView.class);
    target.mBtmPassed = Utils.findRequiredView(source, R.id.btm_passed, "field 'mBtmPassed'");
    target.mTxtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'mTxtMember'", TextView.class);
    target.mBtmMember = Utils.findRequiredView(source, R.id.btm_member, "field 'mBtmMember'");
    target.mLstTeam = Utils.findRequiredViewAsType(source, R.id.lst_team, "field 'mLstTeam'", ListView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing wrapper drops rapid repeated taps before it forwards the click to
    // target.onClick.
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
    VIPTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity, and a
    // repeat call fails the check above.
    this.target = null;

    target.mTxtTotal = null;
    target.mBtmTotal = null;
    target.mTxtApplyed = null;
    target.mBtmApplyed = null;
    target.mTxtPassed = null;
    target.mBtmPassed = null;
    target.mTxtMember = null;
    target.mBtmMember = null;
    target.mLstTeam = null;
    target.titleCenter = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
