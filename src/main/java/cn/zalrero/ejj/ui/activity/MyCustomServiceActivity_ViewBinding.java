/*
 * Binds the activity's views and click handlers to its layout, and releases them again in unbind.
 * The constructor finds each required view in source and casts it where the field needs a type. It
 * gives txt_pending, txt_completed, id_back and id_buy a debouncing click listener that forwards
 * to target.onClick. Those four views are kept in fields so that unbind can remove their
 * listeners. unbind also nulls the activity's bound fields and throws if it is called a second
 * time.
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

public class MyCustomServiceActivity_ViewBinding implements Unbinder {
  private MyCustomServiceActivity target;

  /**
   * This field and the three below hold txt_pending, txt_completed, id_back and id_buy, in that
   * order, and exist so that unbind can detach their listeners.
   */
  private View view2131296886;

  private View view2131296834;

  private View view2131296487;

  private View view2131296489;

  @UiThread
  public MyCustomServiceActivity_ViewBinding(MyCustomServiceActivity target) {
    // Searches the window's decor view, so any id in the activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomServiceActivity_ViewBinding(final MyCustomServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source, using this text to name the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.txt_pending, "field 'mTxtPending' and method 'onClick'");
    target.mTxtPending = Utils.castView(view, R.id.txt_pending, "field 'mTxtPending'", TextView.class);
    view2131296886 = view;
    // Ignores rapid repeat clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtmPending = Utils.findRequiredView(source, R.id.btm_pending, "field 'mBtmPending'");
    view = Utils.findRequiredView(source, R.id.txt_completed, "field 'mTxtCompleted' and method 'onClick'");
    target.mTxtCompleted = Utils.castView(view, R.id.txt_completed, "field 'mTxtCompleted'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtmCompleted = Utils.findRequiredView(source, R.id.btm_completed, "field 'mBtmCompleted'");
    // Finds and casts in one call, for a view that has no click handler.
    target.mListWorkOrder = Utils.findRequiredViewAsType(source, R.id.lst_workorder, "field 'mListWorkOrder'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_buy, "method 'onClick'");
    view2131296489 = view;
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
    MyCustomServiceActivity target = this.target;
    // A second call throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPending = null;
    target.mBtmPending = null;
    target.mTxtCompleted = null;
    target.mBtmCompleted = null;
    target.mListWorkOrder = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // refers to target.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
