/*
 * Binds the views of one address-list row into the fields of AddressManagementAdapter.ViewHolder
 * by resource id, and clears those fields again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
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

public class AddressManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManagementAdapter.ViewHolder target;

  @UiThread
  public AddressManagementAdapter$ViewHolder_ViewBinding(AddressManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the row layout lacks the id, so a
    // layout missing any of these nine views stops binding at once.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtRecipient = Utils.findRequiredViewAsType(source, R.id.txt_recipient, "field 'txtRecipient'", TextView.class);
    target.txtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'txtTelephone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.layoutDefault = Utils.findRequiredView(source, R.id.layout_default, "field 'layoutDefault'");
    target.txtDefault = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txtDefault'", TextView.class);
    target.imgDefaultMark = Utils.findRequiredViewAsType(source, R.id.img_default_mark, "field 'imgDefaultMark'", ImageView.class);
    target.layoutEdit = Utils.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutDelete = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing; the target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtRecipient = null;
    target.txtTelephone = null;
    target.txtAddress = null;
    target.layoutDefault = null;
    target.txtDefault = null;
    target.imgDefaultMark = null;
    target.layoutEdit = null;
    target.layoutDelete = null;
  }
}
