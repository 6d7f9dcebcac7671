/*
 * Builds two pages, the quotation first and the Q&A second. The Q&A fragment is tagged with the
 * renovation category, and both pages are handed to the pager adapter. The tab bar is linked to
 * the pager and then given its titles. The system back key is routed through the quotation page's
 * popup state, read via its static instance.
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
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.ui.fragment.AutoQuotFragment;
import cn.zalrero.ejj.ui.fragment.BaseFragment;
import cn.zalrero.ejj.ui.fragment.QAFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Renovation request: automatic quotation and Q&A, in two tabs.
 */
public class RenovateRequestActivity extends BaseActivity {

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

        titleCenter.setText(R.string.home_renovate_request);
        QAFragment qaFragment = new QAFragment();
        // The category is set on the fragment before the pager shows it.
        qaFragment.mAskCategory = Global.AskCategory.RENOVATE;
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new AutoQuotFragment());
        fragments.add(qaFragment);
        mViewPager.setAdapter(new HomeMenuPagerAdapter(getSupportFragmentManager(), fragments));
        // The tabs come from the pager, which has no titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Tab indexes follow the order the fragments were added, 0 for quotation and 1 for Q&A, so
        // reordering the list means changing these two lines too.
        mTabLayout.getTabAt(0).setText(R.string.auto_quot);
        mTabLayout.getTabAt(1).setText(R.string.renovate_qa);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a popup of the quotation form.
        if (mViewPager.getCurrentItem() == 0 && AutoQuotFragment.instance.isShowPopup()) {
            AutoQuotFragment.instance.hidePopup();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        // The title back view finishes at once, without the popup check that the system back key
        // gets.
        finish();
    }
}
