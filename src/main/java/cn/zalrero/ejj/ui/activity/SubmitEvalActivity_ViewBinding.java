/*
 * Connects the views of a SubmitEvalActivity layout to that activity's fields and sends clicks on
 * five of them to its onClick method. The constructor looks up each view by id under a source root
 * and assigns it to the activity. For each clickable view it also keeps a private copy, so unbind
 * can detach the listener later. unbind works once: it nulls the activity's fields and detaches
 * every listener it set, and a second call throws IllegalStateException because target is already
 * cleared.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

public class SubmitEvalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SubmitEvalActivity target;

  /**
   * Private references to the clickable views, kept so unbind can still remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View layoutEvalGoodView;
  private View layoutEvalAverageView;
  private View layoutEvalBadView;
  private View layoutSubmitView;
  private View titleBackView;

  @UiThread
  public SubmitEvalActivity_ViewBinding(SubmitEvalActivity target) {
    // Uses the window's decor view as the root, so every id is searched within the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitEvalActivity_ViewBinding(final SubmitEvalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than later.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_eval_good, "field 'layoutEvalGood' and method 'onClick'");
    target.layoutEvalGood = view;
    layoutEvalGoodView = view;
    // All five clickable views forward to the same target.onClick, which must tell them apart by
    // the clicked view's id; the debouncing listener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eval_average, "field 'layoutEvalAverage' and method 'onClick'");
    target.layoutEvalAverage = view;
    layoutEvalAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eval_bad, "field 'layoutEvalBad' and method 'onClick'");
    target.layoutEvalBad = view;
    layoutEvalBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views only get an activity field and no listener, so no private copy is kept for them.
    target.imgEvalGood = Utils.findRequiredViewAsType(source, R.id.img_eval_good, "field 'imgEvalGood'", ImageView.class);
    target.imgEvalAverage = Utils.findRequiredViewAsType(source, R.id.img_eval_average, "field 'imgEvalAverage'", ImageView.class);
    target.imgEvalBad = Utils.findRequiredViewAsType(source, R.id.img_eval_bad, "field 'imgEvalBad'", ImageView.class);
    target.txtEvalGood = Utils.findRequiredViewAsType(source, R.id.txt_eval_good, "field 'txtEvalGood'", TextView.class);
    target.txtEvalAverage = Utils.findRequiredViewAsType(source, R.id.txt_eval_average, "field 'txtEvalAverage'", TextView.class);
    target.txtEvalBad = Utils.findRequiredViewAsType(source, R.id.txt_eval_bad, "field 'txtEvalBad'", TextView.class);
    target.edEval = Utils.findRequiredViewAsType(source, R.id.ed_eval, "field 'edEval'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_submit, "field 'layoutSubmit' and method 'onClick'");
    target.layoutSubmit = view;
    layoutSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = view;
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitEvalActivity target = this.target;
    // Rejects a second call; target is cleared on the next line, so this check catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.layoutEvalGood = null;
    target.layoutEvalAverage = null;
    target.layoutEvalBad = null;
    target.imgEvalGood = null;
    target.imgEvalAverage = null;
    target.imgEvalBad = null;
    target.txtEvalGood = null;
    target.txtEvalAverage = null;
    target.txtEvalBad = null;
    target.edEval = null;
    target.layoutSubmit = null;
    target.titleCenter = null;
    target.titleBack = null;

    // Listeners are removed through the private copies, which still hold the views after the
    // activity fields are nulled; this drops the anonymous listeners that reference the activity.
    layoutEvalGoodView.setOnClickListener(null);
    layoutEvalGoodView = null;
    layoutEvalAverageView.setOnClickListener(null);
    layoutEvalAverageView = null;
    layoutEvalBadView.setOnClickListener(null);
    layoutEvalBadView = null;
    layoutSubmitView.setOnClickListener(null);
    layoutSubmitView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
