/*
 * Binds the seven views of one price-request row into AskPriceAdapter.ViewHolder fields by
 * resource id and nulls them again in unbind, which may run only once.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class AskPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskPriceAdapter.ViewHolder target;

  @UiThread
  public AskPriceAdapter$ViewHolder_ViewBinding(AskPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row container must be a RelativeLayout in the layout, because it is fetched with that
    // type check; the adapter changes its background and click listener.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.txt_house_type = Utils.findRequiredViewAsType(source, R.id.txt_house_type, "field 'txt_house_type'", TextView.class);
    target.txt_actiontype = Utils.findRequiredViewAsType(source, R.id.txt_actiontype, "field 'txt_actiontype'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.txt_price1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'txt_price1'", TextView.class);
    target.txt_price2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'txt_price2'", TextView.class);
    target.txt_reply = Utils.findRequiredViewAsType(source, R.id.txt_reply, "field 'txt_reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceAdapter.ViewHolder target = this.target;
    // The target is cleared first, so any later call throws before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_container = null;
    target.txt_house_type = null;
    target.txt_actiontype = null;
    target.txt_area = null;
    target.txt_price1 = null;
    target.txt_price2 = null;
    target.txt_reply = null;
  }
}
