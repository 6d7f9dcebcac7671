/*
 * Binds a MineFragment's profile image and its txt_name and txt_tele text views into its fields,
 * and makes eight menu views, from the order entry to sign-out, forward taps to the fragment's
 * onClick. None of the eight has a field on the fragment, so the binding keeps them in private
 * fields. Unbind uses those fields to detach the listeners after nulling the three views, and may
 * run only once.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.view.CircleImageView;

/**
 * Binds the views and click handlers of MineFragment to its layout, and clears them on unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can detach each menu listener; the fragment has no reference to these
   * views.
   */
  private View myOrderView;
  private View myAddressView;
  private View myConsumeScoreView;
  private View myShareScoreView;
  private View myCollectionView;
  private View myShareView;
  private View myCustomServiceView;
  private View mySignoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The profile image is checked against the project's CircleImageView class, so the layout must
    // declare that class or a subclass.
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_tele = Utils.findRequiredViewAsType(source, R.id.txt_tele, "field 'txt_tele'", TextView.class);
    // Each menu view is found as a plain View because no field needs a cast; the description
    // therefore names only the method.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    // The debouncing listener lets one click through and drops further clicks on any debounced
    // view until a runnable it posted to this view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "method 'onClick'");
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consume_score, "method 'onClick'");
    myConsumeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_share_score, "method 'onClick'");
    myShareScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_share, "method 'onClick'");
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_custom_service, "method 'onClick'");
    myCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sign-out goes through the same onClick as the other seven entries, with this view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.my_signout, "method 'onClick'");
    mySignoutView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of nulling fields twice.
    this.target = null;

    target.img_profile = null;
    target.txt_name = null;
    target.txt_tele = null;

    // Removing the listeners breaks the view-to-listener-to-fragment chain, since each listener
    // captured the fragment.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    myConsumeScoreView.setOnClickListener(null);
    myConsumeScoreView = null;
    myShareScoreView.setOnClickListener(null);
    myShareScoreView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
    myCustomServiceView.setOnClickListener(null);
    myCustomServiceView = null;
    mySignoutView.setOnClickListener(null);
    mySignoutView = null;
  }
}
