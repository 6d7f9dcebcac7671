/*
 * Shows one goods item and runs its buy flow. The goods id and the points-or-cash mode come from
 * the static instance of the host GoodsDetailActivity. init builds each API object with this
 * fragment as its listener, requests the cart count and the goods detail, and
 * onGetGoodsDetailSuccess then fills the banner, price, stock, attribute grids and photo column. A
 * slide-up popup collects attributes and a count; each attribute choice requests the variant
 * price, which replaces the sale-detail id and stock used at confirm. Confirm either adds to the
 * cart, whose success jumps to the cart, or creates a points or cash order, whose success opens
 * OrderConfirmActivity.
 */
package cn.zalrero.ejj.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.AttribValueAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.AddMemberCollectApi;
import cn.zalrero.ejj.http.api.AddScoreOrdersApi;
import cn.zalrero.ejj.http.api.AddShopCartApi;
import cn.zalrero.ejj.http.api.AddVipOrdersApi;
import cn.zalrero.ejj.http.api.GetGoodsDetailApi;
import cn.zalrero.ejj.http.api.GetGoodsEvalListApi;
import cn.zalrero.ejj.http.api.GetGoodsPriceApi;
import cn.zalrero.ejj.http.api.GetShopCartCountApi;
import cn.zalrero.ejj.http.model.AddMemberCollectResult;
import cn.zalrero.ejj.http.model.AddScoreOrdersResult;
import cn.zalrero.ejj.http.model.AddShopCartResult;
import cn.zalrero.ejj.http.model.AddVipOrdersResult;
import cn.zalrero.ejj.http.model.AttrResult;
import cn.zalrero.ejj.http.model.AttribValueResult;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.EvalResult;
import cn.zalrero.ejj.http.model.GetGoodsDetailResult;
import cn.zalrero.ejj.http.model.GetGoodsEvalListResult;
import cn.zalrero.ejj.http.model.GetGoodsPriceResult;
import cn.zalrero.ejj.http.model.ShopCartResult;
import cn.zalrero.ejj.ui.activity.FlashSaleActivity;
import cn.zalrero.ejj.ui.activity.GlueShopActivity;
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MaterialActivity;
import cn.zalrero.ejj.ui.activity.MyCollectionActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.SearchResultActivity;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.utils.CustomServiceUtils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.m7.imkfsdk.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Every API callback returns to this one fragment, so the fields below are shared state: the
 * detail response seeds stock, id and pending selections, and the price response overwrites stock
 * and id. Later calls read whatever the latest response left there.
 */
public class GoodsFragment extends BaseFragment implements AttribValueAdapter.OnAttribValueSelectListener, GetGoodsDetailApi.OnGetGoodsDetailResponseListener, GetGoodsPriceApi.OnGetGoodsPriceResponseListener, AddMemberCollectApi.OnAddMemberCollectResponseListener, AddShopCartApi.OnAddShopCartResponseListener, AddVipOrdersApi.OnAddVipOrdersListener, AddScoreOrdersApi.OnAddScoreOrdersListener, GetGoodsEvalListApi.OnGetGoodsEvalListResponseListener, GetShopCartCountApi.OnGetShopCartCountResponseListener {
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.layout_slider)
    View layoutSlider;
    @BindView(R.id.layout_container)
    View layoutContainer;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_choose)
    TextView txtChoose;
    @BindView(R.id.layout_eval)
    View layoutEval;
    @BindView(R.id.txt_eval_count)
    TextView txtEvalCount;
    @BindView(R.id.txt_latest_evaluator)
    TextView txtLatestEvaluator;
    @BindView(R.id.txt_eval)
    TextView txtEval;
    @BindView(R.id.img_evaluator_photo)
    ImageView imgEvaluatorPhoto;
    @BindView(R.id.layout_attr_1)
    View layoutAttr1;
    @BindView(R.id.txt_attr_1)
    TextView txtAttr1;
    @BindView(R.id.grd_attr_1)
    ExpandableGridView grdAttr1;
    @BindView(R.id.layout_attr_2)
    View layoutAttr2;
    @BindView(R.id.txt_attr_2)
    TextView txtAttr2;
    @BindView(R.id.grd_attr_2)
    ExpandableGridView grdAttr2;
    @BindView(R.id.img_goods_photo)
    ImageView imgGoodsPhoto;
    @BindView(R.id.layout_goods_photo)
    View layoutGoodsPhoto;
    @BindView(R.id.layout_cart)
    View layoutCart;
    @BindView(R.id.layout_favorite)
    View layoutFavorite;
    @BindView(R.id.layout_client)
    View layoutClient;
    @BindView(R.id.layout_add_cart)
    View layoutAddCart;
    @BindView(R.id.layout_immediately_payment)
    View layoutImmediatelyPayment;
    @BindView(R.id.txt_pop_inv_count)
    TextView txtPopInvCount;
    @BindView(R.id.ed_buy_count)
    EditText edBuyCount;
    @BindView(R.id.img_minus)
    ImageView imgMinus;
    @BindView(R.id.img_plus)
    ImageView imgPlus;
    @BindView(R.id.layout_trans)
    View layoutTrans;
    @BindView(R.id.layout_popup)
    View layoutPopup;
    @BindView(R.id.pagerIndicator)
    PagerIndicator pagerIndicator;
    /**
     * One instance of each API is kept for the fragment's life and reused on every request, with
     * this fragment as its listener.
     */
    GetGoodsDetailApi mGetGoodsDetailApi;
    GetGoodsPriceApi mGetGoodsPriceApi;
    AddMemberCollectApi mAddMemberCollectApi;
    AddShopCartApi mAddShopCartApi;
    AddVipOrdersApi mAddVipOrdersApi;
    AddScoreOrdersApi mAddScoreOrdersApi;
    GetGoodsEvalListApi mGoodsEvalListApi;
    GetShopCartCountApi mGetShopCartCountApi;
    @BindView(R.id.txt_immediately_payment)
    TextView txtPay;
    private View rootView;
    /**
     * Replaced with the newest fragment each time a view is created, so other classes reach the
     * current goods page through it.
     */
    public static GoodsFragment instance;
    private QBadgeView badgeView;
    @BindView(R.id.img_pop_close)
    ImageView imgPopClose;
    @BindView(R.id.img_pop_goods_photo)
    ImageView imgPopGoodsPhoto;
    @BindView(R.id.txt_pop_price)
    TextView txtPopPrice;
    /**
     * Each adapter wraps one of the two lists below, so refilling a list and calling
     * notifyDataSetChanged redraws its grid.
     */
    private AttribValueAdapter mAttribAdapter1;
    private AttribValueAdapter mAttribAdapter2;
    /**
     * Filled only from the first two attributes of the detail response; a goods with one attribute
     * leaves the second list empty.
     */
    private List<AttribValueResult> mAttribValueList1 = new ArrayList<>();
    private List<AttribValueResult> mAttribValueList2 = new ArrayList<>();
    /**
     * Banner images for the slider; the first one also serves as the popup's goods photo until a
     * variant image replaces it.
     */
    List<BannerResult> mBannerList = new ArrayList<>();
    /**
     * Photos for the long image column under the detail: index 0 fills imgGoodsPhoto and the rest
     * become new ImageViews.
     */
    List<BannerResult> mImageList = new ArrayList<>();
    /**
     * Sale-detail id sent with cart and order requests, first taken from the detail response and
     * then replaced by each price response.
     */
    String mOnSaledetailId;
    /**
     * Stock of the current variant; the plus button stops at it, and a value of 0 makes the
     * default buy count "0", which confirm rejects.
     */
    private int mInvCount;
    /**
     * Index of the value the server marked active, or -1 when nothing is pending; showPopup
     * applies it once and resets it.
     */
    private int mSelectedAttribIndex1 = -1;
    private int mSelectedAttribIndex2 = -1;
    List<EvalResult> mEvalList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods, container, false);
        ButterKnife.bind(this, rootView);
        // Set before init so the static reference already points at this fragment when the first
        // requests go out.
        instance = this;
        init();
        return rootView;
    }

    private void init() {
        // Created unbound; it is attached to the cart button only when the cart count response is
        // non-zero.
        badgeView = new QBadgeView(getActivity());

        // The slider gets the screen's full width and a 124:103 width-to-height box, multiplied
        // before dividing to keep integer precision. A 1080 px screen gives 1080 * 103 / 124 = 897
        // px in height.
        int nWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nWidth, (nWidth * 103 / 124));
        layoutSlider.setLayoutParams(layoutParams);

        // The slider's own indicator is hidden and the PagerIndicator from the layout is attached
        // in its place.
        slider.setIndicatorVisibility(com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility.Invisible);
        slider.setCustomIndicator(pagerIndicator);

        // 禁止手动输入购买数量
        edBuyCount.setKeyListener(null);

        grdAttr1.setExpanded(true);
        // The adapter holds the same list object as the field, so later clear and addAll calls on
        // the field show up in the grid after a notify.
        mAttribAdapter1 = new AttribValueAdapter(mAttribValueList1, getContext(), "");
        mAttribAdapter1.setOnAttribValueSelectListener(this);
        grdAttr1.setAdapter(mAttribAdapter1);

        grdAttr2.setExpanded(true);
        mAttribAdapter2 = new AttribValueAdapter(mAttribValueList2, getContext(), "");
        mAttribAdapter2.setOnAttribValueSelectListener(this);
        grdAttr2.setAdapter(mAttribAdapter2);

        mGetGoodsDetailApi = new GetGoodsDetailApi();
        mGetGoodsDetailApi.setListener(this);

        mGetGoodsPriceApi = new GetGoodsPriceApi();
        mGetGoodsPriceApi.setListener(this);

        mAddMemberCollectApi = new AddMemberCollectApi();
        mAddMemberCollectApi.setListener(this);

        mAddShopCartApi = new AddShopCartApi();
        mAddShopCartApi.setListener(this);

        mAddVipOrdersApi = new AddVipOrdersApi();
        mAddVipOrdersApi.setListener(this);

        mAddScoreOrdersApi = new AddScoreOrdersApi();
        mAddScoreOrdersApi.setListener(this);

        mGoodsEvalListApi = new GetGoodsEvalListApi();
        mGoodsEvalListApi.setListener(this);

        mGetShopCartCountApi = new GetShopCartCountApi();
        mGetShopCartCountApi.setListener(this);
        // Fetched at once, with no network check or spinner, so the cart badge is set even before
        // the goods detail returns.
        mGetShopCartCountApi.getShopCartCount();

        // 默认不显示评价内容
        layoutEval.setVisibility(View.GONE);

        // 兑换商品界面
        if (GoodsDetailActivity.instance.mbIsByScore) {
            // Points goods cannot go to the cart, be favorited or open customer service, so only
            // the pay button stays, relabeled for points.
            layoutClient.setVisibility(View.GONE);
            layoutFavorite.setVisibility(View.GONE);
            layoutAddCart.setVisibility(View.GONE);
            layoutCart.setVisibility(View.GONE);
            txtPay.setText(R.string.immediately_point);
        }

        // Runs while the view is not yet laid out, so the height is still 0 and the slide is
        // empty; its end callback is what sets the popup GONE.
        hidePopup(0);

        // Offline, neither the spinner nor the request starts, and the views keep their layout
        // defaults.
        if(NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mGetGoodsDetailApi.getGoodsDetail(GoodsDetailActivity.instance.mGoodsId);
        }
    }

    @Override
    @OnClick({R.id.img_pop_close, R.id.txt_all_eval, R.id.img_minus, R.id.img_plus, R.id.layout_pop_confirm,
            R.id.layout_client, R.id.layout_favorite, R.id.layout_add_cart, R.id.layout_immediately_payment, R.id.layout_cart})
    public void onClick(View v) {
        // One handler serves every id listed in the OnClick annotation and dispatches on the
        // clicked view's id.
        switch (v.getId()) {
            case R.id.txt_all_eval:
                GoodsDetailFragment.instance.goToEval();
                break;
            case R.id.img_minus:
                int buyCount = NumberUtil.strToInt(edBuyCount.getText().toString());
                // The count never goes below 1 here: at 1 the click does nothing, and at 3 it
                // becomes 2. The summary is then rebuilt in the form 已选：Red XL "2".
                if (buyCount > 1) {
                    buyCount--;
                    edBuyCount.setText(String.valueOf(buyCount));

                    String choose = "已选：" +
                            mAttribAdapter1.getSelectedValue() + " " + mAttribAdapter2.getSelectedValue();
                    choose = choose + " \"" + edBuyCount.getText() + "\"";
                    txtChoose.setText(choose);
                }
                break;
            case R.id.img_plus:
                buyCount = NumberUtil.strToInt(edBuyCount.getText().toString());
                // The count never goes above mInvCount: with stock 3, a count of 3 stays 3, and
                // with stock 0 the count stays at 0.
                if (buyCount < mInvCount) {
                    buyCount++;
                    edBuyCount.setText(String.valueOf(buyCount));

                    String choose = "已选：" +
                            mAttribAdapter1.getSelectedValue() + " " + mAttribAdapter2.getSelectedValue();
                    choose = choose + " \"" + edBuyCount.getText() + "\"";
                    txtChoose.setText(choose);
                }
                break;
            case R.id.img_pop_close:
                hidePopup(400);
                break;
            case R.id.layout_pop_confirm:
                int orderCount = NumberUtil.strToInt(edBuyCount.getText().toString());
                // A count of 0 appears when the variant is out of stock; the user is told and no
                // request is sent.
                if (orderCount == 0) {
                    Toast.makeText(getContext(), R.string.msg_order_count_miss, Toast.LENGTH_SHORT).show();
                    return;
                }
                // mPopFlag was set by whichever bottom button opened the popup; only AddCart is
                // tested, so any other flag places an order.
                if (mPopFlag == PopFlag.AddCart) {
                    if(NetworkUtil.isNetworkAvailable(getContext())) {
                        ProgressSpinDialog.showProgressSpin(getContext());
                        mAddShopCartApi.addShopCart(mOnSaledetailId, orderCount);
                    }
                } else {
                    // The order body is a JSON array holding one item, for example
                    // [{"id":"57","num":2}], built from the current sale-detail id and count.
                    JSONArray jsonArr = new JSONArray();
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("id", mOnSaledetailId);
                        jsonObj.put("num", orderCount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArr.put(jsonObj);

                    if(NetworkUtil.isNetworkAvailable(getContext())) {
                        ProgressSpinDialog.showProgressSpin(getContext());
                        // The same body goes to the points-order API for points goods and to the
                        // cash-order API otherwise; their success callbacks differ only in the
                        // is_by_score extra.
                        if (GoodsDetailActivity.instance.mbIsByScore) {
                            mAddScoreOrdersApi.addScoreOrdersApi(jsonArr.toString());
                        } else {
                            mAddVipOrdersApi.addVipOrdersApi(jsonArr.toString());
                        }
                    }
                }
                break;
            case R.id.layout_client:
                CustomServiceUtils.goMyCustomService(getActivity());
                break;
            case R.id.layout_favorite:
                ProgressSpinDialog.showProgressSpin(getContext());
                // Favorites are keyed by the goods id of the host activity, not by the selected
                // variant's sale-detail id.
                mAddMemberCollectApi.addMemberCollect(GoodsDetailActivity.instance.mGoodsId);
                break;
            case R.id.layout_add_cart:
                // The flag must be set before the popup opens, because confirm reads it to choose
                // between cart and order.
                mPopFlag = PopFlag.AddCart;
                showPopup(400);
                break;
            case R.id.layout_immediately_payment:
                mPopFlag = PopFlag.ImmediatelyPayment;
                showPopup(400);
                break;
            case R.id.layout_cart:
                gotoCart();
                break;
        }
    }

    /**
     * Closes each listed activity whose static instance is set, then presses back on the host
     * activity. Finally it asks MainActivity's static instance to show the cart, so that instance
     * must be non-null when this runs.
     */
    public void gotoCart() {
        if (GlueShopActivity.instance != null) {
            GlueShopActivity.instance.finish();
        }
        if (MyCollectionActivity.instance != null) {
            MyCollectionActivity.instance.finish();
        }
        if (FlashSaleActivity.instance != null) {
            FlashSaleActivity.instance.finish();
        }
        if (MaterialActivity.instance != null) {
            MaterialActivity.instance.finish();
        }
        if (SearchResultActivity.instance != null) {
            SearchResultActivity.instance.finish();
        }

        getActivity().onBackPressed();
        MainActivity.instance.goToCart();
    }

    /**
     * Requests page 1 with a page size of recordCnt for the host's goods id; the answer arrives in
     * onGetGoodsEvalListSuccess.
     */
    public void setLatestEvalInfo(int recordCnt) {
        mGoodsEvalListApi.getGoodsEvalList(GoodsDetailActivity.instance.mGoodsId, 1, recordCnt);
    }

    /**
     * The popup is made visible first, then layoutTrans slides up from one full height below to
     * its place; fillAfter keeps it at the end position.
     */
    public void showPopup(int duration) {
        layoutPopup.setVisibility(View.VISIBLE);
        Animation animTrans = new TranslateAnimation(0, 0, layoutTrans.getHeight(), 0);
        animTrans.setDuration(duration);
        animTrans.setFillAfter(true);
        animTrans.setFillEnabled(true);
        animTrans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Server-active values are applied only when the popup first opens; resetting the
                // index to -1 keeps later openings on the user's own choice.
                if (mSelectedAttribIndex1 != -1) {
                    mAttribAdapter1.setSelect(mSelectedAttribIndex1);
                    mSelectedAttribIndex1 = -1;
                }
                if (mSelectedAttribIndex2 != -1) {
                    mAttribAdapter2.setSelect(mSelectedAttribIndex2);
                    mSelectedAttribIndex2 = -1;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutTrans.startAnimation(animTrans);
    }

    /**
     * Slides layoutTrans down by its own height. The popup only becomes GONE in onAnimationEnd, so
     * even a zero duration hides it through the listener.
     */
    public void hidePopup(int duration) {
        Animation animTrans = new TranslateAnimation(0, 0, 0, layoutTrans.getHeight());
        animTrans.setDuration(duration);
        animTrans.setFillAfter(true);
        animTrans.setFillEnabled(true);
        animTrans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutTrans.startAnimation(animTrans);
    }

    /**
     * Stays true while the hide animation is running, because visibility changes only when that
     * animation ends.
     */
    public boolean isPopupVisible() {
        return layoutPopup.getVisibility() == View.VISIBLE;
    }

    /**
     * Both parameters are ignored: the attribute string is rebuilt from the two adapters' names
     * and selected values, for example "Color:Red Size:XL", and sent with the goods id. No spinner
     * is shown for this price request.
     */
    @Override
    public void onSelect(String attrName, AttribValueResult info) {
        String attrib = mAttribAdapter1.getAttrName() + ":" + mAttribAdapter1.getSelectedValue() + " " +
                mAttribAdapter2.getAttrName() + ":" + mAttribAdapter2.getSelectedValue();
        mGetGoodsPriceApi.getGoodsPrice(GoodsDetailActivity.instance.mGoodsId, attrib);

        String choose = "已选：" +
                mAttribAdapter1.getSelectedValue() + " " + mAttribAdapter2.getSelectedValue();
        choose = choose + " \"" + edBuyCount.getText() + "\"";
        txtChoose.setText(choose);
    }

    @Override
    public void onGetGoodsDetailSuccess(GetGoodsDetailResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Points goods show the score followed by the score label; cash goods show the currency
        // label followed by the sale price, parsed with Double.valueOf and formatted.
        if (GoodsDetailActivity.instance.mbIsByScore) {
            txtPrice.setText(result.getScore() + getString(R.string.score));
            txtPopPrice.setText(result.getScore() + getString(R.string.score));
        } else {
            txtPrice.setText(getString(R.string.rmb) + NumberUtil.format(Double.valueOf(result.getSalePrice())));
            txtPopPrice.setText(getString(R.string.rmb) + NumberUtil.format(Double.valueOf(result.getSalePrice())));
        }
        txtDesc.setText(result.getGoodsName());
        // Stock arrives here as a string: it is shown as is and parsed into mInvCount for the
        // plus-button limit.
        txtPopInvCount.setText(result.getStockCount());
        mInvCount = NumberUtil.strToInt(result.getStockCount());

        // 设置默认订单数量
        mOnSaledetailId = result.getOnSaledetailId();
        // The default count is 1 when there is stock, otherwise 0, so an out-of-stock goods cannot
        // be confirmed.
        if (mInvCount > 0) {
            edBuyCount.setText("1");
        } else {
            edBuyCount.setText("0");
        }

        // 设置 Banner
        if (result.getBannerList() != null && !result.getBannerList().isEmpty()) {
            // Banner and image lists are replaced only when the response has items; an empty or
            // null list keeps the previous entries.
            mBannerList.clear();
            mBannerList.addAll(result.getBannerList());
            mImageLoader.displayImage(mBannerList.get(0).getImgUrl(), imgPopGoodsPhoto);
        }

        // 保存图片列表
        if (result.getImageList() != null && !result.getImageList().isEmpty()) {
            mImageList.clear();
            mImageList.addAll(result.getImageList());
        }

        // 设置可选属性
        if (result.getAttrList() != null && !result.getAttrList().isEmpty()) {
            // No attributes hide both rows and the summary line; exactly one hides only the second
            // row.
            if (result.getAttrList().size() == 1) {
                layoutAttr2.setVisibility(View.GONE);
            }
        } else {
            layoutAttr1.setVisibility(View.GONE);
            layoutAttr2.setVisibility(View.GONE);
            txtChoose.setVisibility(View.GONE);
        }
        // Only positions 0 and 1 of the attribute list fill the grids; the default branch ignores
        // any further attributes.
        if (result.getAttrList() != null) {
            mAttribValueList1.clear();
            mAttribValueList2.clear();

            String choose = "";
            for (int i = 0; i < result.getAttrList().size(); i++) {
                AttrResult info = result.getAttrList().get(i);
                switch (i) {
                    case 0:
                        txtAttr1.setText(info.getAttrName());
                        mAttribAdapter1.setAttrName(info.getAttrName());
                        mAttribValueList1.addAll(info.getAttribValueList());
                        mAttribAdapter1.notifyDataSetChanged();

                        // This prompt is overwritten after the loop by choose, which stays empty
                        // when no value is marked active.
                        txtChoose.setText(getString(R.string.please_choose) + info.getAttrName());

                        for (int j = 0; j < info.getAttribValueList().size(); j++) {
                            AttribValueResult item = info.getAttribValueList().get(j);
                            // The first active value wins; its index is kept for showPopup and its
                            // text is added to the summary.
                            if (item.getActive()) {
                                mSelectedAttribIndex1 = j;

                                if (choose.isEmpty()) {
                                    choose += "已选：";
                                } else {
                                    choose += " ";
                                }
                                choose += item.getValue();
                                break;
                            }
                        }
                        break;
                    case 1:
                        txtAttr2.setText(info.getAttrName());
                        mAttribAdapter2.setAttrName(info.getAttrName());
                        mAttribValueList2.addAll(info.getAttribValueList());
                        mAttribAdapter2.notifyDataSetChanged();

                        for (int j = 0; j < info.getAttribValueList().size(); j++) {
                            AttribValueResult item = info.getAttribValueList().get(j);
                            if (item.getActive()) {
                                mSelectedAttribIndex2 = j;

                                if (choose.isEmpty()) {
                                    choose += "已选：";
                                } else {
                                    choose += " ";
                                }
                                choose += item.getValue();
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // The count is appended only when some value was chosen; with Red and XL active and a
            // count of 1 the line reads 已选：Red XL "1".
            if (!choose.isEmpty()) {
                choose += " \"" + edBuyCount.getText() + "\"";
            }
            txtChoose.setText(choose);
        }

        // Both run after the lists are refilled, so the slider and photo column reflect this
        // response.
        refreshSlider();
        refreshGoodsPhoto();
    }

    @Override
    public void onGetGoodsDetailFailure(GetGoodsDetailResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server message, or a fixed text when no result object came back.
        Toast.makeText(getContext(), result != null ? result.getMessage() : "GetGoodsDetail api failure", Toast.LENGTH_SHORT).show();
    }

    private void refreshSlider() {
        // The slider is cleared and rebuilt in full, one DefaultSliderView per banner; with no
        // banners it ends up empty.
        slider.removeAllSliders();
        if (!mBannerList.isEmpty()) {
            for (BannerResult info : mBannerList) {
                DefaultSliderView v = new DefaultSliderView(getContext());
                v.image(info.getImgUrl());
                slider.addSlider(v);
            }
        }
    }

    private void refreshGoodsPhoto() {
        if (!mImageList.isEmpty()) {
            // The first photo goes into the fixed imgGoodsPhoto, and it is made clickable only
            // when its link is non-empty and a valid URL.
            mImageLoader.displayImage(mImageList.get(0).getImgUrl(), imgGoodsPhoto);
            if (!TextUtils.isEmpty(mImageList.get(0).getUrl()) && URLUtil.isValidUrl(mImageList.get(0).getUrl())) {
                final String url = mImageList.get(0).getUrl();
                imgGoodsPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the link with ACTION_VIEW; any exception from startActivity,
                            // such as no app to handle it, is swallowed.
                            Uri uri = Uri.parse(url);
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                });
            }
            if (mImageList.size() > 1) {
                // Photos after the first become new ImageViews appended to layoutGoodsPhoto,
                // scaled with FIT_XY and adjustViewBounds.
                for (int i = 1; i < mImageList.size(); i++) {
                    ImageView v = new ImageView(getContext());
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
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onGetGoodsPriceSuccess(GetGoodsPriceResult result) {
        // The selected variant's price (its score for points goods) and stock replace the
        // defaults, and the count resets to 1, or to 0 when out of stock.
        if (GoodsDetailActivity.instance.mbIsByScore) {
            txtPopPrice.setText(result.getScore() + getString(R.string.score));
        } else {
            txtPopPrice.setText(getString(R.string.rmb) + NumberUtil.format(Double.valueOf(result.getSalePrice())));
        }
        // Stock arrives here as an int, unlike the string in the detail response, so it is
        // converted for display.
        txtPopInvCount.setText(String.valueOf(result.getStockCount()));
        mInvCount = result.getStockCount();
        // The variant's id replaces the one from the detail response, so cart and order calls use
        // the chosen variant.
        mOnSaledetailId = String.valueOf(result.getOnSaledetailId());
        mImageLoader.displayImage(result.getImgUrl(), imgPopGoodsPhoto);

        if (mInvCount > 0) {
            edBuyCount.setText("1");
        } else {
            edBuyCount.setText("0");
        }
        // Rebuilt after the count reset, so the summary shows the new default count.
        txtChoose.setText("已选：" + mAttribAdapter1.getSelectedValue() + " " + mAttribAdapter2.getSelectedValue()
                + " \"" + edBuyCount.getText() + "\"");
    }

    @Override
    public void onGetGoodsPriceFailure(GetGoodsPriceResult result) {
        // No spinner is dismissed here, because price requests never show one.
        Toast.makeText(getContext(), (result != null && result.getMessage() != null) ? result.getMessage() : "GetGoodsPrice api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddMemberCollectSuccess(AddMemberCollectResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddMemberCollectFailure(AddMemberCollectResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result != null && result.getMessage() != null) ? result.getMessage() : "AddMemberCollect api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddShopCartSuccess(AddShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        // The badge refresh is sent before leaving, and its response lands on this fragment's
        // badge view.
        mGetShopCartCountApi.getShopCartCount();
        hidePopup(400);
        // Hides the popup and jumps to the cart on every successful add.
        gotoCart();
    }

    @Override
    public void onAddShopCartFailure(AddShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result != null && result.getMessage() != null) ? result.getMessage() : "AddShopCart api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddVipOrdersSuccess(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        long orderId = result.getOrderId();
        Intent i = new Intent(getContext(), OrderConfirmActivity.class);
        // OrderConfirmActivity receives the new order id, permission to change the count, and
        // is_by_score false for a cash order.
        i.putExtra("extra_key_order_id", orderId);
        i.putExtra("extra_key_enable_buy_count", true);
        i.putExtra("extra_key_is_by_score", false);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The popup is hidden without animation two seconds later, while the order screen is on
        // top, so it is closed if the user comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePopup(0);
            }
        }, 2000);
    }

    @Override
    public void onAddVipOrdersFailure(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result != null && result.getMessage() != null) ? result.getMessage() : "AddVipOrders api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddScoreOrdersSuccess(AddScoreOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        long orderId = result.getOrderId();
        Intent i = new Intent(getContext(), OrderConfirmActivity.class);
        i.putExtra("extra_key_order_id", orderId);
        i.putExtra("extra_key_enable_buy_count", true);
        // Same hand-off as the cash order, except is_by_score is true so the confirm screen treats
        // it as a points order.
        i.putExtra("extra_key_is_by_score", true);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePopup(0);
            }
        }, 2000);
    }

    @Override
    public void onAddScoreOrdersFailure(AddScoreOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result != null && result.getMessage() != null) ? result.getMessage() : "AddScoreOrders api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetGoodsEvalListSuccess(GetGoodsEvalListResult result) {
        // An empty or null list leaves the evaluation block GONE as set in init.
        if (result.getEvalList() != null && !result.getEvalList().isEmpty()) {
            // Each call asks for all the evaluations, so the list is replaced and the count shown
            // is their total.
            mEvalList.clear();
            mEvalList.addAll(result.getEvalList());

            // 取最新的评价显示
            final EvalResult latestEval = mEvalList.get(mEvalList.size() - 1);
            layoutEval.setVisibility(View.VISIBLE);
            // The count is shown in brackets, for example "(12)", and is the size of the list just
            // received.
            txtEvalCount.setText("(" + String.valueOf(mEvalList.size()) + ")");
            txtLatestEvaluator.setText(latestEval.getMemberName());
            txtEval.setText(latestEval.getEvalString());
            // The evaluator photo loads only when a URL is present; otherwise the view keeps
            // whatever image it had.
            if (!TextUtils.isEmpty(latestEval.getImgUrl())) {
                mImageLoader.displayImage(latestEval.getImgUrl(), imgEvaluatorPhoto);
            }
        }
    }

    /**
     * Failures are ignored, so the evaluation block keeps its previous state.
     */
    @Override
    public void onGetGoodsEvalListFailure(GetGoodsEvalListResult result) {
    }

    @Override
    public void onGetShopCartCountSuccess(ShopCartResult result) {
        // A count of 0 hides the badge; otherwise it is bound to the cart button, shifted 8 dp
        // horizontally, and shows the number.
        if (result.getShopCartCount() == 0) {
            badgeView.hide(true);
        } else {
            badgeView.bindTarget(layoutCart).setGravityOffset(8, 0, true).setBadgeNumber(result.getShopCartCount());
        }
    }

    /**
     * Failures are ignored, so the badge keeps its last value.
     */
    @Override
    public void onGetShopCartCountFailure(ShopCartResult result) {
    }

    /**
     * Records which bottom button opened the popup, so confirm knows whether to add to the cart or
     * to place an order.
     */
    enum PopFlag {
        AddCart,
        ImmediatelyPayment
    }

    /**
     * Defaults to ImmediatelyPayment, so confirm places an order unless the add-to-cart button
     * opened the popup.
     */
    private PopFlag mPopFlag = PopFlag.ImmediatelyPayment;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The received arguments go to super, while the customer-service helper gets request code
        // 17, camera, audio and storage permissions, and the received grant results.
        PermissionUtils.onRequestPermissionsResult(getActivity(), 17, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }
}
