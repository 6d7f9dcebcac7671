package cn.zalrero.ejj.ui.activity;

/**
 * Goods found for a search keyword.
 */
public class SearchResultActivity extends BaseActivity {

    public static SearchResultActivity instance;
}
