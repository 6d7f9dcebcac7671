package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Shows one article or notice.
 */
public class ArticleActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
