package cn.zalrero.ejj.ui.activity;

/**
 * The points shop: goods bought with score.
 */
public class BuyPointsActivity extends BaseActivity {

}
