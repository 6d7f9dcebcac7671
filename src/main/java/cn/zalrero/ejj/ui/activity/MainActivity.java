/*
 * Hosts the app's four main screens as ViewPager pages tied to a TabLayout whose tabs use a custom
 * view with an icon and a label. When a page is selected, onPageSelected shows the "on" icon and
 * green label for that tab and the "off" icon and cost colour for the others, and refreshes the
 * cart, VIP or mine screen as it comes into view. mTabIndex records the current tab, and
 * onBackPressed uses it to back out in steps: first inside the home or cart fragment, then to the
 * first tab, and finally to an exit confirmation dialog. Between onStart and onStop the activity
 * takes EventBus events and shows or hides a cart count badge on the second tab.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;
import cn.zalrero.ejj.event.BaseEvent;
import cn.zalrero.ejj.event.UpdateCartCountEvent;
import cn.zalrero.ejj.ui.fragment.BaseFragment;
import cn.zalrero.ejj.ui.fragment.CartFragment;
import cn.zalrero.ejj.ui.fragment.MainFragment;
import cn.zalrero.ejj.ui.fragment.MineFragment;
import cn.zalrero.ejj.ui.fragment.VIPFragment;
import cn.zalrero.ejj.ui.view.MessageDialog;

import com.m7.imkfsdk.utils.FaceConversionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, MessageDialog.OnMessageListener {
    /**
     * Assigned only at the end of onCreate, after initView, so it is still null while the tabs and
     * pager are being built.
     */
    public static MainActivity instance = null;
    /**
     * Position of the current tab. The tab-selected listener, goToHome, goToCart and onBackPressed
     * write it. onBackPressed and onResume read it.
     */
    private int mTabIndex = 0;
    @BindView(R.id.vpage_home)
    public ViewPager mContentViewpager;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    /**
     * The order in which initView adds the fragments fixes the page positions 0 to 3 that
     * onPageSelected, goToHome, goToCart and onBackPressed rely on.
     */
    private List<BaseFragment> mFragments;

    private MainFragment mMainFragment;
    private CartFragment mCartFragment;
    private VIPFragment mVipFragment;
    private MineFragment mMineFragment;

    /**
     * Each tab keeps its image and text views so that onPageSelected can restyle all four tabs
     * without looking them up again.
     */
    private TabLayout.Tab mFirstTab;
    private ImageView mFirstImage;
    private TextView mFirstText;
    private TabLayout.Tab mSecondTab;
    private ImageView mSecondImage;
    private TextView mSecondText;
    private TabLayout.Tab mThirdTab;
    private ImageView mThirdImage;
    private TextView mThirdText;
    private TabLayout.Tab mFourthTab;
    private ImageView mFourthImage;
    private TextView mFourthText;
    @BindView(R.id.tabs)
    public TabLayout mTabLayout;
    /**
     * Created once in initView. The message handler attaches it to the second tab's view only when
     * a nonzero cart count arrives.
     */
    private QBadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //预加载表情
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread, which starts before setContentView, so building the
                // layout does not wait for this loading. It is given the application context.
                FaceConversionUtil.getInstace().getFileText(getApplicationContext());
            }
        }).start();

        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so the ViewPager and TabLayout fields are found.
        // initView uses both of them straight away.
        ButterKnife.bind(this);
        initView();
        instance = this;
    }

    public void initView() {
        badgeView = new QBadgeView(this);

        mMainFragment = new MainFragment();
        mCartFragment = new CartFragment();
        mVipFragment = new VIPFragment();
        mMineFragment = new MineFragment();
        mFragments = new ArrayList<>();

        mFragments.add(mMainFragment);
        mFragments.add(mCartFragment);
        mFragments.add(mVipFragment);
        mFragments.add(mMineFragment);

        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getSupportFragmentManager(), mFragments);
        mContentViewpager.addOnPageChangeListener(this);
        // With a limit of 2 and four pages, page 0 keeps pages 1 and 2 alive, while page 3 can be
        // destroyed until the user comes near it.
        mContentViewpager.setOffscreenPageLimit(2);
        mContentViewpager.setAdapter(mHomeMenuPagerAdapter);
        // The pager starts at page 0. The first tab's "on" icon and green label are set by hand
        // below so the tabs start out matching that page.
        mContentViewpager.setCurrentItem(0);
        // The tabs that setupWithViewPager creates from the adapter are later removed by
        // removeAllTabs and replaced with the custom tabs.
        mTabLayout.setupWithViewPager(mContentViewpager);

        // Every tab inflates custom_tab_main and finds its icon under imgtarget and its label
        // under txttarget. Only the first tab starts in the "on" state.
        mFirstTab = mTabLayout.newTab();
        mFirstTab.setCustomView(R.layout.custom_tab_main);
        mFirstImage = mFirstTab.getCustomView().findViewById(R.id.imgtarget);
        mFirstImage.setImageResource(R.mipmap.main_home_on);

        mFirstText = mFirstTab.getCustomView().findViewById(R.id.txttarget);
        mFirstText.setText(R.string.home);
        mFirstText.setTextColor(getResources().getColor(R.color.colorGreen));

        mSecondTab = mTabLayout.newTab();
        mSecondTab.setCustomView(R.layout.custom_tab_main);
        mSecondImage = mSecondTab.getCustomView().findViewById(R.id.imgtarget);
        mSecondImage.setImageResource(R.mipmap.main_buy_off);
        mSecondText = mSecondTab.getCustomView().findViewById(R.id.txttarget);
        mSecondText.setText(R.string.cart);
        mSecondText.setTextColor(getResources().getColor(R.color.colorCost));

        mThirdTab = mTabLayout.newTab();
        mThirdTab.setCustomView(R.layout.custom_tab_main);
        mThirdImage = mThirdTab.getCustomView().findViewById(R.id.imgtarget);
        mThirdImage.setImageResource(R.mipmap.main_vip_off);
        mThirdText = mThirdTab.getCustomView().findViewById(R.id.txttarget);
        mThirdText.setText(R.string.vip_shopper);
        mThirdText.setTextColor(getResources().getColor(R.color.colorCost));

        mFourthTab = mTabLayout.newTab();
        mFourthTab.setCustomView(R.layout.custom_tab_main);
        mFourthImage = mFourthTab.getCustomView().findViewById(R.id.imgtarget);
        mFourthImage.setImageResource(R.mipmap.main_mine_off);
        mFourthText = mFourthTab.getCustomView().findViewById(R.id.txttarget);
        mFourthText.setText(R.string.mine);
        mFourthText.setTextColor(getResources().getColor(R.color.colorCost));

        // The custom tabs are added at positions 0 to 3, which matches the fragment order, so tab
        // position and page position are the same.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mFirstTab, 0);
        mTabLayout.addTab(mSecondTab, 1);
        mTabLayout.addTab(mThirdTab, 2);
        mTabLayout.addTab(mFourthTab, 3);

        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorGreen));
        // Keeps the selected tab and its indicator in step when the user swipes between pages.
        mContentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This listener is how a swipe or a tab tap updates mTabIndex, because
                // onPageSelected never writes it.
                mTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MainActivity.instance, "" + mTabIndex, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every case sets only the chosen tab's icon to "on" and its label to green, and resets
        // the other three. For example, position 2 gives main_vip_on and a green third label, and
        // the other tabs get their "off" icons and the cost colour.
        switch (position) {
            case 0:
                mFirstImage.setImageResource(R.mipmap.main_home_on);
                mSecondImage.setImageResource(R.mipmap.main_buy_off);
                mThirdImage.setImageResource(R.mipmap.main_vip_off);
                mFourthImage.setImageResource(R.mipmap.main_mine_off);

                mFirstText.setTextColor(getResources().getColor(R.color.colorGreen));
                mSecondText.setTextColor(getResources().getColor(R.color.colorCost));
                mThirdText.setTextColor(getResources().getColor(R.color.colorCost));
                mFourthText.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 1:
                // The cart is reached through CartFragment's static instance, while the VIP and
                // mine pages below use the fields created in initView.
                CartFragment.instance.refresh();

                mFirstImage.setImageResource(R.mipmap.main_home_off);
                mSecondImage.setImageResource(R.mipmap.main_buy_on);
                mThirdImage.setImageResource(R.mipmap.main_vip_off);
                mFourthImage.setImageResource(R.mipmap.main_mine_off);

                mFirstText.setTextColor(getResources().getColor(R.color.colorCost));
                mSecondText.setTextColor(getResources().getColor(R.color.colorGreen));
                mThirdText.setTextColor(getResources().getColor(R.color.colorCost));
                mFourthText.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 2:
                mVipFragment.onRefresh();

                mFirstImage.setImageResource(R.mipmap.main_home_off);
                mSecondImage.setImageResource(R.mipmap.main_buy_off);
                mThirdImage.setImageResource(R.mipmap.main_vip_on);
                mFourthImage.setImageResource(R.mipmap.main_mine_off);

                mFirstText.setTextColor(getResources().getColor(R.color.colorCost));
                mSecondText.setTextColor(getResources().getColor(R.color.colorCost));
                mThirdText.setTextColor(getResources().getColor(R.color.colorGreen));
                mFourthText.setTextColor(getResources().getColor(R.color.colorCost));
                break;
            case 3:
                mMineFragment.onRefresh();

                mFirstImage.setImageResource(R.mipmap.main_home_off);
                mSecondImage.setImageResource(R.mipmap.main_buy_off);
                mThirdImage.setImageResource(R.mipmap.main_vip_off);
                mFourthImage.setImageResource(R.mipmap.main_mine_on);

                mFirstText.setTextColor(getResources().getColor(R.color.colorCost));
                mSecondText.setTextColor(getResources().getColor(R.color.colorCost));
                mThirdText.setTextColor(getResources().getColor(R.color.colorCost));
                mFourthText.setTextColor(getResources().getColor(R.color.colorGreen));
                break;
            // The adapter holds four pages, so only positions 0 to 3 change anything.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void goToHome() {
        // Moves the pager only when it is not already on page 0. mTabIndex is then set to 0
        // whether or not it moved.
        if (mTabIndex != 0) {
            mContentViewpager.setCurrentItem(0);
        }
        mTabIndex = 0;
    }

    public void goToCart() {
        // Same pattern as goToHome, for the cart page at position 1.
        if (mTabIndex != 1) {
            mContentViewpager.setCurrentItem(1);
        }
        mTabIndex = 1;
    }

    @Override
    public void onBackPressed() {
        // Each back press takes the first step that applies. For example, on the cart tab with
        // getPosition() at 0, the press goes to page 0 and sets mTabIndex to 0. The next press,
        // with the home fragment's getPosition() also at 0, opens the exit dialog.
        if (mTabIndex == 0 && MainFragment.instance.getPosition() > 0) {
            MainFragment.instance.goToHome();
        } else if (mTabIndex == 1 && CartFragment.instance.getPosition() > 0) {
            CartFragment.instance.goToList();
        } else if (mTabIndex != 0) {
            mContentViewpager.setCurrentItem(0);
            mTabIndex = 0;
        } else {
            // The activity is passed as the dialog's listener, so confirming the dialog leads to
            // onMessageOkClick.
            MessageDialog dlg = new MessageDialog(this, getString(R.string.app_exit), getString(R.string.do_you_want_to_exit), this);
            dlg.show();
        }
    }

    @Override
    public void onMessageOkClick() {
        // Calls the superclass back handling that the override above holds back, and then plays
        // the slide-out transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart reloads on resume only when the cart tab is the current one.
        if (mTabIndex == 1) {
            CartFragment.instance.refresh();
        }
    }

    //Start EventBus
    @Override
    public void onStart() {
        super.onStart();
        // Registration stays in force until onStop, so cart count events sent while the activity
        // is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler changes the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof UpdateCartCountEvent) {
            UpdateCartCountEvent event = (UpdateCartCountEvent) baseEvent;
            // A count of 0 hides the badge. Any other count binds the badge to the second tab's
            // custom view, offset by -2 horizontally and 0 vertically, and shows the number.
            if (event.count == 0) {
                badgeView.hide(true);
            } else {
                badgeView.bindTarget(mSecondTab.getCustomView()).setGravityOffset(-2,0,true).setBadgeNumber(event.count);
            }
        }
    }

}
