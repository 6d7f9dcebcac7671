/*
 * Connects VIPAnnounceActivity to its layout. The constructor looks up the list with id
 * lst_article into the target's lst_article field, and sends clicks on id_back to target.onClick
 * through a debouncing listener. unbind reverses both steps and can only run once per binding.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of VIPAnnounceActivity to its layout, and clears them on unbind.
 */
public class VIPAnnounceActivity_ViewBinding implements Unbinder {
  private VIPAnnounceActivity target;

  private View idBackView;

  @UiThread
  public VIPAnnounceActivity_ViewBinding(VIPAnnounceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPAnnounceActivity_ViewBinding(final VIPAnnounceActivity target, View source) {
    this.target = target;

    View view;
    target.lst_article = Utils.findRequiredViewAsType(source, R.id.lst_article, "field 'lst_article'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener; the activity has no field for it.
    idBackView = view;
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
    VIPAnnounceActivity target = this.target;
    // The target is nulled before anything else is cleared, so a second call to unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_article = null;

    idBackView.setOnClickListener(null);
    idBackView = null;
  }
}
