package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Look at construction: the gluers by region and my gluers.
 */
public class LookConstructionActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
