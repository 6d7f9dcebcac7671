package cn.zalrero.ejj.ui.activity;

/**
 * The member's messages.
 */
public class NotificationActivity extends BaseActivity {

}
