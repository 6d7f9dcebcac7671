/*
 * Hosts a two-page pager for price asks: the submit page at index 0 and the list page at index 1.
 * Each time the view is created, both pages are built anew. If the network is available, a spinner
 * is shown and AskApi is queried. When that call succeeds, the reply picks which page to show, and
 * the spinner is dismissed on success or failure. The static instance lets other code switch pages
 * or reach the submit page's popups, and mPosition records the page last chosen through goToList
 * or goToSubmit.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.model.GetAskPriceResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class AutoQuotFragment extends BaseFragment
        implements AskApi.OnGetAskPriceResponseListener {
    /**
     * Reassigned on every onCreateView, so callers reach the fragment whose view was created most
     * recently.
     */
    public static AutoQuotFragment instance;
    /**
     * Page order matters: index 0 is the submit page and index 1 the list page, matching the
     * numbers used in goToSubmit and goToList.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    private AutoQuotSubmitFragment mAutoQuotSubmitFragment;
    private AutoQuotListFragment mAutoQuotListFragment;
    AskApi mAskApi;
    /**
     * Starts at 0 to match setCurrentItem(0) in init; hidePopup and isShowPopup act only while it
     * is 0.
     */
    private int mPosition = 0;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        // init uses viewPager, so ButterKnife.bind must run first or viewPager would still be
        // null.
        init();
        return rootView;
    }

    private void init() {
        // A recreated view starts the page list afresh.
        mFragments.clear();
        mAutoQuotSubmitFragment = new AutoQuotSubmitFragment();
        mAutoQuotListFragment = new AutoQuotListFragment();
        mFragments.add(mAutoQuotSubmitFragment);
        mFragments.add(mAutoQuotListFragment);

        // The child fragment manager is used because the pages live inside this fragment.
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mHomeMenuPagerAdapter);
        viewPager.setCurrentItem(0);

        mAskApi = new AskApi();
        // The listener is registered before getAskPrice is called, so the reply is routed back to
        // this fragment.
        mAskApi.setOnGetAskPriceResponseListener(this);

        // Without network, no request or spinner is started, and the pager stays on the submit
        // page.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mAskApi.getAskPrice();
        }
    }

    public void goToList() {
        viewPager.setCurrentItem(1);
        mPosition = 1;
    }

    public void goToSubmit() {
        viewPager.setCurrentItem(0);
        mPosition = 0;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Closes whichever of the submit page's two popups are open, passing 400 to each hide call;
     * does nothing on the list page or when no submit fragment instance exists.
     */
    public void hidePopup() {
        if(mPosition == 0 && AutoQuotSubmitFragment.instance != null) {
            if (AutoQuotSubmitFragment.instance.isPopupHouseTypeVisible()) {
                AutoQuotSubmitFragment.instance.hidePopupHouseType(400);
            }
            if (AutoQuotSubmitFragment.instance.isPopupDistrictVisible()) {
                AutoQuotSubmitFragment.instance.hidePopupDistrict(400);
            }
        }
    }

    /**
     * The instance null check comes before the popup queries, so asking on page 0 before the
     * submit page exists returns false rather than throwing.
     */
    public boolean isShowPopup() {
        return mPosition == 0 && AutoQuotSubmitFragment.instance != null &&
                (AutoQuotSubmitFragment.instance.isPopupHouseTypeVisible() ||
                AutoQuotSubmitFragment.instance.isPopupDistrictVisible());
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A result value equal to "error" shows the submit page; any other value shows the list page
     * and sets mPosition to 1.
     */
    @Override
    public void onGetAskPriceSuccess(GetAskPriceResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        if(result.getResult().equals("error")){
            goToSubmit();
        }else {
            goToList();
        }
    }

    /**
     * The current page is left unchanged; the toast falls back to a fixed text when the result or
     * its message is null.
     */
    @Override
    public void onGetAskPriceFailure(GetAskPriceResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result != null && result.getMessage() != null? result.getMessage():"GetAskPriceResult api failure", Toast.LENGTH_SHORT).show();
    }
}
