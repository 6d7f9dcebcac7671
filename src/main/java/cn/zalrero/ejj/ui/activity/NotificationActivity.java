package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * The member's messages.
 */
public class NotificationActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
