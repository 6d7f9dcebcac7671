/*
 * Lists glue goods at three levels: a left category list, a horizontal sub-category strip, and a
 * goods grid that grows one page at a time. onCreate sends one combined request, and its reply
 * fills all three. After that, choosing a category asks the sub API, which refills the strip and
 * the grid, and choosing a sub category asks the sub-sub API, which refills only the grid.
 * mCategory and mSubCategory are set both by taps and by replies, and they decide which request
 * load sends. Every reply or failure closes the spinner that its request opened.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.GlueCategoryAdapter;
import cn.zalrero.ejj.adapter.GlueSubCategoryAdapter;
import cn.zalrero.ejj.adapter.GoodsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetGoodsListApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubSubApi;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-glue shop: glue goods (GoodsPropertyId 4) by category in the left column and sub category
 * in the strip above the goods, paged when the grid is scrolled to its end. The first category and
 * sub category of each reply are the chosen ones.
 */
public class GlueShopActivity extends BaseActivity implements GetGoodsListApi.OnGetGoodsListListener, GetGoodsListSubApi.OnGetGoodsListSubListener, GetGoodsListSubSubApi.OnGetGoodsListSubSubListener, GlueCategoryAdapter.OnSelectListener, GlueSubCategoryAdapter.OnSelectListener {

    /**
     * Sent as the first argument of all three requests.
     */
    private static final int GLUE_PROPERTY_ID = 4;

    /**
     * Points at the activity from onCreate until onDestroy, so readers must check it for null.
     */
    public static GlueShopActivity instance;

    @BindView(R.id.lst_cates)
    ListView lstCates;
    @BindView(R.id.rcv_sub_cates)
    RecyclerView rcvSubCates;
    @BindView(R.id.grd_goods)
    GridView grdGoods;

    private List<CategoryResult> mCategoryList = new ArrayList<>();
    private GlueCategoryAdapter mCategoryAdapter;
    private List<GoodsResult> mGoodsList = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;
    private GetGoodsListApi mGetGoodsListApi;
    private GetGoodsListSubApi mGetGoodsListSubApi;
    private GetGoodsListSubSubApi mGetGoodsListSubSubApi;
    /** The chosen categories, null while there is none. */
    private CategoryResult mCategory;
    /**
     * Null makes load use the sub API, whose reply picks a new sub category; non-null makes load
     * use the sub-sub API with this id.
     */
    private CategoryResult mSubCategory;
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Grid size at the last next-page request; it stops the scroll listener from asking twice for
     * the same end of the grid.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glue_shop);
        ButterKnife.bind(this);
        instance = this;

        rcvSubCates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCategoryAdapter = new GlueCategoryAdapter(mCategoryList, this, this);
        lstCates.setAdapter(mCategoryAdapter);
        mGoodsAdapter = new GoodsAdapter(mGoodsList, this, this, mImageLoader);
        grdGoods.setAdapter(mGoodsAdapter);
        grdGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once per growth of the grid, when its end shows.
                if (visibleItemCount + firstVisibleItem >= totalItemCount && mnLoadedCount < totalItemCount) {
                    mnLoadedCount = totalItemCount;
                    load(mnPageIndex + 1);
                }
            }
        });

        mGetGoodsListApi = new GetGoodsListApi();
        mGetGoodsListApi.setListener(this);
        mGetGoodsListSubApi = new GetGoodsListSubApi();
        mGetGoodsListSubApi.setListener(this);
        mGetGoodsListSubSubApi = new GetGoodsListSubSubApi();
        mGetGoodsListSubSubApi.setListener(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            // Only this combined request fills the category list; without a network the screen
            // stays empty.
            mGetGoodsListApi.getGoodsListApi(GLUE_PROPERTY_ID, mnPageIndex, mnPageSize);
        }
    }

    /**
     * Asks for a page of the chosen categories' goods; page 1 empties the grid first.
     */
    private void load(int pageIndex) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mnPageIndex = pageIndex;
            // A new selection starts over: the count resets so the scroll listener can fire again
            // on the new goods, and the grid empties before page 1 arrives.
            if (pageIndex == 1) {
                mnLoadedCount = 0;
                mGoodsList.clear();
                mGoodsAdapter.notifyDataSetChanged();
            }
            ProgressSpinDialog.showProgressSpin(this);
            int categoryId = mCategory == null ? 0 : mCategory.getId();
            if (mSubCategory == null) {
                mGetGoodsListSubApi.getGoodsListSubApi(GLUE_PROPERTY_ID, categoryId, pageIndex, mnPageSize);
            } else {
                mGetGoodsListSubSubApi.getGoodsListSubSubApi(GLUE_PROPERTY_ID, categoryId, mSubCategory.getId(), pageIndex, mnPageSize);
            }
        }
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onSelectCategory(CategoryResult info) {
        mCategory = info;
        // The sub category is cleared so that page 1 goes to the sub API and its reply supplies a
        // fresh strip.
        mSubCategory = null;
        load(1);
    }

    @Override
    public void onSelectMaterialSubCategory(CategoryResult subCategory) {
        mSubCategory = subCategory;
        load(1);
    }

    @Override
    public void onGetGoodsListSuccess(GetGoodsListResult result) {
        // Appends to the list; this request is sent only from onCreate, so the list is filled
        // once.
        mCategoryList.addAll(result.getGoodsCategoryList1());
        mCategoryAdapter.onRefresh();
        // The first category becomes the chosen one, or null for an empty list, matching the
        // category id load will send next.
        mCategory = mCategoryList.isEmpty() ? null : mCategoryList.get(0);
        showSubCategories(result.getGoodsCategoryList2());
        showGoods(result);
    }

    @Override
    public void onGetGoodsListSubSuccess(GetGoodsListResult result) {
        showSubCategories(result.getGoodsCategoryList());
        showGoods(result);
    }

    @Override
    public void onGetGoodsListSubSubSuccess(GetGoodsListResult result) {
        showGoods(result);
    }

    private void showSubCategories(List<CategoryResult> subCategories) {
        // Each call replaces the strip's adapter and makes its first entry the chosen sub
        // category, so the next page uses the sub-sub API unless the list was empty.
        rcvSubCates.setAdapter(new GlueSubCategoryAdapter(subCategories, this));
        mSubCategory = subCategories.isEmpty() ? null : subCategories.get(0);
    }

    private void showGoods(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Goods are always appended; load(1) has already emptied the list when a new selection
        // started.
        mGoodsList.addAll(result.getGoodsList());
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListFailure(GetGoodsListResult result) {
        showFailure(result);
    }

    @Override
    public void onGetGoodsListSubFailure(GetGoodsListResult result) {
        showFailure(result);
    }

    @Override
    public void onGetGoodsListSubSubFailure(GetGoodsListResult result) {
        showFailure(result);
    }

    private void showFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "GetGoodsList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
