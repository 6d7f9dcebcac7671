/*
 * Finds the work-order list in a WorkOrderDetailActivity's view tree and assigns it to the
 * activity. It also wires three views so that a tap on any of them calls the activity's single
 * onClick with the tapped view. The activity holds no reference to those three views, so they are
 * kept in private fields, which unbind needs to detach the listeners.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of WorkOrderDetailActivity to its layout, and clears them on unbind.
 */
public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailActivity target;

  private View idBackView;
  private View contMessageView;
  private View closeWorkorderView;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each click target; a missing id throws from the lookup, leaving the fields set so
    // far in place and returning no binding.
    View view;
    target.mListWorkOrder = Utils.findRequiredViewAsType(source, R.id.lst_orders, "field 'mListWorkOrder'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cont_message, "method 'onClick'");
    contMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_workorder, "method 'onClick'");
    closeWorkorderView = view;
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
    WorkOrderDetailActivity target = this.target;
    // Clearing target before the field work makes any later call fail here rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListWorkOrder = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
    contMessageView.setOnClickListener(null);
    contMessageView = null;
    closeWorkorderView.setOnClickListener(null);
    closeWorkorderView = null;
  }
}
