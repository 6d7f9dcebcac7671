/*
 * Builds the home screen: a paged goods list, a flipping notice ticker, an image banner slider and
 * shortcut entries that open other screens. init wires the adapter, the slider and notice click
 * handlers and the scroll listener, then asks GetHomeApi for page 1. onGetHomeSuccess fills the
 * shared lists and rebuilds the slider and the ticker from them. When the scroll container reaches
 * its end, onLoadMore asks for the next page while pages remain. A progress spinner is shown
 * before each request, and the matching success or failure callback dismisses it.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeGoodsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.GetHelperApi;
import cn.zalrero.ejj.http.api.GetHomeApi;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.GetHelperResult;
import cn.zalrero.ejj.http.model.GetHomeResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.http.model.HomeNoticeResult;
import cn.zalrero.ejj.ui.activity.ArticleActivity;
import cn.zalrero.ejj.ui.activity.BuyPointsActivity;
import cn.zalrero.ejj.ui.activity.FlashSaleActivity;
import cn.zalrero.ejj.ui.activity.GlueShopActivity;
import cn.zalrero.ejj.ui.activity.LookConstructionActivity;
import cn.zalrero.ejj.ui.activity.MaterialActivity;
import cn.zalrero.ejj.ui.activity.NotificationActivity;
import cn.zalrero.ejj.ui.activity.RenovateRequestActivity;
import cn.zalrero.ejj.ui.activity.SearchActivity;
import cn.zalrero.ejj.ui.activity.WebViewActivity;
import cn.zalrero.ejj.ui.view.CustomListView;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.CustomSliderLayout;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements CustomScrollView.LoadMoreListener, GetHomeApi.OnGetHomeResponseListener, GetHelperApi.OnGetHelperResponseListener {
	/**
	 * Set to the fragment whose view was created most recently; nothing in this file clears it.
	 */
	public static HomeFragment instance;

	@BindView(R.id.img_notification)
	ImageView imgNotification;
	@BindView(R.id.txt_search)
	TextView txtSearch;

	@BindView(R.id.scrContainer)
	CustomScrollView scrContainer;

	@BindView(R.id.slider)
	CustomSliderLayout slider;
	@BindView(R.id.pagerIndicator)
	PagerIndicator pagerIndicator;
	@BindView(R.id.layout_slider)
	RelativeLayout layoutSlider;

	@BindView(R.id.img_limited_goods)
	ImageView imgLimitedGoods;

	@BindView(R.id.txt_newest_notice)
	TextView txtNewestNotice;
	@BindView(R.id.vw_message)
	ViewFlipper vwNotice;

	@BindView(R.id.lst_goods)
	CustomListView lstGoods;
	@BindView(R.id.img_beginner_onload)
	ImageView imgBeginnerOnload;

	@BindView(R.id.layout_look_construction)
	View layoutLookConstruction;
	@BindView(R.id.layout_renovate_request)
	View layoutRenovateRequest;
	@BindView(R.id.layout_purchase_point)
	View layoutPurchasePoint;
	@BindView(R.id.layout_e_building_materials)
	View layoutEBuildingMaterials;

	/**
	 * Shared with mGoodsAdapter; onGetHomeSuccess changes it in place, then calls
	 * notifyDataSetChanged.
	 */
	private List<GoodsResult> mGoodsList = new ArrayList<>();
	private List<HomeNoticeResult> mNoticeList = new ArrayList<>();
	/**
	 * Indexed by slide position in the slider click handler, which works because refreshSlider
	 * adds one slide per banner in list order.
	 */
	private List<BannerResult> mGetHomeBannerList = new ArrayList<>();
	private HomeGoodsAdapter mGoodsAdapter;

	private GetHomeApi mGetHomeApi;
	private int mRecordCount;
	/**
	 * Total page count from the last reply; it stays 0 until the first reply arrives, so
	 * onLoadMore requests nothing before then.
	 */
	private int mPageCount;
	private int mPageIndex = 1;
	/**
	 * The page last requested; onLoadMore raises it before sending, and page 1 means the reply
	 * replaces mGoodsList.
	 */
	private int mCurrentPageIndex = 1;
	/**
	 * Width of the banner area, taken from layout and used to scale mSliderHeight.
	 */
	private int mSliderWidth = 0;
	/**
	 * Once set to a non-zero value, it is not computed again, so later banner replies keep the
	 * first height.
	 */
	private int mSliderHeight = 0;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mFragmentView = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.bind(this, mFragmentView);

		instance = this;

		// Prepares the shared spinner before init calls showIncreaseProgressSpin on it.
		ProgressSpinDialog.initProgressSpin();

		init();

		return mFragmentView;
	}

	private void init(){
		mGoodsAdapter = new HomeGoodsAdapter(mGoodsList, getActivity(), getContext());
		lstGoods.setAdapter(mGoodsAdapter);

		scrContainer.setScrollListener(this);

		slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
		slider.setCustomIndicator(pagerIndicator);
		// Starts with no slides; refreshSlider fills them from mGetHomeBannerList.
		slider.removeAllSliders();

		slider.setClickListener(new CustomSliderLayout.ClickListener() {
			@Override
			public void OnClick() {
				if (mGetHomeBannerList != null) {
					// The current slide index picks the banner, so slides and list must keep the
					// same order.
					BannerResult banner = mGetHomeBannerList.get(slider.getCurrentPosition());
					if (!TextUtils.isEmpty(banner.getUrl()) && URLUtil.isValidUrl(banner.getUrl())) {
							if (!TextUtils.isEmpty(banner.getUrl()) && URLUtil.isValidUrl(banner.getUrl())) {
								WebViewActivity.startActivity(getActivity(), "详情页", banner.getUrl());
							}
					}
				}
			}
		});

		vwNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The displayed child's index equals the notice index, because refreshNotice adds
				// one TextView per notice in order.
				int pos = vwNotice.getDisplayedChild();
				if (!mNoticeList.isEmpty()){
					HomeNoticeResult info = mNoticeList.get(pos);

					Intent intent = new Intent(getContext(), ArticleActivity.class);
					intent.putExtra("extra_key_article_id", info.getId());
					startActivity(intent);
				}
			}
		});

		mGetHomeApi = new GetHomeApi();
		mGetHomeApi.setListener(this);
		// Without a network, no request is sent and no spinner is shown; the lists keep whatever
		// they already hold.
		if (NetworkUtil.isNetworkAvailable(getContext())){
			ProgressSpinDialog.showIncreaseProgressSpin(getContext());

			// The first request asks for page 1 with 5 items per page, also when the view is made
			// again, so that its reply replaces the list. onLoadMore keeps the same page size.
			mCurrentPageIndex = 1;
			mGetHomeApi.getHome(mCurrentPageIndex, 5);
		}

		// Rebuilds from data the fragment already holds, so a recreated view shows the last
		// banners and notices at once. On the first creation both lists are empty.
		refreshSlider();

		refreshNotice();

		//记录banner的宽度，用于按图片比例计算高度
		layoutSlider.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// A zero width leaves the field at 0, so a later layout pass can still record it.
				if (mSliderWidth == 0){
					mSliderWidth = right - left;
				}
			}
		});
	}

	private void refreshSlider(){
		slider.removeAllSliders();
		for (BannerResult banner : mGetHomeBannerList) {
			DefaultSliderView sliderView = new DefaultSliderView(getContext());
			sliderView.image(banner.getImgUrl());

			slider.addSlider(sliderView);
		}
	}

	/**
	 * Flipping is stopped before the children are removed and started again after the new ones are
	 * added.
	 */
	private void refreshNotice() {
		vwNotice.stopFlipping();
		vwNotice.removeAllViews();
		for (HomeNoticeResult notice : mNoticeList) {
			TextView noticeView = new TextView(getContext());
			noticeView.setGravity(Gravity.CENTER_VERTICAL);
			noticeView.setSingleLine();
			noticeView.setTextSize(14);
			SpannableString spannable = new SpannableString(notice.getArticleTitle());
			// The colour span covers the whole title, from index 0 to its length.
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTitle)), 0, notice.getArticleTitle().length(), 0);
			noticeView.setText(spannable);

			vwNotice.addView(noticeView);
		}
		vwNotice.startFlipping();
	}

	@OnClick({R.id.img_notification, R.id.txt_search, R.id.layout_e_glue_domain,
			R.id.layout_limited_goods,
			R.id.layout_look_construction, R.id.layout_renovate_request, R.id.layout_purchase_point,
			R.id.layout_e_building_materials,
			R.id.layout_beginner_onload})
	@Override
	public void onClick(View v) {
		// Every case but the beginner entry opens an activity directly. The beginner entry first
		// fetches helper content, and onGetHelperSuccess opens it.
		switch (v.getId()){
			case R.id.layout_beginner_onload:
				ProgressSpinDialog.showIncreaseProgressSpin(getContext());

				GetHelperApi getHelperApi = new GetHelperApi();
				getHelperApi.setListener(this);
				getHelperApi.getHelper();
				break;
			case R.id.layout_e_glue_domain:
				startActivity(new Intent(getContext(), GlueShopActivity.class));
				break;
			case R.id.txt_search:
				startActivity(new Intent(getContext(), SearchActivity.class));
				break;
			case R.id.img_notification:
				startActivity(new Intent(getContext(), NotificationActivity.class));
				break;
			case R.id.layout_limited_goods:
				startActivity(new Intent(getContext(), FlashSaleActivity.class));
				break;

			case R.id.layout_look_construction:
				startActivity(new Intent(getContext(), LookConstructionActivity.class));
				break;
			case R.id.layout_renovate_request:
				startActivity(new Intent(getContext(), RenovateRequestActivity.class));
				break;
			case R.id.layout_purchase_point:
				startActivity(new Intent(getContext(), BuyPointsActivity.class));
				break;
			case R.id.layout_e_building_materials:
				startActivity(new Intent(getContext(), MaterialActivity.class));
				break;
		}
	}

	@Override
	public void onLoadMore() {
		// For example, with mPageCount 3, calls request page 2 and then page 3, after which the
		// condition fails and nothing more is sent.
		if (mCurrentPageIndex < mPageCount) {

			ProgressSpinDialog.showIncreaseProgressSpin(getContext());

			mGetHomeApi.getHome(++mCurrentPageIndex, 5);
		}
	}

	@Override
	public void onGetHomeSuccess(GetHomeResult result) {
		ProgressSpinDialog.dismissDecreaseProgressSpin();

		// Page 1 replaces the goods list; any later page appends to it.
		if (mCurrentPageIndex == 1){
			mGoodsList.clear();
		}

		mPageCount = result.getPageCount();
		mPageIndex = result.getPageIndex();
		if (result.getGoodsList() != null && !result.getGoodsList().isEmpty()){
			mGoodsList.addAll(result.getGoodsList());
			mGoodsAdapter.notifyDataSetChanged();
		}

		if (result.getNoticeList() != null && !result.getNoticeList().isEmpty()){
			mNoticeList.clear();
			mNoticeList.addAll(result.getNoticeList());
			refreshNotice();
		}

		if (result.getBannerList() != null && !result.getBannerList().isEmpty()){
			// The banner height follows the first banner's image ratio. For example, size
			// "750*300" with mSliderWidth 1080 gives rate 0.4 and height 432. If the width is
			// still 0, the height comes out 0 and is worked out again on the next reply.
			if (mSliderHeight == 0){
				BannerResult first = result.getBannerList().get(0);
				String size = first.getImgSize();
				if (size != null && !size.isEmpty()){
					// split takes a regular expression, so '*' must be escaped to match the
					// literal separator.
					String[] sizes = size.split("\\*");
					// Needs at least a width part and a height part; any further parts are
					// ignored.
					if (sizes != null && sizes.length > 1){
						int width = NumberUtil.strToInt(sizes[0]);
						int height = NumberUtil.strToInt(sizes[1]);
						if (width > 0 && height > 0) {
							float rate = (float)height / (float)width;
							mSliderHeight = (int)((float)mSliderWidth * rate);

							//调整布局的高度
							ViewGroup.LayoutParams params = layoutSlider.getLayoutParams();
							params.height = mSliderHeight;
							layoutSlider.setLayoutParams(params);
						}
					}
				}

			}

			// A non-empty banner list replaces the old one; an empty or missing list leaves the
			// current slides as they are.
			mGetHomeBannerList.clear();
			mGetHomeBannerList.addAll(result.getBannerList());
			refreshSlider();
		}

		// Runs on every reply, including later pages, and reloads both promo images each time.
		mImageLoader.displayImage(result.getGoodsLimitImgUrl(), imgLimitedGoods);
		mImageLoader.displayImage(result.getHelpImgUrl(), imgBeginnerOnload);
	}

	@Override
	public void onGetHomeFailure(GetHomeResult result) {
		ProgressSpinDialog.dismissDecreaseProgressSpin();

		// Falls back to a fixed text when no result object is given.
		Toast.makeText(getContext(), result != null ? result.getMessage() : "GetHome api failure", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGetHelperSuccess(GetHelperResult result) {
		ProgressSpinDialog.dismissDecreaseProgressSpin();

		// Prefers the helper's page URL and falls back to the article text; either value goes to
		// WebViewActivity in the same argument.
		String content = result.getPageUrl();
		if (TextUtils.isEmpty(content)){
			content = result.getArticleText();
		}
		WebViewActivity.startActivity(getActivity(), result.getArticleTitle(), content);
	}

	@Override
	public void onGetHelperFailure(GetHelperResult result) {
		// Only dismisses the spinner; the user gets no message.
		ProgressSpinDialog.dismissDecreaseProgressSpin();
	}
}
