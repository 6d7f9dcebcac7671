/*
 * Resolves the remark, time and score text views of a score row into the holder by id, and
 * releases them on unbind.
 */
package cn.zalrero.ejj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class GetMyScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetMyScoreListAdapter.ViewHolder target;

  @UiThread
  public GetMyScoreListAdapter$ViewHolder_ViewBinding(GetMyScoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name in its message if the id is missing or the view is
    // not a TextView.
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMyScoreListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRemark = null;
    target.txtTime = null;
    target.txtScore = null;
  }
}
