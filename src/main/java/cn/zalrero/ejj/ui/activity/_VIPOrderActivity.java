/*
 * Shows orderable goods for one category at a time in a list loaded ten per page from Mall2Api,
 * with a total below it, plus a slide-up popup for a single goods entry. Tapping a row asks for
 * that entry's goods; the reply fills the popup list and its picture footer. Confirming the popup
 * sends the picked ids and counts to the shop cart, then reloads page one. Submitting places the
 * order through AddVipOrdersApi and opens the confirm screen. Requests show the progress spinner,
 * and every failure callback dismisses it and toasts the server message or a fixed text.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.GlueCategoryAdapter;
import cn.zalrero.ejj.adapter.VipOrderAdapter2;
import cn.zalrero.ejj.adapter.VipOrderGoodsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AddVipOrdersApi;
import cn.zalrero.ejj.http.api.Mall2Api;
import cn.zalrero.ejj.http.model.AddVipOrdersResult;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class _VIPOrderActivity extends BaseActivity
        implements GlueCategoryAdapter.OnSelectListener, Mall2Api.OnGetOrderGoodsListResponseListener,
        Mall2Api.OnGetOrderGoodsResponseListener, Mall2Api.OnAddOrderGoodsShopCartResponseListener,
        VipOrderAdapter2.OnVipOrderSelectListener, AddVipOrdersApi.OnAddVipOrdersListener,
        VipOrderGoodsAdapter.OnVipOrderGoodsSelectListener {


    @BindView(R.id.categoryview)
    ExpandableGridView grdCategory;
    @BindView(R.id.grd_Goods)
    ListView grdGoods;
    @BindView(R.id.txt_sum)
    TextView txtSum;
    @BindView(R.id.lst_pop_goods)
    ListView lstPopGoods;
    @BindView(R.id.layout_popup)
    View layoutPopup;
    @BindView(R.id.layout_trans)
    View layoutTrans;
    @BindView(R.id.layout_pop_confirm)
    View layoutPopConfirm;
    @BindView(R.id.img_pop_close)
    ImageView imgPopClose;
    @BindView(R.id.img_pop_goods_photo)
    ImageView imgPopGoodsPhoto;

    private GlueCategoryAdapter mCategoryAdapter;
    /**
     * Categories shown in the grid; replaced by the list that comes with each page reply.
     */
    private List<CategoryResult> mCategoryList = new ArrayList<>();
    /**
     * Rows of the main goods list; a page 1 reply replaces them and later pages append.
     */
    private List<GoodsResult> mOrdersList = new ArrayList<>();
    private VipOrderAdapter2 mVipOrderAdapter2;
    Mall2Api mMall2Api;
    /**
     * Page count from the last list reply; loadMore stops once mCurrentPageIndex reaches it.
     */
    private int mPageCount;
    private int mPageIndex = 1;
    /**
     * The 1-based page last requested; refresh resets it to 1, loadMore advances it, and a failed
     * later page steps it back.
     */
    private int mCurrentPageIndex = 1;
    private int mRecordCount;
    /**
     * Goods shown in the popup, and exactly the set sent to the shop cart on confirm.
     */
    List<GoodsResult> mVipOrderGoodsList = new ArrayList<>();
    AddVipOrdersApi mAddVipOrdersApi;
    VipOrderGoodsAdapter mVipOrderGoodsAdapter;
    /**
     * Category passed with every list request; onSelectCategory changes it and then reloads from
     * page 1.
     */
    private int mCategoryId = 0;
    /**
     * The popup list's block of goods pictures, or null when it shows none.
     */
    private View mGoodsPhotoFooter;

    /**
     * True from a list request until its reply, so repeated onScroll calls at the list end start
     * only one next-page request.
     */
    private boolean mIsLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._activity_viporder);
        ButterKnife.bind(this);

        // Listeners are set before refresh so the first list reply reaches this activity.
        mAddVipOrdersApi = new AddVipOrdersApi();
        mAddVipOrdersApi.setListener(this);
        mMall2Api = new Mall2Api();
        mMall2Api.setOnGetOrderGoodsListResponseListener(this);
        mMall2Api.setOnGetOrderGoodsResponseListener(this);
        mMall2Api.setOnAddOrderGoodsShopCartResponseListener(this);
        // The adapters wrap the field lists, so replies change those lists in place and then
        // notify; assigning new lists would detach them from the adapters.
        mVipOrderAdapter2 =
                new VipOrderAdapter2(this, mOrdersList, this, ((EjjApp) getApplication()).getImageLoader());
        grdGoods.setAdapter(mVipOrderAdapter2);
        mCategoryAdapter = new GlueCategoryAdapter(mCategoryList, this, this);
        grdCategory.setAdapter(mCategoryAdapter);

        grdGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A next page is requested only when no request is running, the rows fill whole
                // pages of ten (a short last page means no more), and the last row is on screen.
                // Example: 20 rows, first visible 15, 5 visible, total 20 gives 20 >= 20, so
                // loadMore runs; with 23 rows, 23 % 10 is not 0, so it does not.
                if (!mIsLoading) {
                    if (!mOrdersList.isEmpty() && (mOrdersList.size() % 10 == 0)) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            loadMore();
                        }
                    }
                }
            }
        });

        mVipOrderGoodsAdapter = new VipOrderGoodsAdapter(this, mVipOrderGoodsList, this);
        lstPopGoods.setAdapter(mVipOrderGoodsAdapter);

        refresh();
        // Zero duration hides the popup at once; the end callback sets it GONE even when the
        // height read before layout is 0.
        hidePopup(0);
    }

    /**
     * Reloads page 1 of the current category; without network nothing is requested and the rows
     * stay, though the page index is already reset to 1.
     */
    public void refresh() {
        mCurrentPageIndex = 1;
        if (NetworkUtil.isNetworkAvailable(this)) {
            mIsLoading = true;
            ProgressSpinDialog.showProgressSpin(this);
            mMall2Api.getOrderGoodsList(mCategoryId, mCurrentPageIndex, 10);
        }
    }

    public void showPopup(int duration) {
        layoutPopup.setVisibility(View.VISIBLE);
        // Slides the panel up from its own height below into place; fill-after keeps it at the end
        // position.
        Animation animTrans = new TranslateAnimation(0.0f, 0.0f, layoutTrans.getHeight(), 0.0f);
        animTrans.setDuration(duration);
        animTrans.setFillAfter(true);
        animTrans.setFillEnabled(true);
        animTrans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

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

    public void hidePopup(int duration) {
        // Slides the panel down by its own height; the popup only becomes GONE when the slide
        // ends, so isPopupVisible stays true during it.
        Animation animTrans = new TranslateAnimation(0.0f, 0.0f, 0.0f, layoutTrans.getHeight());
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

    public boolean isPopupVisible() {
        return layoutPopup.getVisibility() == View.VISIBLE;
    }

    /**
     * Asks for the page after mCurrentPageIndex; with 3 pages and page 3 loaded nothing happens.
     * The index is advanced before the reply, and the failure callback undoes it.
     */
    private void loadMore() {
        if (mCurrentPageIndex < mPageCount) {
            mIsLoading = true;
            ProgressSpinDialog.showProgressSpin(this);
            mCurrentPageIndex++;
            mMall2Api.getOrderGoodsList(mCategoryId, mCurrentPageIndex, 10);
        }
    }

    @Override
    @OnClick({R.id.id_back, R.id.txt_submit, R.id.layout_pop_confirm, R.id.img_pop_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                onBackPressed();
                break;
            case R.id.img_pop_close:
                hidePopup(400);
                break;
            case R.id.layout_pop_confirm:
                // Confirm sends nothing when the popup list is empty. Each entry becomes an object
                // of id and count, so two entries give [{"id":5,"num":2},{"id":8,"num":1}].
                if (!mVipOrderGoodsList.isEmpty()) {
                    JSONArray jsonArr = new JSONArray();
                    try {
                        for (GoodsResult result : mVipOrderGoodsList) {
                            JSONObject item = new JSONObject();
                            item.put("id", result.getId());
                            item.put("num", result.getOrderCount());
                            jsonArr.put(item);
                        }
                    } catch (Exception exception) {
                    }
                    ProgressSpinDialog.showProgressSpin(this);
                    mMall2Api.addOrderGoodsShopCart(jsonArr.toString());
                }

                break;
            case R.id.txt_submit:
                // Order submit carries no payload from this screen; without network the tap does
                // nothing.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    ProgressSpinDialog.showProgressSpin(this);
                    mAddVipOrdersApi.addVipOrderGoodsApi();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSelectCategory(CategoryResult info) {
        mCategoryId = info.getId();
        refresh();
    }

    @Override
    public void onGetOrderGoodsListSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The category grid is rebuilt on every list reply, later pages included.
        mCategoryList.clear();
        if (result.getOrderGoodsCategoryList() != null) {
            mCategoryList.addAll(result.getOrderGoodsCategoryList());
            mCategoryAdapter.onRefresh();
        }
        // Only a first-page reply clears rows, so later pages are appended below.
        if (mCurrentPageIndex == 1) mOrdersList.clear();
        mPageCount = result.getPageCount();
        mPageIndex = result.getPageIndex();
        if (result.getGoodsList() != null) mOrdersList.addAll(result.getGoodsList());
        mVipOrderAdapter2.notifyDataSetChanged();
        // The sum comes from the reply's subtotal, prefixed by the currency string.
        txtSum.setText(getString(R.string.rmb) + " " + result.getSubTotal());
        mIsLoading = false;
    }

    @Override
    public void onGetOrderGoodsListFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, (result != null) ? result.getMessage() : "GetOrderGoodsList api failure", Toast.LENGTH_SHORT).show();
        // A failed next page is asked for again at the next scroll to the end.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
        mIsLoading = false;
    }

    @Override
    public void onGetOrderGoodsSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The popup list is replaced and shown, then its picture footer is rebuilt from the
        // reply's images.
        mVipOrderGoodsList.clear();
        if (result.getGoodsList() != null) mVipOrderGoodsList.addAll(result.getGoodsList());
        mVipOrderGoodsAdapter.notifyDataSetChanged();
        showPopup(400);
        refreshGoodsPhoto(result.getImageList());
    }

    @Override
    public void onGetOrderGoodsFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, (result != null) ? result.getMessage() : "GetOrderGoods api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddOrderGoodsShopCartSuccess(GetGoodsListResult result) {
        // After the cart change the popup closes and page 1 reloads, so rows and subtotal reflect
        // it.
        hidePopup(400);
        refresh();
    }

    @Override
    public void onAddOrderGoodsShopCartFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, (result != null) ? result.getMessage() : "AddOrderGoodsShopCart api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first and leaves the screen only when none is shown.
        if (isPopupVisible()) {
            hidePopup(400);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onVipOrderSelect(GoodsResult info) {
        // A row tap while the popup is open only closes it; otherwise the row's picture goes to
        // the popup header and its goods are fetched, and the popup opens when they arrive.
        if (isPopupVisible()) {
            hidePopup(400);
        } else {
            mImageLoader.displayImage(info.getImgUrl(), imgPopGoodsPhoto);
            ProgressSpinDialog.showProgressSpin(this);
            mMall2Api.getOrderGoods(Long.valueOf(info.getId()));
        }
    }

    @Override
    public void onVipOrderGoodsSelect(GoodsResult info) {
        // A tap on a popup row swaps the header picture to that row's image.
        mImageLoader.displayImage(info.getImgUrl(), imgPopGoodsPhoto);
    }

    @Override
    public void onAddVipOrdersSuccess(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The new order id goes to OrderConfirmActivity under this key, and the list reloads from
        // page 1 behind it.
        Intent i = new Intent(_VIPOrderActivity.this, OrderConfirmActivity.class);
        i.putExtra("extra_key_order_id", result.getOrderId());
        startActivity(i);
        refresh();
    }

    @Override
    public void onAddVipOrdersFailure(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, (result != null) ? result.getMessage() : "AddVipOrders api failure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the previous footer first, so only one picture block hangs under the popup list.
     */
    private void refreshGoodsPhoto(List<BannerResult> imageList) {
        if (mGoodsPhotoFooter != null) {
            lstPopGoods.removeFooterView(mGoodsPhotoFooter);
            mGoodsPhotoFooter = null;
        }
        if (!imageList.isEmpty()) {
            LinearLayout layoutGoodsPhoto = new LinearLayout(this);
            layoutGoodsPhoto.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutGoodsPhoto.setOrientation(LinearLayout.VERTICAL);
            if (imageList.size() > 1) {
                // Pictures start at index 1; the first image is not placed in the block.
                for (int i = 1; i < imageList.size(); i++) {
                    ImageView v = new ImageView(this);
                    v.setAdjustViewBounds(true);
                    v.setScaleType(ImageView.ScaleType.FIT_XY);
                    layoutGoodsPhoto.addView(v);
                    mImageLoader.displayImage(imageList.get(i).getImgUrl(), v);

                    // Only pictures with a non-empty, valid link get a click that opens it with
                    // ACTION_VIEW; a failure starting that view is ignored.
                    if (!TextUtils.isEmpty(imageList.get(i).getUrl()) && URLUtil.isValidUrl(imageList.get(i).getUrl())) {
                        final String url = imageList.get(i).getUrl();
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
            // The block takes the place of the one shown for the goods before; a list of one image
            // still adds an empty footer.
            mGoodsPhotoFooter = layoutGoodsPhoto;
            lstPopGoods.addFooterView(layoutGoodsPhoto);
        }
    }
}
