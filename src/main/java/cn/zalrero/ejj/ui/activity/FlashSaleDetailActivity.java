/*
 * Shows a two-page detail screen: a ViewPager holding a GoodsFragment and a CartListFragment, tied
 * to a TabLayout with custom tab views. The selected tab's label is coloured colorGreen and the
 * other colorCost. onPageSelected swaps these colours as the pages change. The static mInstance
 * points at the live activity until onDestroy.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;
import cn.zalrero.ejj.ui.fragment.BaseFragment;
import cn.zalrero.ejj.ui.fragment.CartListFragment;
import cn.zalrero.ejj.ui.fragment.GoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vpg_detail)
    ViewPager mContentViewPager;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    private List<BaseFragment> mFragments;
    private View rootView;
    private GoodsFragment mGoodsFragment;
    private CartListFragment mEvalFragment;
    private TabLayout.Tab mGoodsTab;
    private TabLayout.Tab mEvalTab;
    private TextView mTxtGoods;
    private TextView mTxtEval;
    /**
     * Last page index reported by onPageSelected; starts at 0 to match the first page.
     */
    private int mPosition = 0;

    public static FlashSaleDetailActivity mInstance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide transition is set before the content is laid out.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_flashsale_detail);
        ButterKnife.bind(this);

        initView();
        mInstance = this;
    }

    private void initView(){
        mFragments = new ArrayList<>();
        mGoodsFragment = new GoodsFragment();
        mEvalFragment = new CartListFragment();
        mFragments.add(mGoodsFragment);
        mFragments.add(mEvalFragment);

        // The order of the fragment list fixes page positions 0 and 1, which match the tab indices
        // added below and the cases in onPageSelected.
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getSupportFragmentManager(), mFragments);
        mContentViewPager.addOnPageChangeListener(this);
        mContentViewPager.setAdapter(mHomeMenuPagerAdapter);
        mContentViewPager.setCurrentItem(0);

        // setupWithViewPager fills the tabs from the adapter; they are removed further down and
        // replaced by the custom tabs, so a TabLayoutOnPageChangeListener is added at the end to
        // keep the selection in step with swipes.
        mTabLayout.setupWithViewPager(mContentViewPager);

        mGoodsTab = mTabLayout.newTab();
        mEvalTab = mTabLayout.newTab();
        mGoodsTab.setCustomView(R.layout.layout_tab_custom);
        mTxtGoods = mGoodsTab.getCustomView().findViewById(R.id.txt_target);
        mTxtGoods.setText(R.string.goods);
        // The starting colours match page 0, because onPageSelected is not called for the initial
        // item.
        mTxtGoods.setTextColor(getResources().getColor(R.color.colorGreen));
        mEvalTab.setCustomView(R.layout.layout_tab_custom);
        mTxtEval = mEvalTab .getCustomView().findViewById(R.id.txt_target);
        mTxtEval.setText(R.string.eval);
        mTxtEval.setTextColor(getResources().getColor(R.color.colorCost));

        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mGoodsTab, 0);
        mTabLayout.addTab(mEvalTab, 1);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorGreen));
        mContentViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @OnClick({R.id.id_back})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.id_back:
                // Goes through onBackPressed rather than finish, so the back button acts like the
                // system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // Positions other than 0 and 1 leave both colours unchanged.
        switch (position) {
            case 0:
                mTxtGoods.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtEval.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 1:
                mTxtGoods.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtEval.setTextColor(getResources().getColor(R.color.colorGreen));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mInstance = null;
    }
}
