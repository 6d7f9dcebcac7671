/*
 * Ties GetArticleListAdapter.ViewHolder to its row: the constructor resolves every bound id in the
 * given row, and unbind releases the views once.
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
 * Copies the row, title, summary, date and click count from the row into the holder.
 */
public class GetArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetArticleListAdapter.ViewHolder target;

  @UiThread
  public GetArticleListAdapter$ViewHolder_ViewBinding(GetArticleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with a message naming the field if the id
    // is absent; the typed form also checks the view's class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'txtSummary'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtClickCount = Utils.findRequiredViewAsType(source, R.id.txt_click_count, "field 'txtClickCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetArticleListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no views, so they can be freed with the row.
    target.layoutContainer = null;
    target.txtTitle = null;
    target.txtSummary = null;
    target.txtDate = null;
    target.txtClickCount = null;
  }
}
