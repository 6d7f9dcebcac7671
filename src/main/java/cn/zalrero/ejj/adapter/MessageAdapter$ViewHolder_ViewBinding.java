/*
 * Resolves a message row's two TextViews by id into the holder when constructed, and drops them
 * again in unbind.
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
 * Binds the text and time of a message row and clears them on unbind.
 */
public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws with the field name in its message if the id is missing or the view is
    // not a TextView.
    target.txtMessageText = Utils.findRequiredViewAsType(source, R.id.txt_message_text, "field 'txtMessageText'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.txtMessageText = null;
    target.txtCreateTime = null;
  }
}
