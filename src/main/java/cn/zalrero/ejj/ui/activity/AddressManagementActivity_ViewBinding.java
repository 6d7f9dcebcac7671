/*
 * ButterKnife binding for AddressManagementActivity. The constructor finds the list and the two
 * clickable views under the given root, stores the list in the activity's field and routes both
 * clicks to the activity's onClick. It keeps the clickable views so that unbind can detach their
 * listeners. unbind can succeed only once, and it drops every reference it set.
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
 * Binds the views and click handlers of AddressManagementActivity to its layout, and clears them on unbind.
 */
public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  private View titleBackView;
  private View layoutAddNewAddressView;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the quoted text names the
    // field in that error.
    target.lstAddress = Utils.findRequiredViewAsType(source, R.id.lst_address, "field 'lstAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener ignores a click that comes right after one it has passed on, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_new_address, "method 'onClick'");
    layoutAddNewAddressView = view;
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
    AddressManagementActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstAddress = null;

    // Removing the listeners lets go of the anonymous classes, which hold the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    layoutAddNewAddressView.setOnClickListener(null);
    layoutAddNewAddressView = null;
  }
}
