package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * An order's shipment: company, number and its timeline.
 */
public class CargoStreamDetailActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
