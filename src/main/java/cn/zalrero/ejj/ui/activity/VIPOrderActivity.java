/*
 * Shows a paged list of goods filtered by a main category and a sub-category, lets the user add or
 * remove one unit of a goods item from a cart, and submits the cart as an order. onCreate wires
 * itself as listener to each API and fires the first list request, whose reply fills the main
 * category grid, the sub-category strip, the goods list and the total. Picking a category or
 * sub-category resets paging and the shared mOrdersList, then the matching reply appends to it,
 * and scrolling to the end asks for the next page through loadMore. Each add or remove first
 * fetches the goods detail and only then calls the cart API, with mbIsAdded carrying the direction
 * between the two replies. A spinner is shown before each request chain and dismissed when its
 * last reply or a failure arrives.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.GlueCategoryAdapter;
import cn.zalrero.ejj.adapter.GlueSubCategoryAdapter;
import cn.zalrero.ejj.adapter.VipOrderAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AddOrderGoodsShopCartApi;
import cn.zalrero.ejj.http.api.AddVipOrdersApi;
import cn.zalrero.ejj.http.api.GetGoodsDetailApi;
import cn.zalrero.ejj.http.api.GetGoodsListApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubSubApi;
import cn.zalrero.ejj.http.model.AddOrderGoodsShopCartResult;
import cn.zalrero.ejj.http.model.AddVipOrdersResult;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.GetGoodsDetailResult;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for every API and adapter it creates, so all network replies and list taps
 * arrive on this one instance.
 */
public class VIPOrderActivity extends BaseActivity implements GetGoodsListApi.OnGetGoodsListListener, GetGoodsListSubApi.OnGetGoodsListSubListener, GetGoodsListSubSubApi.OnGetGoodsListSubSubListener, AddOrderGoodsShopCartApi.OnAddOrderGoodsShopCartResponseListener, VipOrderAdapter.OnSelectOrderListener, GetGoodsDetailApi.OnGetGoodsDetailResponseListener, AddVipOrdersApi.OnAddVipOrdersListener, GlueCategoryAdapter.OnSelectListener, GlueSubCategoryAdapter.OnSelectListener {

    @BindView(R.id.categoryview)
    ExpandableGridView mCategory;
    @BindView(R.id.grd_Cates)
    RecyclerView grdCates;
    @BindView(R.id.grd_Goods)
    ListView grdGoods;
    /**
     * Current main category; null until the first list reply or a pick, and while null, requests
     * send 0 in its place.
     */
    private CategoryResult mMainCategory;
    private List<CategoryResult> mMainCategoryList = new ArrayList<CategoryResult>();
    private GlueCategoryAdapter mMainCategoryAdapter;
    /**
     * Current sub-category; when null, loadMore pages through the sub request instead of the
     * sub-sub request.
     */
    private CategoryResult mSubCategory;
    /**
     * Passed to VipOrderAdapter at creation and afterwards only changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged.
     */
    private List<GoodsResult> mOrdersList = new ArrayList<GoodsResult>();
    private VipOrderAdapter mVipOrderAdapter;
    GetGoodsListApi mGetGoodsListApi;
    /**
     * 1-based number of the last page requested; reset to 1 on each category pick and raised by
     * one for each loadMore request.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Row count at which the last loadMore request fired; loadMore only fetches once the list has
     * grown past it, so repeated onScroll calls at the same end send one request.
     */
    private int mnLoadedCount=0;
    GetGoodsListSubApi mGetGoodsListSubApi;
    GetGoodsListSubSubApi mGetGoodsListSubSubApi;
    AddOrderGoodsShopCartApi mAddOrderGoodsShopCartApi;
    GetGoodsDetailApi mGetGoodsDetailApi;
    /**
     * Direction of the pending cart change, set by onAddOrder or onDecOrder and read when the
     * goods detail reply arrives, so it holds the direction of the last tap.
     */
    boolean mbIsAdded = true;
    AddVipOrdersApi mAddVipOrdersApi;

    @BindView(R.id.txt_sum)
    TextView txt_sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viporder);
        ButterKnife.bind(this);
        // The sub-category strip scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grdCates.setLayoutManager(layoutManager);
        mOrdersList.clear();

        mGetGoodsListApi = new GetGoodsListApi();
        mGetGoodsListApi.setListener(this);

        mGetGoodsListSubApi = new GetGoodsListSubApi();
        mGetGoodsListSubApi.setListener(this);

        mGetGoodsListSubSubApi = new GetGoodsListSubSubApi();
        mGetGoodsListSubSubApi.setListener(this);

        mAddOrderGoodsShopCartApi = new AddOrderGoodsShopCartApi();
        mAddOrderGoodsShopCartApi.setListener(this);

        mGetGoodsDetailApi = new GetGoodsDetailApi();
        mGetGoodsDetailApi.setListener(this);

        mAddVipOrdersApi = new AddVipOrdersApi();
        mAddVipOrdersApi.setListener(this);


        mVipOrderAdapter = new VipOrderAdapter(mOrdersList, this, this, ((EjjApp) getApplication()).getImageLoader());
        grdGoods.setAdapter(mVipOrderAdapter);

        mMainCategoryAdapter = new GlueCategoryAdapter(mMainCategoryList, this,this);
        mCategory.setAdapter(mMainCategoryAdapter);

        // Without a network connection nothing is requested and no message is shown, so the screen
        // stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            // First request with page 1 and size 10; its reply goes to onGetGoodsListSuccess,
            // which fills both category lists as well as the goods.
            mGetGoodsListApi.getGoodsListApi(7, mnPageIndex, mnPageSize);
        }

        grdGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the end of the list is visible
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // totalItemCount counts adapter rows. With an empty list the call is
                    // loadMore(0), which does nothing because mnLoadedCount starts at 0.
                    loadMore(totalItemCount);
                }
            }
        });
    }

    /**
     * Requests the next page for the current filter once per list size. For example, after a first
     * page of 10 rows, loadMore(10) sets mnLoadedCount to 10 and asks for page 2, and further
     * calls with 10 are ignored until rows are appended.
     */
    private void loadMore(int nTotalCount) {
        if (mnLoadedCount < nTotalCount) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Set before the request so scroll events arriving while it is pending don't
                // repeat it.
                mnLoadedCount = nTotalCount;
                ProgressSpinDialog.showProgressSpin(this);
                mnPageIndex += 1;
                // With no sub-category the main-category request is used, and its reply also
                // rebuilds the sub-category strip.
                if (mSubCategory == null) {
                    mGetGoodsListSubApi.getGoodsListSubApi(7, mMainCategory == null ? 0 : mMainCategory.getId(), mnPageIndex, mnPageSize);
                } else {
                    mGetGoodsListSubSubApi.getGoodsListSubSubApi(7, mMainCategory == null ? 0 : mMainCategory.getId(), mSubCategory == null ? 0 : mSubCategory.getId(), mnPageIndex, mnPageSize);
                }
            }
        }
    }

    /**
     * Shows the new subtotal and copies each returned category's order count onto every main
     * category with the same id; main categories missing from the reply keep their old count.
     */
    private void refreshOrderCount(AddOrderGoodsShopCartResult result) {
        txt_sum.setText(getResources().getString(R.string.rmb) + " " + result.getSubTotal());
        for (int i=0; i<result.getCategoryList().size(); i++) {
            for (int j=0; j<mMainCategoryList.size(); j++) {
                if (result.getCategoryList().get(i).getId() == mMainCategoryList.get(j).getId()) {
                    mMainCategoryList.get(j).setOrderGoodsCategoryCount(result.getCategoryList().get(i).getOrderGoodsCategoryCount());
                }
            }
        }
        // Redraws the category grid so the updated counts appear.
        mMainCategoryAdapter.onRefresh();
    }

    @Override
    @OnClick({R.id.id_back, R.id.txt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            // Submits the cart; on success the new order id is handed to OrderConfirmActivity.
            case R.id.txt_submit:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    ProgressSpinDialog.showProgressSpin(this);
                    mAddVipOrdersApi.addVipOrderGoodsApi();
                }
                break;
        }
    }

    /**
     * Replaces, rather than appends, the main categories, the sub-category strip and the goods,
     * and makes the first entry of each category list current; mSubCategory keeps its previous
     * value when the second list is empty.
     */
    @Override
    public void onGetGoodsListSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mMainCategoryList.clear();
        mMainCategoryList.addAll(result.getGoodsCategoryList1());
        mMainCategoryAdapter.onRefresh();
        // With an empty main list mMainCategory keeps its previous value, which is null on first
        // load.
        if (result.getGoodsCategoryList1().size() > 0)
            mMainCategory = result.getGoodsCategoryList1().get(0);
        txt_sum.setText(getResources().getString(R.string.rmb) + " " + result.getSubTotal());

        GlueSubCategoryAdapter subAdapter = new GlueSubCategoryAdapter(result.getGoodsCategoryList2(),this);
        grdCates.setAdapter(subAdapter);
        if (result.getGoodsCategoryList2().size() > 0) {
            mSubCategory = result.getGoodsCategoryList2().get(0);
            grdCates.setVisibility(View.VISIBLE);
        } else {
            grdCates.setVisibility(View.GONE);
        }

        // Resetting mnLoadedCount lets loadMore fire again once the new rows are scrolled to the
        // end.
        mnLoadedCount = 0;
        mOrdersList.clear();
        mOrdersList.addAll(result.getGoodsList());
        mVipOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsListFailure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a fresh listing for the picked category: paging goes back to page 1, and the list is
     * cleared and redrawn at once so old rows vanish before the reply arrives and is appended by
     * onGetGoodsListSubSuccess.
     */
    @Override
    public void onSelectCategory(CategoryResult info) {
        mMainCategory = info;
        mnPageIndex = 1;
        mnLoadedCount = 0;
        mOrdersList.clear();
        mVipOrderAdapter.notifyDataSetChanged();
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsListSubApi.getGoodsListSubApi(7, mMainCategory == null ? 0 : mMainCategory.getId(), mnPageIndex, mnPageSize);
        }
    }

    /**
     * Same reset as onSelectCategory, but keeps the main category and asks for the pair of main
     * and sub ids; onGetGoodsListSubSubSuccess appends the reply and leaves the strip as it is.
     */
    @Override
    public void onSelectMaterialSubCategory(CategoryResult info) {
        mSubCategory = info;
        mnPageIndex = 1;
        mnLoadedCount = 0;
        mOrdersList.clear();
        mVipOrderAdapter.notifyDataSetChanged();
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsListSubSubApi.getGoodsListSubSubApi(7, mMainCategory == null ? 0 : mMainCategory.getId(), mSubCategory == null ? 0 : mSubCategory.getId(), mnPageIndex, mnPageSize);
        }
    }

    /**
     * Appends rather than replaces, because this reply serves both a fresh category pick (list
     * already cleared) and later pages. Each reply also rebuilds the sub-category strip and sets
     * the first entry as current, so later pages go through the sub-sub request; with no entry
     * none is current.
     */
    @Override
    public void onGetGoodsListSubSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txt_sum.setText(getResources().getString(R.string.rmb) + " " + result.getSubTotal());
        GlueSubCategoryAdapter subAdapter = new GlueSubCategoryAdapter(result.getGoodsCategoryList(),this);
        grdCates.setAdapter(subAdapter);
        if (result.getGoodsCategoryList().size() > 0) {
            mSubCategory = result.getGoodsCategoryList().get(0);
            grdCates.setVisibility(View.VISIBLE);
        } else {
            mSubCategory = null;
            grdCates.setVisibility(View.GONE);
        }
        mOrdersList.addAll(result.getGoodsList());
        mVipOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListSubFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Redraws so that rows cleared by a pick disappear even though no page came back.
        mVipOrderAdapter.notifyDataSetChanged();
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsListSubFailure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only appends goods and updates the total; the sub-category strip and mSubCategory stay as
     * they are.
     */
    @Override
    public void onGetGoodsListSubSubSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txt_sum.setText(getResources().getString(R.string.rmb) + " " + result.getSubTotal());
        mOrdersList.addAll(result.getGoodsList());
        mVipOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListSubSubFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mVipOrderAdapter.notifyDataSetChanged();
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsListSubSubFailure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Begins the two-step cart change: the detail reply supplies the sale detail id that the cart
     * API needs.
     */
    @Override
    public void onAddOrder(GoodsResult info) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsDetailApi.getGoodsDetail(Long.valueOf(info.getId()));
            mbIsAdded = true;
        }
    }

    /**
     * Same chain as onAddOrder, but with mbIsAdded false, so the cart quantity drops by one.
     */
    @Override
    public void onDecOrder(GoodsResult info) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsDetailApi.getGoodsDetail(Long.valueOf(info.getId()));
            mbIsAdded = false;
        }
    }

    /**
     * Add and remove replies both carry the new subtotal and per-category counts, and both are
     * applied through refreshOrderCount.
     */
    @Override
    public void onAddOrderGoodsShopCartSuccess(AddOrderGoodsShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        refreshOrderCount(result);
    }

    @Override
    public void onAddOrderGoodsShopCartFailure(AddOrderGoodsShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onAddOrderGoodsShopCartFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDecOrderGoodsShopCartSuccess(AddOrderGoodsShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        refreshOrderCount(result);
    }

    @Override
    public void onDecOrderGoodsShopCartFailure(AddOrderGoodsShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onDecOrderGoodsShopCartFailure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the spinner showing, because it is dismissed by the cart reply that follows; each tap
     * changes the quantity by exactly 1.
     */
    @Override
    public void onGetGoodsDetailSuccess(GetGoodsDetailResult result) {
        if (mbIsAdded) {
            mAddOrderGoodsShopCartApi.addOrderGoodsShopCart(Long.valueOf(result.getOnSaledetailId()), 1);
        } else {
            mAddOrderGoodsShopCartApi.decOrderGoodsShopCart(Long.valueOf(result.getOnSaledetailId()), 1);
        }
    }

    @Override
    public void onGetGoodsDetailFailure(GetGoodsDetailResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsDetailFailure", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the confirm screen with the order id under the key extra_key_order_id without
     * finishing this one, so back returns here.
     */
    @Override
    public void onAddVipOrdersSuccess(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Intent intent = new Intent(VIPOrderActivity.this, OrderConfirmActivity.class);
        intent.putExtra("extra_key_order_id", result.getOrderId());
        startActivity(intent);
    }

    @Override
    public void onAddVipOrdersFailure(AddVipOrdersResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onAddVipOrdersFailure", Toast.LENGTH_SHORT).show();
    }
}
