/*
 * Connects RecipientAddressListFragment's title bar, container and address list to the source
 * layout. Taps on the back button, the right title item and the add-address layout all go to the
 * fragment's single onClick, which must tell them apart by view id. unbind nulls the five fragment
 * fields and detaches the three listeners. It may run only once, after the constructor has bound
 * every view.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of RecipientAddressListFragment to its layout, and clears them on unbind.
 */
public class RecipientAddressListFragment_ViewBinding implements Unbinder {
  private RecipientAddressListFragment target;

  /**
   * The three clickable views are held here, apart from the fragment's fields. The add-address
   * layout has no fragment field, and unbind needs all three to drop their listeners.
   */
  private View titleBackView;
  private View titleRightView;
  private View layoutAddNewAddressView;

  @UiThread
  public RecipientAddressListFragment_ViewBinding(final RecipientAddressListFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same View object is stored
    // twice.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    // The view is found as a plain View and then cast. If the layout holds a different type at
    // title_right, the cast fails with an error naming titleRight.
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutContainer is kept as a plain View, so no type is checked.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.lstRecipientAddress = Utils.findRequiredViewAsType(source, R.id.lst_recipient_address, "field 'lstRecipientAddress'", ListView.class);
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
    RecipientAddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null. Any access must therefore come
    // between bind and unbind.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.layoutContainer = null;
    target.lstRecipientAddress = null;

    // Each anonymous listener holds the fragment. Removing the listeners means the views no longer
    // reach the fragment once it is unbound.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    layoutAddNewAddressView.setOnClickListener(null);
    layoutAddNewAddressView = null;
  }
}
