package cn.zalrero.ejj.ui.activity;

/**
 * One question with its replies.
 */
public class AskDetailActivity extends BaseActivity {

}
