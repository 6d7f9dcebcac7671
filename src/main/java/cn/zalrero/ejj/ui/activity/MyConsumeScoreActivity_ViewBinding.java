/*
 * Fills MyConsumeScoreActivity's score list and count text from views under a root view. Taps on
 * id_back go to the activity's onClick, and repeated taps are debounced. The single-argument
 * constructor searches the window's decor view. unbind nulls both fields, takes off the listener
 * and can be called only once.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of MyConsumeScoreActivity to its layout, and clears them on unbind.
 */
public class MyConsumeScoreActivity_ViewBinding implements Unbinder {
  private MyConsumeScoreActivity target;

  private View idBackView;

  @UiThread
  public MyConsumeScoreActivity_ViewBinding(MyConsumeScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsumeScoreActivity_ViewBinding(final MyConsumeScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or holds another widget type, so construction fails
    // rather than leaving a field null.
    target.lst_score = Utils.findRequiredViewAsType(source, R.id.lst_score, "field 'lst_score'", ListView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    idBackView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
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
    MyConsumeScoreActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_score = null;
    target.txt_count = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
