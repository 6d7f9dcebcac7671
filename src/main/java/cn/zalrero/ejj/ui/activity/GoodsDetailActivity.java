package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.ui.fragment.GoodsDetailFragment;

/**
 * Shows one goods: hosts GoodsDetailFragment (goods and evaluation tabs). Its fragments read the
 * goods id and whether it is bought by score from the static instance.
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Set in onCreate and null after onDestroy. Its fragments read the goods fields through it.
     */
    public static GoodsDetailActivity instance;
    public long mGoodsId;
    public boolean mbIsByScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        instance = this;
        // Callers pass the id as GoodsResult.getId(), a String.
        mGoodsId = NumberUtil.strToLong(getIntent().getStringExtra("extra_key_goods_id"));
        // False when the extra is absent.
        mbIsByScore = getIntent().getBooleanExtra("extra_key_is_by_score", false);
        // Both fields are set before the fragment is added, since it reads them through instance.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new GoodsDetailFragment()).commit();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
