/*
 * Binds the views of one question-and-answer row into AskAdapter.ViewHolder fields by resource id
 * and releases them in unbind. All seven ids must exist in the row layout, or binding fails at
 * once.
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

public class AskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskAdapter.ViewHolder target;

  @UiThread
  public AskAdapter$ViewHolder_ViewBinding(AskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutReplyCount = Utils.findRequiredView(source, R.id.layout_reply_count, "field 'layoutReplyCount'");
    // findRequiredViewAsType also checks the view class, so a layout using another view type for
    // this id fails during binding rather than later.
    target.imgMemberPhoto = Utils.findRequiredViewAsType(source, R.id.img_member_photo, "field 'imgMemberPhoto'", ImageView.class);
    target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'txtReplyCount'", TextView.class);
    target.txtAsk = Utils.findRequiredViewAsType(source, R.id.txt_ask, "field 'txtAsk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws; the fields are nulled only on the first call, after the target
    // reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.layoutReplyCount = null;
    target.imgMemberPhoto = null;
    target.txtMember = null;
    target.txtTime = null;
    target.txtReplyCount = null;
    target.txtAsk = null;
  }
}
