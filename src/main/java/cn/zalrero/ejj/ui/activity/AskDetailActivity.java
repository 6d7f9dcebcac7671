package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * One question with its replies.
 */
public class AskDetailActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
