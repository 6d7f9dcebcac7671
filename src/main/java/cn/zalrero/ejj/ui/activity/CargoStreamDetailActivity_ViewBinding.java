/*
 * Wires CargoStreamDetailActivity to its inflated layout. The constructor looks up four views by
 * id into the activity's fields and sends clicks on the back view to the activity's onClick;
 * unbind undoes both. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView. Any id that is not found, or is of the wrong type, makes the lookup
 * throw.
 */
package cn.zalrero.ejj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrero.ejj.R;

/**
 * Binds the views and click handlers of CargoStreamDetailActivity to its layout, and clears them on unbind.
 */
public class CargoStreamDetailActivity_ViewBinding implements Unbinder {
  private CargoStreamDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View titleBackView;

  @UiThread
  public CargoStreamDetailActivity_ViewBinding(CargoStreamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoStreamDetailActivity_ViewBinding(final CargoStreamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtExpNo = Utils.findRequiredViewAsType(source, R.id.txt_exp_no, "field 'txtExpNo'", TextView.class);
    target.lstExp = Utils.findRequiredViewAsType(source, R.id.lst_exp, "field 'lstExp'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a click, so a quick double tap reaches onClick once.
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
    CargoStreamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.txtCompany = null;
    target.txtExpNo = null;
    target.lstExp = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
