/*
 * ButterKnife binding for AskDetailActivity. The constructor finds the six views under the given
 * root, stores them in the activity's fields and routes taps on the back and send views to
 * onClick. Those two views are kept so unbind can detach their listeners. unbind then clears the
 * activity's fields and its own references, and it may run only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of AskDetailActivity to its layout, and clears them on unbind.
 */
public class AskDetailActivity_ViewBinding implements Unbinder {
  private AskDetailActivity target;

  private View titleBackView;
  private View txtSendView;

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // Uses the window's decor view as the root, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAsk = Utils.findRequiredViewAsType(source, R.id.txt_ask, "field 'txtAsk'", TextView.class);
    target.txtReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'txtReplyCount'", TextView.class);
    target.lstReply = Utils.findRequiredViewAsType(source, R.id.lst_reply, "field 'lstReply'", ListView.class);
    // The reply box is bound so that onClick can read its text and the success callback can empty
    // it.
    target.edReply = Utils.findRequiredViewAsType(source, R.id.ed_reply, "field 'edReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener drops a tap that follows right after one it passed on, so a double
    // tap on send posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the send view after the back view has been stored in
    // its own field.
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onClick'");
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailActivity target = this.target;
    // Fails on a second call, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is cleared so the activity no longer holds the views through
    // them.
    target.txtMember = null;
    target.txtTime = null;
    target.txtAsk = null;
    target.txtReplyCount = null;
    target.lstReply = null;
    target.edReply = null;

    // Listeners are removed before the references are dropped, since they are anonymous classes
    // that hold the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
