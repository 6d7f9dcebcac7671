package cn.zalrero.ejj.ui.activity;

/**
 * Look at construction: the gluers by region and my gluers.
 */
public class LookConstructionActivity extends BaseActivity {

}
