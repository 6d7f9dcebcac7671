package cn.zalrero.ejj.ui.activity;

/**
 * Shows one goods: hosts GoodsDetailFragment (goods and evaluation tabs).
 */
public class GoodsDetailActivity extends BaseActivity {

    public static GoodsDetailActivity instance;
    public long mGoodsId;
    public boolean mbIsByScore;
}
