/*
 * Hosts two pages, the gluer search page and the user's own gluers, in a pager with matching tabs.
 * Back presses go first to the search page's popup, and the title back view closes the screen.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;
import cn.zalrero.ejj.ui.fragment.BaseFragment;
import cn.zalrero.ejj.ui.fragment.LookingFragment;
import cn.zalrero.ejj.ui.fragment.MyGluerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Look at construction: the gluers by region and my gluers, in two tabs.
 */
public class LookConstructionActivity extends BaseActivity {

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vpg_content)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        ButterKnife.bind(this);

        titleCenter.setText(R.string.home_look_construction);
        List<BaseFragment> fragments = new ArrayList<>();
        // The order here fixes the tab indexes: page 0 is the search page and page 1 is my gluers.
        fragments.add(new LookingFragment());
        fragments.add(new MyGluerFragment());
        mViewPager.setAdapter(new HomeMenuPagerAdapter(getSupportFragmentManager(), fragments));
        // The tabs come from the pager, which has no titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles must be set after setupWithViewPager, which rebuilds the tabs from the pager's
        // adapter.
        mTabLayout.getTabAt(0).setText(R.string.look_gluer);
        mTabLayout.getTabAt(1).setText(R.string.my_gluer);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the region popup of the gluer page.
        if (mViewPager.getCurrentItem() == 0 && LookingFragment.instance.isPopupVisible()) {
            LookingFragment.instance.hidePopup(400);
        } else {
            // In any other case, back goes to the inherited handling.
            super.onBackPressed();
        }
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        // Only title_back is bound here, so every click finishes the screen.
        finish();
    }
}
