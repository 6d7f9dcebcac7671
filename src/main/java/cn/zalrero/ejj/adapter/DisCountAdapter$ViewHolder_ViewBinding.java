/*
 * Fills the three view fields of DisCountAdapter.ViewHolder from a row view and clears them again.
 * The constructor looks each view up by id in the source view; unbind drops the stored target
 * before nulling every field, so the holder keeps no views afterwards and a second unbind is
 * rejected.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class DisCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisCountAdapter.ViewHolder target;

  @UiThread
  public DisCountAdapter$ViewHolder_ViewBinding(DisCountAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, naming the field in the message.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_discount_text, "field 'txtText'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_discount_value, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtText = null;
    target.txtValue = null;
  }
}
