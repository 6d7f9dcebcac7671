/*
 * Looks up the four views of an EvalAdapter.ViewHolder in a row view, stores them in its fields
 * and later clears them. Each lookup by id throws if the view is absent, and the typed lookups
 * also check that the view is an ImageView or TextView. unbind nulls the stored target before the
 * fields, so calling it twice throws.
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

public class EvalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvalAdapter.ViewHolder target;

  @UiThread
  public EvalAdapter$ViewHolder_ViewBinding(EvalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.imgEvaluatorPhoto = Utils.findRequiredViewAsType(source, R.id.img_evaluator_photo, "field 'imgEvaluatorPhoto'", ImageView.class);
    target.txtEvaluator = Utils.findRequiredViewAsType(source, R.id.txt_evaluator, "field 'txtEvaluator'", TextView.class);
    target.txtEval = Utils.findRequiredViewAsType(source, R.id.txt_eval, "field 'txtEval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.imgEvaluatorPhoto = null;
    target.txtEvaluator = null;
    target.txtEval = null;
  }
}
