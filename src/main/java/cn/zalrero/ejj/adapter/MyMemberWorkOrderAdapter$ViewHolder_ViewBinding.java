/*
 * Links the MyMemberWorkOrderAdapter row holder's container and two text fields to views found by
 * id in a work-order row. unbind nulls them again and may run only once after construction.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class MyMemberWorkOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMemberWorkOrderAdapter.ViewHolder target;

  @UiThread
  public MyMemberWorkOrderAdapter$ViewHolder_ViewBinding(MyMemberWorkOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container must be a LinearLayout and the texts TextViews. If a view has the wrong class
    // or an id is absent, binding fails with a message naming the quoted field. Note that txtName
    // is bound to child_name and txtTime to child_time.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberWorkOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_container = null;
    target.txtName = null;
    target.txtTime = null;
  }
}
