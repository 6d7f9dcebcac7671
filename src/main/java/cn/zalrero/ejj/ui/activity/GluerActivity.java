package cn.zalrero.ejj.ui.activity;

/**
 * One gluer, who can be chosen as my gluer.
 */
public class GluerActivity extends BaseActivity {

}
