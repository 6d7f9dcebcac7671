/*
 * Connects VIPQuoteActivity to its layout. The constructor binds the text box edt_content and
 * sends clicks from both the back and the submit views to one target.onClick. unbind nulls the
 * field and detaches both listeners, and it throws if it is called twice.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of VIPQuoteActivity to its layout, and clears them on unbind.
 */
public class VIPQuoteActivity_ViewBinding implements Unbinder {
  private VIPQuoteActivity target;

  private View idBackView;
  private View idSubmitView;

  @UiThread
  public VIPQuoteActivity_ViewBinding(VIPQuoteActivity target) {
    // Works only after the activity's content view is set, since the lookups search its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPQuoteActivity_ViewBinding(final VIPQuoteActivity target, View source) {
    this.target = target;

    View view;
    // The text box is a field only; it gets no click listener.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit shares onClick with back, so the handler must branch on the view id.
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onClick'");
    idSubmitView = view;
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
    VIPQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes this binding single-use: a second unbind hits the null check.
    this.target = null;

    target.edt_content = null;

    // Both listeners are removed so the views stop referring to the target through them.
    idBackView.setOnClickListener(null);
    idBackView = null;
    idSubmitView.setOnClickListener(null);
    idSubmitView = null;
  }
}
