package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Chooses the category of a new work order.
 */
public class SelectWorkOrderActivity extends BaseActivity {

    public static boolean mbIsPopup;

    @Override
    public void onClick(View v) {
    }
}
