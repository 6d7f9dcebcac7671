package cn.zalrero.ejj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order. The pages have no titles; the screens replace
 * the tabs with their own views. The screens pass their lists of BaseFragment.
 */
public class HomeMenuPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public HomeMenuPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
