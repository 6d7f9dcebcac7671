package cn.zalrero.ejj.ui.activity;

/**
 * The e-glue shop: glue goods by category.
 */
public class GlueShopActivity extends BaseActivity {

    public static GlueShopActivity instance;
}
