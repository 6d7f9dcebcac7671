package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * The points shop: goods bought with score.
 */
public class BuyPointsActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
