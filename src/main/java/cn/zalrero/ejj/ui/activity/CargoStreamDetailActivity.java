package cn.zalrero.ejj.ui.activity;

/**
 * An order's shipment: company, number and its timeline.
 */
public class CargoStreamDetailActivity extends BaseActivity {

}
