/*
 * Connects a WorkOrderDetailAdapter holder to the container, name, time, text and four photo views
 * of an entry row, and clears those fields on unbind, once only.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class WorkOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkOrderDetailAdapter.ViewHolder target;

  @UiThread
  public WorkOrderDetailAdapter$ViewHolder_ViewBinding(WorkOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container must be a LinearLayout, since the typed lookup throws for any other class as
    // well as for a missing id.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // Field and id names differ here: txtName reads child_name, txtTime child_time and txtContent
    // txt_desc, so renaming an id means changing these lookups and the holder's annotations
    // together.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtContent'", TextView.class);
    target.imgPhoto1 = Utils.findRequiredViewAsType(source, R.id.img_photo1, "field 'imgPhoto1'", ImageView.class);
    target.imgPhoto2 = Utils.findRequiredViewAsType(source, R.id.img_photo2, "field 'imgPhoto2'", ImageView.class);
    target.imgPhoto3 = Utils.findRequiredViewAsType(source, R.id.img_photo3, "field 'imgPhoto3'", ImageView.class);
    target.imgPhoto4 = Utils.findRequiredViewAsType(source, R.id.img_photo4, "field 'imgPhoto4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailAdapter.ViewHolder target = this.target;
    // unbind sets target to null before clearing, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtContent = null;
    target.imgPhoto1 = null;
    target.imgPhoto2 = null;
    target.imgPhoto3 = null;
    target.imgPhoto4 = null;
  }
}
