package cn.zalrero.ejj.ui.activity;

/**
 * Search screen: a keyword field and the recent keywords.
 */
public class SearchActivity extends BaseActivity {

    public static SearchActivity instance;
}
