package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Shows one goods: hosts GoodsDetailFragment (goods and evaluation tabs).
 */
public class GoodsDetailActivity extends BaseActivity {

    public static GoodsDetailActivity instance;
    public long mGoodsId;
    public boolean mbIsByScore;

    @Override
    public void onClick(View v) {
    }
}
