package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * The e-glue shop: glue goods by category.
 */
public class GlueShopActivity extends BaseActivity {

    public static GlueShopActivity instance;

    @Override
    public void onClick(View v) {
    }
}
