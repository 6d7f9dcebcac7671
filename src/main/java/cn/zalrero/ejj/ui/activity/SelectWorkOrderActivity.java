package cn.zalrero.ejj.ui.activity;

/**
 * Chooses the category of a new work order.
 */
public class SelectWorkOrderActivity extends BaseActivity {

    public static boolean mbIsPopup;
}
