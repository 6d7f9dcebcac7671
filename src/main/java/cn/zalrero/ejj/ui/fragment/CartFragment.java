/*
 * Hosts the two cart pages in a ViewPager, the item list at index 0 and the management page at
 * index 1, and switches between them on request. Each view creation publishes the fragment through
 * the static instance so child pages can reach it. mPosition records the page chosen through
 * goToList or goToManagement.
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

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {

    /**
     * Reassigned on every onCreateView; CartListFragment uses it to open the management page.
     */
    public static CartFragment instance;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CartListFragment mCartListFragment;

    private CartManagementFragment mCartManagementFragment;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;

    private List<BaseFragment> mFragments;

    /**
     * Updated only by goToList and goToManagement, not by swipes in the pager.
     */
    private int mPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    /**
     * The order of the add calls fixes the page indices that goToList and goToManagement use.
     */
    private void init() {
        mCartListFragment = new CartListFragment();
        mCartManagementFragment = new CartManagementFragment();
        mFragments = new ArrayList<>();
        mFragments.add(mCartListFragment);
        mFragments.add(mCartManagementFragment);
        // The child fragment manager keeps the nested pages tied to this fragment's lifecycle.
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mHomeMenuPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Each switch also refreshes the page it shows, so its data is reloaded on every visit.
     */
    public void goToList() {
        viewPager.setCurrentItem(0);
        mPosition = 0;
        mCartListFragment.refresh();
    }

    public void goToManagement() {
        viewPager.setCurrentItem(1);
        mPosition = 1;
        mCartManagementFragment.refresh();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A refresh always returns to the list page and reloads it.
     */
    public void refresh() {
        goToList();
    }
}
