/*
 * Connects VIPInqueryListActivity to its layout. It binds the list with id lst_inquery into the
 * mListQuery field and routes back clicks to target.onClick, and unbind undoes both once; a second
 * call throws.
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
 * Binds the views and click handlers of VIPInqueryListActivity to its layout, and clears them on unbind.
 */
public class VIPInqueryListActivity_ViewBinding implements Unbinder {
  private VIPInqueryListActivity target;

  private View idBackView;

  @UiThread
  public VIPInqueryListActivity_ViewBinding(VIPInqueryListActivity target) {
    // The decor view is searched, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPInqueryListActivity_ViewBinding(final VIPInqueryListActivity target, View source) {
    this.target = target;

    View view;
    // The field is filled from id lst_inquery, and the lookup fails if that view is missing or is
    // not a ListView.
    target.mListQuery = Utils.findRequiredViewAsType(source, R.id.lst_inquery, "field 'mListQuery'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    // Stored only so unbind can remove the listener.
    idBackView = view;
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
    VIPInqueryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is null, another unbind fails at the check above.
    this.target = null;

    target.mListQuery = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
