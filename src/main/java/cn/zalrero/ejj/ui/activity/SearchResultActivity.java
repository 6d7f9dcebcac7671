package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Goods found for a search keyword.
 */
public class SearchResultActivity extends BaseActivity {

    public static SearchResultActivity instance;

    @Override
    public void onClick(View v) {
    }
}
