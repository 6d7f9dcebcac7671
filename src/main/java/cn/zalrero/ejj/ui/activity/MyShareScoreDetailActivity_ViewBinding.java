/*
 * Binds MyShareScoreDetailActivity's count text and forwards debounced clicks on id_back and
 * immed_share to the activity's single onClick. With no root given, it searches the window's decor
 * view. unbind works only once: it nulls the count field, detaches both listeners and drops the
 * views.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of MyShareScoreDetailActivity to its layout, and clears them on unbind.
 */
public class MyShareScoreDetailActivity_ViewBinding implements Unbinder {
  private MyShareScoreDetailActivity target;

  /**
   * Both views are kept only to take their listeners off in unbind.
   */
  private View idBackView;
  private View immedShareView;

  @UiThread
  public MyShareScoreDetailActivity_ViewBinding(MyShareScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareScoreDetailActivity_ViewBinding(final MyShareScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if txt_count is missing or is not a TextView.
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immed_share, "method 'onClick'");
    immedShareView = view;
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
    MyShareScoreDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_count = null;

    // The listeners are removed through the saved views, since no activity field holds these two
    // views.
    idBackView.setOnClickListener(null);
    idBackView = null;
    immedShareView.setOnClickListener(null);
    immedShareView = null;
  }
}
