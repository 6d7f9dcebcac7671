/*
 * Connects QAFragment's question list and one tappable layout to views found by id in the source
 * layout, and undoes this on unbind. Each lookup uses Butter Knife's required-view helpers, which
 * stop with an error naming the field when the id is absent. unbind may run once only, after the
 * constructor.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of QAFragment to its layout, and clears them on unbind.
 */
public class QAFragment_ViewBinding implements Unbinder {
  private QAFragment target;

  /**
   * This layout has no field in the fragment; it is kept here only so unbind can remove its
   * listener.
   */
  private View layoutMyProblemView;

  @UiThread
  public QAFragment_ViewBinding(final QAFragment target, View source) {
    this.target = target;

    View view;
    target.lstQa = Utils.findRequiredViewAsType(source, R.id.lst_qa, "field 'lstQa'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_problem, "method 'onClick'");
    layoutMyProblemView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // posting, so a fast double tap reaches onClick once.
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
    QAFragment target = this.target;
    // A second unbind fails here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, even if a later step throws.
    this.target = null;

    target.lstQa = null;

    layoutMyProblemView.setOnClickListener(null);
    layoutMyProblemView = null;
  }
}
