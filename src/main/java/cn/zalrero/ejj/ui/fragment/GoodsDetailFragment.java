/*
 * Hosts two pages, GoodsFragment and EvalFragment, in a ViewPager whose TabLayout carries two
 * custom tabs with text labels. init builds the page list and the adapter, links the tabs to the
 * pager, and then swaps the generated tabs for the custom pair. onPageSelected recolours the two
 * labels to mark the current page, and goToEval moves to the eval page and refreshes it. A static
 * instance is set when the view is created and cleared in onDestroy.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Set in onCreateView and nulled in onDestroy; other classes call goToEval through it.
     */
    public static GoodsDetailFragment instance;
    @BindView(R.id.vpg_detail)
    ViewPager mContentViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    private GoodsFragment mGoodsFragment;
    private EvalFragment mEvalFragment;
    private TabLayout.Tab mGoodsTab;
    private TabLayout.Tab mEvalTab;
    private List<BaseFragment> mFragments;

    private TextView mTxtGoods;
    private TextView mTxtEval;
    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    private View rootView;
    /**
     * Current page, 0 for goods and 1 for eval, updated by onPageSelected and goToEval.
     */
    private int mPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    private void init() {
        mFragments = new ArrayList<>();
        mGoodsFragment = new GoodsFragment();
        mEvalFragment = new EvalFragment();
        mFragments.add(mGoodsFragment);
        mFragments.add(mEvalFragment);
        // The adapter takes the child fragment manager of this fragment, so its pages live and go
        // with this fragment.
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getChildFragmentManager(), mFragments);
        // This fragment's listener recolours the tab labels, and it is registered before the
        // adapter is set.
        mContentViewPager.addOnPageChangeListener(this);
        mContentViewPager.setAdapter(mHomeMenuPagerAdapter);
        mContentViewPager.setCurrentItem(0);
        // setupWithViewPager builds tabs from the adapter. The lines below make the custom tabs,
        // and removeAllTabs then drops the generated ones so that only the custom pair sits at
        // positions 0 and 1.
        mTabLayout.setupWithViewPager(mContentViewPager);
        mGoodsTab = mTabLayout.newTab();
        mEvalTab = mTabLayout.newTab();
        mGoodsTab.setCustomView(R.layout.layout_tab_custom);
        mTxtGoods = mGoodsTab.getCustomView().findViewById(R.id.txt_target);
        mTxtGoods.setText(R.string.goods);
        // The goods label starts green and the eval label in the other colour, matching page 0
        // chosen above.
        mTxtGoods.setTextColor(getResources().getColor(R.color.colorGreen));
        mEvalTab.setCustomView(R.layout.layout_tab_custom);
        mTxtEval = mEvalTab.getCustomView().findViewById(R.id.txt_target);
        mTxtEval.setText(R.string.eval);
        mTxtEval.setTextColor(getResources().getColor(R.color.colorCost));
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mGoodsTab, 0);
        mTabLayout.addTab(mEvalTab, 1);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.colorGreen));
        // Keeps the selected tab and its indicator in step with swipes of the pager.
        mContentViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @OnClick({
            R.id.layout_back,
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                // The back control hands off to the activity's own back handling.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // Positions 0 and 1 swap the two colours; any other position leaves them as they are.
        switch (position) {
            case 0:
                mTxtGoods.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtEval.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 1:
                mTxtGoods.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtEval.setTextColor(getResources().getColor(R.color.colorGreen));
                break;
            default:
                break;
        }
    }

    public void goToEval() {
        mPosition = 1;
        // When the page changes, setCurrentItem also calls onPageSelected, which recolours the
        // labels.
        mContentViewPager.setCurrentItem(mPosition);
        // The eval page is refreshed even when it was already showing.
        mEvalFragment.refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handle keeps it from outliving this fragment.
        instance = null;
    }
}
