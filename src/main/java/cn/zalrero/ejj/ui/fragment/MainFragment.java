/*
 * Holds a two-page ViewPager, with home at index 0 and pay success at index 1, and exposes itself
 * through a static field. mPosition records the page chosen through goToHome or goToPaySuccess,
 * which are the only methods that change it.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;
import cn.zalrero.ejj.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Set on each view creation so other screens can switch pages.
     */
    public static MainFragment instance;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    private HomeFragment mHomeFragment;
    private PaySuccessFragment mPaySuccessFragment;
    private List<BaseFragment> mFragments;
    private int mPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        instance = this;

        init();

        return view;
    }

    /**
     * The order of mFragments sets the page indices that goToHome and goToPaySuccess use.
     */
    private void init() {
        mHomeFragment = new HomeFragment();
        mPaySuccessFragment = new PaySuccessFragment();

        mFragments = new ArrayList<>();
        mFragments.add(mHomeFragment);
        mFragments.add(mPaySuccessFragment);
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mHomeMenuPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns only what the two go-to methods recorded, so swipes are not reflected.
     */
    public int getPosition() {
        return mPosition;
    }

    public void goToHome() {
        viewPager.setCurrentItem(0);
        mPosition = 0;
    }

    /**
     * Asks the activity to go home first, which requires MainActivity.instance to be set, and then
     * shows page 1.
     */
    public void goToPaySuccess() {
        MainActivity.instance.goToHome();
        viewPager.setCurrentItem(1);
        mPosition = 1;
    }

    @Override
    public void onClick(View v) {

    }
}
