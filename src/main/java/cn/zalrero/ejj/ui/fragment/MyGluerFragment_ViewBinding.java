/*
 * Binds MyGluerFragment's list view from an inflated layout and releases it again. The constructor
 * finds the view by id and type. unbind nulls the fragment's field, and a second unbind throws
 * because the target is already cleared.
 */
package cn.zalrero.ejj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class MyGluerFragment_ViewBinding implements Unbinder {
  private MyGluerFragment target;

  @UiThread
  public MyGluerFragment_ViewBinding(MyGluerFragment target, View source) {
    this.target = target;

    target.lstGluer = Utils.findRequiredViewAsType(source, R.id.lst_gluer, "field 'lstGluer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGluerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstGluer = null;
  }
}
