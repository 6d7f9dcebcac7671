/*
 * Shows a VIP page whose layout depends on whether the current user is a VIP, and opens the VIP
 * feature screens from its buttons. onRefresh hides everything, shows a spinner and asks
 * GetIfVipApi. A success reply shows the VIP layout and requests GetMyVipApi. A failure reply
 * shows the non-VIP layout and requests GetVipHomeApi. Either of those replies dismisses the
 * spinner, shows the banner slider and fills it through initBanner; the VIP reply also fills the
 * profile and the notice flipper, while the home reply fills the goods grid. The API objects are
 * created in onCreateView, so onRefresh only works after it, and onDestroy detaches all three
 * listeners.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.VipGoodsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetIfVipApi;
import cn.zalrero.ejj.http.api.GetMyVipApi;
import cn.zalrero.ejj.http.api.GetVipHomeApi;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetMyVipResult;
import cn.zalrero.ejj.http.model.GetVipHomeResult;
import cn.zalrero.ejj.http.model.HomeNoticeResult;
import cn.zalrero.ejj.ui.activity.ArticleActivity;
import cn.zalrero.ejj.ui.activity.VIPAnnounceActivity;
import cn.zalrero.ejj.ui.activity.VIPBonusActivity;
import cn.zalrero.ejj.ui.activity.VIPCashHelperActivity;
import cn.zalrero.ejj.ui.activity.VIPCommissionActivity;
import cn.zalrero.ejj.ui.activity.VIPInqueryListActivity;
import cn.zalrero.ejj.ui.activity.VIPReceiptActivity;
import cn.zalrero.ejj.ui.activity.VIPShareActivity;
import cn.zalrero.ejj.ui.activity.VIPTeamActivity;
import cn.zalrero.ejj.ui.activity.WebViewActivity;
import cn.zalrero.ejj.ui.activity._VIPOrderActivity;
import cn.zalrero.ejj.ui.view.CircleImageView;
import cn.zalrero.ejj.ui.view.CustomSliderLayout;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.List;

public class VIPFragment extends BaseFragment
        implements GetIfVipApi.OnGetIfVipListener, GetVipHomeApi.OnGetVipHomeListener, GetMyVipApi.OnGetMyVipListener {
    @BindView(R.id.img_profile)
    CircleImageView img_profile;
    @BindView(R.id.slider)
    CustomSliderLayout slider;
    @BindView(R.id.pagerIndicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.layout_slider)
    View layoutSlider;
    /**
     * The two alternative bodies of the page; after a VIP check the callbacks make exactly one of
     * them visible.
     */
    LinearLayout layoutNoVIP;
    LinearLayout layoutYesVIP;
    @BindView(R.id.vw_message)
    ViewFlipper vwNotice;
    @BindView(R.id.vip_name)
    TextView tvVipName;
    @BindView(R.id.vip_catename)
    TextView tvVipCateName;
    @BindView(R.id.vip_mastername)
    TextView tvVipMasterName;
    @BindView(R.id.lst_goods)
    ExpandableGridView lst_goods;

    /**
     * Replaced by whichever banner reply arrives last; its indexes line up with slider positions
     * because initBanner adds one slide per entry in list order.
     */
    List<BannerResult> mBannerList;
    /**
     * Set by refreshNotice; its indexes match the flipper's children, one TextView per notice in
     * the same order.
     */
    List<HomeNoticeResult> mNoticeList;

    GetIfVipApi mGetIfVipApi;
    GetMyVipApi mGetMyVipApi;
    GetVipHomeApi mGetVipHomeApi;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_vip, container, false);

        ButterKnife.bind(this, mFragmentView);

        layoutNoVIP = mFragmentView.findViewById(R.id.no_vip);
        layoutYesVIP = mFragmentView.findViewById(R.id.yes_vip);
        // Everything starts hidden and stays hidden until a VIP check answers.
        layoutNoVIP.setVisibility(View.GONE);
        layoutYesVIP.setVisibility(View.GONE);
        layoutSlider.setVisibility(View.GONE);
        lst_goods.setExpanded(true);
        // The slider's built-in indicator is hidden and the layout's own pagerIndicator is
        // attached in its place.
        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        slider.setCustomIndicator(pagerIndicator);
        slider.removeAllSliders();
        // Layout-level click handler: it looks up the banner under the current slide and opens its
        // URL with an ACTION_VIEW intent.
        slider.setClickListener(new CustomSliderLayout.ClickListener() {
            @Override
            public void OnClick() {
                if (mBannerList != null) {
                    // The current position is used as a list index, which holds because initBanner
                    // adds slides in list order.
                    BannerResult banner = mBannerList.get(slider.getCurrentPosition());
                    // Only a non-empty, valid URL is opened; an exception from startActivity, such
                    // as no app handling the link, is swallowed.
                    if (!TextUtils.isEmpty(banner.getUrl()) && URLUtil.isValidUrl(banner.getUrl())) {
                        try {
                            Uri uri = Uri.parse(banner.getUrl());
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        vwNotice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The displayed child index equals the notice index, so tapping the flipper opens
                // the article for the notice currently shown.
                int pos = vwNotice.getDisplayedChild();
                if (mNoticeList != null && !mNoticeList.isEmpty()) {
                    HomeNoticeResult info = mNoticeList.get(pos);
                    Intent intent = new Intent(getContext(), ArticleActivity.class);
                    intent.putExtra("extra_key_article_id", info.getId());
                    startActivity(intent);
                }
            }
        });
        // These API objects must exist before onRefresh or any callback runs; each reports back to
        // this fragment through its listener.
        mGetIfVipApi = new GetIfVipApi();
        mGetIfVipApi.setListener(this);
        mGetVipHomeApi = new GetVipHomeApi();
        mGetVipHomeApi.setListener(this);
        mGetMyVipApi = new GetMyVipApi();
        mGetMyVipApi.setListener(this);
        return mFragmentView;
    }

    /**
     * Flipping is stopped before the children are removed and restarted after the rebuild;
     * noticeList must not be null, since the loop iterates it directly.
     */
    private void refreshNotice(List<HomeNoticeResult> noticeList) {
        vwNotice.stopFlipping();
        mNoticeList = noticeList;
        vwNotice.removeAllViews();
        for (HomeNoticeResult notice : noticeList) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setTextSize(14);
            SpannableString spannable = new SpannableString(notice.getArticleTitle());
            // The colour span covers the whole title, from 0 to its length.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTitle)), 0, notice.getArticleTitle().length(), 0);
            textView.setText(spannable);
            vwNotice.addView(textView);
        }
        vwNotice.startFlipping();
    }

    @Override
    @OnClick({R.id.vip_announce, R.id.vip_share, R.id.vip_team, R.id.vip_bonus, R.id.vip_order, R.id.vip_cashhelper, R.id.vip_quote, R.id.vip_commission, R.id.vip_receipt})
    public void onClick(View view) {
        // Each button id maps to one VIP activity; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.vip_announce:
                startActivity(new Intent(getContext(), VIPAnnounceActivity.class));
                break;
            case R.id.vip_bonus:
                startActivity(new Intent(getContext(), VIPBonusActivity.class));
                break;
            case R.id.vip_cashhelper:
                startActivity(new Intent(getContext(), VIPCashHelperActivity.class));
                break;
            case R.id.vip_commission:
                startActivity(new Intent(getContext(), VIPCommissionActivity.class));
                break;
            case R.id.vip_order:
                startActivity(new Intent(getContext(), _VIPOrderActivity.class));
                break;
            case R.id.vip_quote:
                startActivity(new Intent(getContext(), VIPInqueryListActivity.class));
                break;
            case R.id.vip_receipt:
                startActivity(new Intent(getContext(), VIPReceiptActivity.class));
                break;
            case R.id.vip_share:
                startActivity(new Intent(getContext(), VIPShareActivity.class));
                break;
            case R.id.vip_team:
                startActivity(new Intent(getContext(), VIPTeamActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets the page to fully hidden and starts the VIP check, which decides which of the two
     * request chains follows.
     */
    public void onRefresh() {
        layoutNoVIP.setVisibility(View.GONE);
        layoutYesVIP.setVisibility(View.GONE);
        layoutSlider.setVisibility(View.GONE);

        // With no network nothing is requested and no spinner appears, so the page stays blank.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mGetIfVipApi.getIfVipApi();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replies that arrive after the fragment has gone are dropped.
        mGetIfVipApi.setListener(null);
        mGetVipHomeApi.setListener(null);
        mGetMyVipApi.setListener(null);
    }

    @Override
    public void onGetIfVipSuccess(BaseResult result) {
        layoutNoVIP.setVisibility(View.GONE);
        layoutYesVIP.setVisibility(View.VISIBLE);
        mGetMyVipApi.getMyVipApi();
    }

    @Override
    public void onGetIfVipFailure(BaseResult result) {
        layoutNoVIP.setVisibility(View.VISIBLE);
        layoutYesVIP.setVisibility(View.GONE);
        mGetVipHomeApi.getVipHomeApi();
    }

    @Override
    public void onGetVipHomeSuccess(GetVipHomeResult result) {
        layoutSlider.setVisibility(View.VISIBLE);
        ProgressSpinDialog.dismissProgressSpin();
        mBannerList = result.getBannerInfos();
        initBanner();
        // A new adapter is built for each reply, using the application's shared image loader.
        VipGoodsAdapter goodsAdapter = new VipGoodsAdapter(result.getGoodsList(), getActivity(),
                ((EjjApp) getActivity().getApplication()).getImageLoader());
        lst_goods.setAdapter(goodsAdapter);
    }

    @Override
    public void onGetVipHomeFailure(GetVipHomeResult result) {
        ProgressSpinDialog.dismissProgressSpin();
    }

    @Override
    public void onGetMyVipSuccess(GetMyVipResult result) {
        layoutSlider.setVisibility(View.VISIBLE);
        ProgressSpinDialog.dismissProgressSpin();
        mBannerList = result.getBannerInfos();
        initBanner();
        // The first label becomes the phone_number string, then " : ", then the VIP name.
        tvVipName.setText(getString(R.string.phone_number) + " : " + result.getVipName());
        tvVipCateName.setText(result.getMemberCategoryName());
        tvVipMasterName.setText(result.getRecommendMemberName());
        ((EjjApp) getActivity().getApplicationContext()).getImageLoader().displayImage(result.getImgUrl(), img_profile);
        refreshNotice(result.getVipAlerts());
    }

    @Override
    public void onGetMyVipFailure(GetMyVipResult result) {
        ProgressSpinDialog.dismissProgressSpin();
    }

    /**
     * Rebuilds the slides from mBannerList; a null list just leaves the slider empty.
     */
    private void initBanner() {
        slider.removeAllSliders();
        if (mBannerList != null) {
            for (int i = 0; i < mBannerList.size(); i++) {
                // Captured per slide, so each slide's click opens its own banner URL in
                // WebViewActivity under the fixed title "详情页".
                final BannerResult mBanner = mBannerList.get(i);
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                sliderView.image(mBanner.getImgUrl());
                slider.addSlider(sliderView);
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        if (!TextUtils.isEmpty(mBanner.getUrl()) && URLUtil.isValidUrl(mBanner.getUrl())) {
                            WebViewActivity.startActivity(getActivity(), "详情页", mBanner.getUrl());
                        }
                    }
                });
            }
        }
    }
}
