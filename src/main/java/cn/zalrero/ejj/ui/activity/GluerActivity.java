package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * One gluer, who can be chosen as my gluer.
 */
public class GluerActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
