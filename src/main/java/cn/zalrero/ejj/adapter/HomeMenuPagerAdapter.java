package cn.zalrero.ejj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zalrero.ejj.ui.fragment.BaseFragment;

import java.util.List;

/**
 * One page per fragment of the list, in list order. The pages have no titles; the screens replace
 * the tabs with their own views.
 */
public class HomeMenuPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public HomeMenuPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment exists yet for the position. Once created, a page keeps its
        // fragment even if the list entry is replaced.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size.
        return mFragments.size();
    }
}
