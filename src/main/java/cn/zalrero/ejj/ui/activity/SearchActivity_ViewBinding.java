/*
 * Stores the keyword field and the recent-keyword list in the activity, and routes taps on the
 * back and search views to the activity's onClick, where the view id picks the action. The two
 * clickable views are kept in this object for unbind.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of SearchActivity to its layout, and clears them on unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on that.
   */
  private SearchActivity target;

  private View titleBackView;
  /**
   * Held only so unbind can detach its listener.
   */
  private View txtDoSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view serves as the source, so binding only works after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given class, naming the field in the
    // message.
    target.edKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'edKeyword'", EditText.class);
    target.lstKeyword = Utils.findRequiredViewAsType(source, R.id.lst_keyword, "field 'lstKeyword'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_do_search, "method 'onClick'");
    txtDoSearchView = view;
    // Closely repeated taps are dropped, so a fast double tap on search starts the result screen
    // once.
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
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKeyword = null;
    target.lstKeyword = null;

    // Detaching drops the anonymous listeners, each of which keeps the activity referenced.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtDoSearchView.setOnClickListener(null);
    txtDoSearchView = null;
  }
}
