/*
 * Looks up the address row's container and four text views by id into the holder, and nulls them
 * in unbind so the holder keeps no views.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views of a recipient address row to its holder.
 */
public class RecipientAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipientAddressAdapter.ViewHolder target;

  @UiThread
  public RecipientAddressAdapter$ViewHolder_ViewBinding(RecipientAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // The container is fetched as a plain View; the others are fetched as TextViews and fail, with
    // the field named, if the id is missing or the view is of another class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtRecipient = Utils.findRequiredViewAsType(source, R.id.txt_recipient, "field 'txtRecipient'", TextView.class);
    target.txtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'txtTelephone'", TextView.class);
    target.txtDefault = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txtDefault'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientAddressAdapter.ViewHolder target = this.target;
    // Target is set to null before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtRecipient = null;
    target.txtTelephone = null;
    target.txtDefault = null;
    target.txtAddress = null;
  }
}
