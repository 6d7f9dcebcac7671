/*
 * Connects a RecentKeywordAdapter.ViewHolder to one inflated keyword row. The constructor finds
 * the container and the keyword text by id inside the source view and stores them in the holder.
 * unbind clears those fields again.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class RecentKeywordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentKeywordAdapter.ViewHolder target;

  @UiThread
  public RecentKeywordAdapter$ViewHolder_ViewBinding(RecentKeywordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the layout lacks the id, so a
    // renamed id fails while the row is bound rather than later as a null.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txt_keyword, "field 'txtKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentKeywordAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is cleared before the fields, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.txtKeyword = null;
  }
}
