/*
 * Fills the seven view fields of ExpAdapter.ViewHolder from a row view and releases them on
 * unbind. Each view is fetched by id from the source view, which must contain all of them, or the
 * lookup throws with the field's name in its message; the typed lookups also check the view's
 * class. unbind first clears the stored target and then nulls each field, so the holder holds no
 * views afterwards.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class ExpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpAdapter.ViewHolder target;

  @UiThread
  public ExpAdapter$ViewHolder_ViewBinding(ExpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtExp = Utils.findRequiredViewAsType(source, R.id.txt_exp, "field 'txtExp'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.imgExpMark = Utils.findRequiredViewAsType(source, R.id.img_exp_mark, "field 'imgExpMark'", ImageView.class);
    // layoutBar is bound as a plain View, since ExpAdapter only toggles its visibility.
    target.layoutBar = Utils.findRequiredView(source, R.id.layout_bar, "field 'layoutBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtExp = null;
    target.txtRemark = null;
    target.imgExpMark = null;
    target.layoutBar = null;
  }
}
