package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Search screen: a keyword field and the recent keywords.
 */
public class SearchActivity extends BaseActivity {

    public static SearchActivity instance;

    @Override
    public void onClick(View v) {
    }
}
