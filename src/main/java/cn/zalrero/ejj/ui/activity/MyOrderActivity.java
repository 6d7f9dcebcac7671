/*
 * Shows the user's orders on five pages of a ViewPager, one OrderFragment per order state, with a
 * row of custom tabs above it. init builds the fragments in a fixed order (pending pay, pending
 * delivery, pending receive, pending eval, completed) and the tabs in the same order, so a page
 * position, a tab index and mTabIndex all name the same fragment. When a page is selected,
 * onPageSelected records its position, recolours the tab labels and calls refresh, which reloads
 * only the fragment at mTabIndex. A fragment can ask for the same reload through onRefresh.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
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
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.ui.fragment.BaseFragment;
import cn.zalrero.ejj.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * <br/>
 */

public class MyOrderActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, OrderFragment.OnOrderRefreshListener {
    /**
     * Holds the live activity from onCreate until onDestroy, which sets it back to null, so code
     * that reaches it through the class must check for null.
     */
    public static MyOrderActivity instance;
    @BindView(R.id.vpg_detail)
    ViewPager mContentViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    /**
     * Pages in position order; indexes 0 to 4 must match the tab order built in init and the cases
     * in refresh and onPageSelected.
     */
    private List<BaseFragment> mFragments;
    private OrderFragment mPendingPayOrderFragment;  // 待付款
    private OrderFragment mPendingDeliveryOrderFragment;  // 待发货
    private OrderFragment mPendingReceiveOrderFragment;  // 待收货
    private OrderFragment mPendingEvalOrderFragment;  // 待评价
    private OrderFragment mCompletedOrderFragment;  // 已完成
    /**
     * Label views inside each custom tab, kept so onPageSelected can recolour them without looking
     * them up again.
     */
    private TextView mTxtFirst;
    private TextView mTxtSecond;
    private TextView mTxtThird;
    private TextView mTxtFourth;
    private TextView mTxtFifth;
    private TabLayout.Tab mFirstTab;
    private TabLayout.Tab mSecondTab;
    private TabLayout.Tab mThirdTab;
    private TabLayout.Tab mFourthTab;
    private TabLayout.Tab mFifthTab;
    /**
     * Position of the current page, updated in onPageSelected; it starts at 0 to match
     * setCurrentItem(0) in init.
     */
    private int mTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Binding must come before init, which uses the bound pager, tab layout and title view.
        ButterKnife.bind(this);
        instance = this;
        init();
    }

    private void init() {
        titleCenter.setText(R.string.my_order);
        mPendingPayOrderFragment = new OrderFragment();
        mPendingPayOrderFragment.setOrderStatus(Global.OrderState.pending_pay); // 设置Order状态
        mPendingDeliveryOrderFragment = new OrderFragment();
        mPendingDeliveryOrderFragment.setOrderStatus(Global.OrderState.pending_delivery);
        mPendingReceiveOrderFragment = new OrderFragment();
        mPendingReceiveOrderFragment.setOrderStatus(Global.OrderState.pending_receive);
        mPendingEvalOrderFragment = new OrderFragment();
        mPendingEvalOrderFragment.setOrderStatus(Global.OrderState.pending_eval);
        mCompletedOrderFragment = new OrderFragment();
        mCompletedOrderFragment.setOrderStatus(Global.OrderState.completed);
        mFragments = new ArrayList<>();
        mFragments.add(mPendingPayOrderFragment);
        mFragments.add(mPendingDeliveryOrderFragment);
        mFragments.add(mPendingReceiveOrderFragment);
        mFragments.add(mPendingEvalOrderFragment);
        mFragments.add(mCompletedOrderFragment);
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getSupportFragmentManager(), mFragments);
        // This activity is registered as a page listener first, so onPageSelected updates
        // mTabIndex and the labels; the listener added at the end of init moves the tab selection.
        mContentViewPager.addOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one, so from page 0 that is pages 0 to
        // 2, and from page 2 all five.
        mContentViewPager.setOffscreenPageLimit(2);
        mContentViewPager.setAdapter(mHomeMenuPagerAdapter);
        mContentViewPager.setCurrentItem(0);
        // setupWithViewPager fills the tabs from the adapter and makes a tab tap change the page;
        // the tabs it creates are removed below and replaced with custom ones.
        mTabLayout.setupWithViewPager(mContentViewPager);
        mFirstTab = mTabLayout.newTab();
        mSecondTab = mTabLayout.newTab();
        mThirdTab = mTabLayout.newTab();
        mFourthTab = mTabLayout.newTab();
        mFifthTab = mTabLayout.newTab();
        // Each tab inflates the same layout, and its txt_target label is found inside it; only the
        // first label starts green, because page 0 is current.
        mFirstTab.setCustomView(R.layout.layout_order_tab_custom);
        mTxtFirst = mFirstTab.getCustomView().findViewById(R.id.txt_target);
        mTxtFirst.setText(R.string.pending_pay);
        mTxtFirst.setTextColor(getResources().getColor(R.color.colorGreen));
        mSecondTab.setCustomView(R.layout.layout_order_tab_custom);
        mTxtSecond = mSecondTab.getCustomView().findViewById(R.id.txt_target);
        mTxtSecond.setText(R.string.pending_delivery);
        mTxtSecond.setTextColor(getResources().getColor(R.color.colorCost));
        mThirdTab.setCustomView(R.layout.layout_order_tab_custom);
        mTxtThird = mThirdTab.getCustomView().findViewById(R.id.txt_target);
        mTxtThird.setText(R.string.pending_receive);
        mTxtThird.setTextColor(getResources().getColor(R.color.colorCost));
        mFourthTab.setCustomView(R.layout.layout_order_tab_custom);
        mTxtFourth = mFourthTab.getCustomView().findViewById(R.id.txt_target);
        mTxtFourth.setText(R.string.pending_eval);
        mTxtFourth.setTextColor(getResources().getColor(R.color.colorCost));
        mFifthTab.setCustomView(R.layout.layout_order_tab_custom);
        mTxtFifth = mFifthTab.getCustomView().findViewById(R.id.txt_target);
        mTxtFifth.setText(R.string.completed);
        mTxtFifth.setTextColor(getResources().getColor(R.color.colorCost));
        // Drops the tabs that setupWithViewPager made, then adds the five custom tabs at explicit
        // positions 0 to 4 so they line up with mFragments.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mFirstTab, 0);
        mTabLayout.addTab(mSecondTab, 1);
        mTabLayout.addTab(mThirdTab, 2);
        mTabLayout.addTab(mFourthTab, 3);
        mTabLayout.addTab(mFifthTab, 4);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorGreen));
        // Moves the tab selection and indicator as the user swipes between pages.
        mContentViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    /**
     * Reloads only the fragment on the current page. Any index other than 0 to 3 falls to the
     * default, so position 4 reloads the completed-orders fragment. For example, after a swipe to
     * page 2, mTabIndex is 2 and mPendingReceiveOrderFragment.refresh() runs.
     */
    public void refresh() {
        switch (mTabIndex) { // 刷新当前TAB页
            case 0:
                mPendingPayOrderFragment.refresh(); // 待付款
                break;
            case 1:
                mPendingDeliveryOrderFragment.refresh(); // 待发货
                break;
            case 2:
                mPendingReceiveOrderFragment.refresh(); // 待收货
                break;
            case 3:
                mPendingEvalOrderFragment.refresh(); // 待评价
                break;
            default:
                mCompletedOrderFragment.refresh(); // 已完成
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Stores the position first because refresh reads mTabIndex. It then colours only the selected
     * label green and the rest colorCost. A position outside 0 to 4 matches no case and leaves the
     * colours unchanged, but refresh still runs.
     */
    @Override
    public void onPageSelected(int position) {
        mTabIndex = position;
        switch (position) { // 设置Tab状态
            case 0:
                mTxtFirst.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtSecond.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtThird.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFourth.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFifth.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 1:
                mTxtFirst.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtSecond.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtThird.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFourth.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFifth.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 2:
                mTxtFirst.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtSecond.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtThird.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtFourth.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFifth.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 3:
                mTxtFirst.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtSecond.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtThird.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFourth.setTextColor(getResources().getColor(R.color.colorGreen));
                mTxtFifth.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 4:
                mTxtFirst.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtSecond.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtThird.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFourth.setTextColor(getResources().getColor(R.color.colorCost));
                mTxtFifth.setTextColor(getResources().getColor(R.color.colorGreen));
                break;
        }
        refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The reload goes to whichever fragment is current, which need not be the fragment that asked.
     */
    @Override
    public void onRefresh() {
        refresh();
    }
}
