/*
 * ButterKnife binding for ArticleActivity. The constructor finds the four display views under the
 * given root, assigns them to the activity's fields and routes back clicks to onClick. unbind
 * nulls those fields and detaches the back listener, and it may run only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of ArticleActivity to its layout, and clears them on unbind.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View titleBackView;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtClickCount = Utils.findRequiredViewAsType(source, R.id.txt_click_count, "field 'txtClickCount'", TextView.class);
    target.webArticle = Utils.findRequiredViewAsType(source, R.id.web_article, "field 'webArticle'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // Repeated taps in quick succession are passed on once by the debouncing listener.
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
    ArticleActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the views from outliving the binding through the activity.
    target.txtTitle = null;
    target.txtDate = null;
    target.txtClickCount = null;
    target.webArticle = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
