package cn.zalrero.ejj.ui.activity;

/**
 * Shows one article or notice.
 */
public class ArticleActivity extends BaseActivity {

}
