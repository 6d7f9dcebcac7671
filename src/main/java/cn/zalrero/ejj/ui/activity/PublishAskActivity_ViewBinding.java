/*
 * Finds the question field and stores it in the activity, then routes taps on the back and submit
 * views to the activity's onClick through debouncing listeners. The two clickable views are kept
 * here so unbind can reach them.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of PublishAskActivity to its layout, and clears them on unbind.
 */
public class PublishAskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private PublishAskActivity target;

  private View titleBackView;
  private View layoutSubmitView;

  @UiThread
  public PublishAskActivity_ViewBinding(PublishAskActivity target) {
    // Uses the decor view, so setContentView has to run before binding, or the ed_ask lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAskActivity_ViewBinding(final PublishAskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ed_ask is missing or is not an EditText.
    target.edAsk = Utils.findRequiredViewAsType(source, R.id.ed_ask, "field 'edAsk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_submit, "method 'onClick'");
    layoutSubmitView = view;
    // Closely spaced taps are dropped, which keeps a quick double tap on submit from calling
    // onClick, and so postAsk, twice.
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
    PublishAskActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAsk = null;

    // Removing the listeners ends their hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    layoutSubmitView.setOnClickListener(null);
    layoutSubmitView = null;
  }
}
