/*
 * Shows one VIP upgrade goods item and turns a tap on the buy button into an upgrade order.
 * onCreate reads the goods id from the intent, sizes the slider area and requests the goods
 * detail; the success callback fills in the price and name, keeps the on-sale detail id, and
 * rebuilds the banner slider and the photo column. The buy button asks whether an upgrade is
 * allowed: "ok" adds an upgrade order for the kept id and opens order confirmation, "alert" shows
 * an information dialog, and "confirm" shows a message dialog whose OK sends an upgrade request.
 * Each request shows a progress spinner, and the callback that ends each chain dismisses it.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.AddVipUpgradeOrdersApi;
import cn.zalrero.ejj.http.api.GetGoodsDetailApi;
import cn.zalrero.ejj.http.api.GetIfAllowUpgradeApi;
import cn.zalrero.ejj.http.api.RequestUpgradeApi;
import cn.zalrero.ejj.http.model.AddVipUpgradeOrdersResult;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetGoodsDetailResult;
import cn.zalrero.ejj.http.model.PostInfo;
import cn.zalrero.ejj.http.model.RequestUpgradeResult;
import cn.zalrero.ejj.ui.view.InformationDialog;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

public class VIPBuyDetailActivity extends BaseActivity 
    implements GetIfAllowUpgradeApi.OnGetIfAllowUpgradeListener, 
    RequestUpgradeApi.OnRequestUpgradeListener, MessageDialog.OnMessageListener,
	InformationDialog.OnInformationListener, AddVipUpgradeOrdersApi.OnAddVipUpgradeOrdersListener,
    GetGoodsDetailApi.OnGetGoodsDetailResponseListener{

	/**
	 * Set to this screen in onCreate and cleared to null in onDestroy; it is public and static so
	 * other classes can reach the live screen.
	 */
	public static VIPBuyDetailActivity instance;
	/**
	 * Parsed from the string extra "extra_key_goods_id" with NumberUtil.strToLong and sent with
	 * the goods-detail request.
	 */
	public long mGoodsId;
	@BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.pagerIndicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.layout_slider)
    View layoutSlider;
    @BindView(R.id.layout_goods_photo)
    View layoutGoodsPhoto;
    @BindView(R.id.img_goods_photo)
    ImageView imgGoodsPhoto;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_price)
    TextView txtPrice;

    GetGoodsDetailApi mGetGoodsDetailApi;
    /**
     * Banners feed the slider; images feed the photo column, where the first goes into
     * imgGoodsPhoto and the rest into ImageViews created at run time.
     */
    List<BannerResult> mBannerList = new ArrayList<BannerResult>();
    List<BannerResult> mImageList = new ArrayList<BannerResult>();
    /**
     * Taken from the goods detail and parsed with Long.valueOf when the upgrade order is built, as
     * the id of its only PostInfo.
     */
    String mOnSaledetailId;

    GetIfAllowUpgradeApi mGetIfAllowUpgradeApi;
    RequestUpgradeApi mRequestUpgradeApi;
    AddVipUpgradeOrdersApi mAddVipUpgradeOrdersApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipbuydetail);
		ButterKnife.bind(this);

		instance = this;
		mGoodsId = NumberUtil.strToLong(getIntent().getStringExtra("extra_key_goods_id"));

		int nWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The slider area is as wide as the display, with height width * 103 / 124 in integer
        // division; a 1080-pixel display gives 111240 / 124 = 897 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nWidth, nWidth * 103 / 124);
        layoutSlider.setLayoutParams(layoutParams);

        // The slider's own indicator is hidden and the pagerIndicator from the layout is used
        // instead.
        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        slider.setCustomIndicator(pagerIndicator);

        mGetGoodsDetailApi = new GetGoodsDetailApi();
        mGetGoodsDetailApi.setListener(this);

		mGetIfAllowUpgradeApi = new GetIfAllowUpgradeApi();
		mGetIfAllowUpgradeApi.setListener(this);

		mRequestUpgradeApi = new RequestUpgradeApi();
		mRequestUpgradeApi.setListener(this);

		mAddVipUpgradeOrdersApi = new AddVipUpgradeOrdersApi();
		mAddVipUpgradeOrdersApi.setListener(this);

        // Without a network nothing is requested and no spinner is shown, so the screen keeps its
        // empty views.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsDetailApi.getGoodsDetail(mGoodsId);
        }

	}
	
	@Override
	@OnClick({R.id.id_back, R.id.id_buy}) 
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_buy:
                // Starts the buy chain: the answer arrives in onGetIfAllowUpgradeSuccess or
                // onGetIfAllowUpgradeFailure, which decide the next step.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    ProgressSpinDialog.showProgressSpin(this);
                    mGetIfAllowUpgradeApi.getIfAllowUpgradeApi();
                }
                break;
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(GetGoodsDetailResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txtPrice.setText(getString(R.string.rmb) + NumberUtil.format(Double.valueOf(result.getSalePrice())));
        txtDesc.setText(result.getGoodsName());
        mOnSaledetailId = result.getOnSaledetailId();
        // Each list is replaced only when the result carries a non-empty one; a null or empty list
        // keeps the earlier contents.
        if (result.getBannerList() != null && !result.getBannerList().isEmpty()) {
            mBannerList.clear();
            mBannerList.addAll(result.getBannerList());
        }
        if (result.getImageList() != null && !result.getImageList().isEmpty()) {
            mImageList.clear();
            mImageList.addAll(result.getImageList());
        }
        refreshSlider();
        refreshGoodsPhoto();
    }

    @Override
    public void onGetGoodsDetailFailure(GetGoodsDetailResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, (result != null) ? result.getMessage() : "GetGoodsDetail api failure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes every slide before adding one DefaultSliderView per banner, so a repeated detail
     * response does not duplicate slides.
     */
    private void refreshSlider() {
        slider.removeAllSliders();
        if (!mBannerList.isEmpty()) {
            for (BannerResult info : mBannerList) {
                DefaultSliderView v = new DefaultSliderView(this);
                v.image(info.getImgUrl());
                slider.addSlider(v);
            }
        }
    }
    
    /**
     * The first image goes into the fixed imgGoodsPhoto. A link gets a click handler only when it
     * is non-empty and passes URLUtil.isValidUrl; the handler opens it with ACTION_VIEW, and any
     * exception from parsing or starting the activity, such as no app handling the link, is caught
     * and ignored.
     */
    private void refreshGoodsPhoto() {
        if (!mImageList.isEmpty()) {
            mImageLoader.displayImage(mImageList.get(0).getImgUrl(), imgGoodsPhoto);
            if (!TextUtils.isEmpty(mImageList.get(0).getUrl()) && URLUtil.isValidUrl(mImageList.get(0).getUrl())) {
                final String url = mImageList.get(0).getUrl();
                imgGoodsPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(browserIntent);
                        }
                        catch (Exception e) {
                        }
                    }
                });
            }
            if (mImageList.size() > 1) {
                // Index 0 is already shown in imgGoodsPhoto, so the loop starts at 1; with three
                // images it appends two new ImageViews to layoutGoodsPhoto, each with the same
                // link handling as the first.
                for (int i = 1; i < mImageList.size(); i++) {
                    ImageView v = new ImageView(this);
                    v.setAdjustViewBounds(true);
                    v.setScaleType(ImageView.ScaleType.FIT_XY);
                    ((ViewGroup) layoutGoodsPhoto).addView(v);
                    mImageLoader.displayImage(mImageList.get(i).getImgUrl(), v);
                    if (!TextUtils.isEmpty(mImageList.get(i).getUrl()) && URLUtil.isValidUrl(mImageList.get(i).getUrl())) {
                        final String url = mImageList.get(i).getUrl();
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Uri uri = Uri.parse(url);
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(browserIntent);
                                }
                                catch (Exception e) {
                                }
                            }
                        });
                    }
                }   
            }
        }
    }

	@Override
	public void onGetIfAllowUpgradeSuccess(BaseResult result) {
		// The result string is compared ignoring case. In the "ok" branch the spinner stays up
		// because the order request follows and its callback dismisses it.
		if (result.getResult().equalsIgnoreCase("ok")) {
			List<PostInfo> postList = new ArrayList<PostInfo>();
			PostInfo newInfo = new PostInfo();
			// The order holds a single item whose id is the on-sale detail id from the
			// goods-detail response.
			newInfo.setId(Long.valueOf(mOnSaledetailId));
			postList.add(newInfo);
			mAddVipUpgradeOrdersApi.addVipUpgradeOrdersApi(postList);
		} else if (result.getResult().equalsIgnoreCase("alert")) {
			ProgressSpinDialog.dismissProgressSpin();
			InformationDialog dlg = new InformationDialog(this, result.getMessage());
			dlg.show();
		} else if (result.getResult().equalsIgnoreCase("confirm")) {
			ProgressSpinDialog.dismissProgressSpin();
			// This screen is the listener, so pressing OK runs onMessageOkClick and sends the
			// upgrade request.
			MessageDialog dlg = new MessageDialog(this, 
				getString(R.string.notification), result.getMessage(), this);
			dlg.show();
		}
	}

	@Override
	public void onGetIfAllowUpgradeFailure(BaseResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		// This dialog also uses this screen as its listener, so OK here sends the upgrade request
		// too.
		MessageDialog dlg = new MessageDialog(this,
			getString(R.string.notification), result.getMessage(), this);
		dlg.show();
	}

	@Override
	public void onMessageOkClick() {
		// The spinner shown here is dismissed in onRequestUpgradeSuccess or
		// onRequestUpgradeFailure.
		if (NetworkUtil.isNetworkAvailable(this)) {
			ProgressSpinDialog.showProgressSpin(this);
			mRequestUpgradeApi.requestUpgradeApi();
		}
	}

	@Override
	public void onRequestUpgradeSuccess(RequestUpgradeResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		// The dialog reports back through onInformation with the others_pay_success option.
		InformationDialog dlg = new InformationDialog(this, result.getMessage(), this,
			InformationDialog.Options.others_pay_success);
		dlg.show();
	}

	@Override
	public void onRequestUpgradeFailure(RequestUpgradeResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		Toast.makeText(this, (result != null) ? result.getMessage() : "RequestUpgradeFailure", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Callback from the information dialogs; it does nothing for any option.
	 */
	@Override
	public void onInformation(InformationDialog.Options operation) {
	}

	@Override
	public void onAddVipUpgradeOrdersSuccess(AddVipUpgradeOrdersResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		// Hands the new order id to OrderConfirmActivity under "extra_key_order_id", then finishes
		// so Back does not return to this screen.
		Intent i = new Intent(this, OrderConfirmActivity.class);
		i.putExtra("extra_key_order_id", result.getOrderId());
		startActivity(i);
		finish();
	}

	@Override
	public void onAddVipUpgradeOrdersFailure(AddVipUpgradeOrdersResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		Toast.makeText(this, (result != null) ? result.getMessage() : "onAddVipUpgradeOrdersFailure", Toast.LENGTH_SHORT).show();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep a destroyed screen.
        instance = null;
    }
}
