/*
 * Shows goods with a horizontal main category list and a sub category grid above a goods grid, all
 * inside a scroll view that asks for more items when it reaches the end. The first request fills
 * both category lists and the first page, and the first entry of each list becomes the active
 * category. Choosing a main category resets paging and loads through the sub API, whose reply
 * replaces the sub category grid. Choosing a sub category resets paging and loads through the
 * sub-sub API. The page index, the loaded count and the goods list are shared by all three request
 * paths, and every request opens a progress spinner that its success or failure callback closes.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.MaterialCategoryAdapter;
import cn.zalrero.ejj.adapter.MaterialSubCategoryAdapter;
import cn.zalrero.ejj.adapter.MaterialsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetGoodsListApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubApi;
import cn.zalrero.ejj.http.api.GetGoodsListSubSubApi;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends BaseActivity implements GetGoodsListApi.OnGetGoodsListListener, CustomScrollView.LoadMoreListener, GetGoodsListSubApi.OnGetGoodsListSubListener, GetGoodsListSubSubApi.OnGetGoodsListSubSubListener, MaterialCategoryAdapter.OnSelectListener, MaterialSubCategoryAdapter.OnSelectListener {

    /**
     * Both grids are switched to expanded mode in onCreate.
     */
    @BindView(R.id.grd_Goods)
    ExpandableGridView grdGoods;
    @BindView(R.id.grd_Cates)
    ExpandableGridView grdCates;
    @BindView(R.id.categoryview)
    RecyclerView mCategory;

    @BindView(R.id.scrContainer)
    CustomScrollView scrContainer;

    GetGoodsListApi mGetGoodsListApi;
    GetGoodsListSubApi mGetGoodsListSubApi;
    GetGoodsListSubSubApi mGetGoodsListSubSubApi;
    /**
     * Data for the goods grid. Success callbacks append to it and category selection clears it,
     * each time followed by notifyDataSetChanged on the adapter.
     */
    List<GoodsResult> mGoodList = new ArrayList<GoodsResult>();
    MaterialsAdapter mGoodsAdapter;
    /**
     * Stays null until a response or a selection sets it. A request built while it is null sends 0
     * as the main category id.
     */
    private CategoryResult mMainCategory;
    /**
     * When this is null, onLoadMore pages through the sub API instead of the sub-sub API. It
     * becomes null when a main category's reply has no sub categories.
     */
    private CategoryResult mSubCategory;
    /**
     * Pages are numbered from 1 and each one asks for 10 items.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Size of the goods list at the moment the last next-page request was sent. For example, after
     * a first page of 10 items, 0 < 10, so page 2 is requested and this becomes 10. If page 2 adds
     * no items, later scrolls send nothing more.
     */
    private int mnLoadedCount = 0;
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static MaterialActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        ButterKnife.bind(this);
        instance = this;
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCategory.setLayoutManager(layoutManager);
        // The scroll view calls onLoadMore through this listener.
        scrContainer.setScrollListener(this);
        grdCates.setExpanded(true);
        grdGoods.setExpanded(true);

        mGetGoodsListApi = new GetGoodsListApi();
        mGetGoodsListApi.setListener(this);
        mGetGoodsListSubApi = new GetGoodsListSubApi();
        mGetGoodsListSubApi.setListener(this);
        mGetGoodsListSubSubApi = new GetGoodsListSubSubApi();
        mGetGoodsListSubSubApi.setListener(this);
        mGoodsAdapter = new MaterialsAdapter(mGoodList, this, ((EjjApp) getApplication()).getImageLoader());
        grdGoods.setAdapter(mGoodsAdapter);

        // Without a network connection nothing is requested and the lists stay empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            // The leading argument 3 is passed unchanged to all three list APIs. The first call
            // asks for page 1 with 10 items.
            mGetGoodsListApi.getGoodsListApi(3, mnPageIndex, mnPageSize);
        }
    }

    @Override
    @OnClick({R.id.id_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetGoodsListSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        MaterialCategoryAdapter adapter = new MaterialCategoryAdapter(result.getGoodsCategoryList1(), this);
        mCategory.setAdapter(adapter);
        if (result.getGoodsCategoryList1().size() > 0) {
            mMainCategory = result.getGoodsCategoryList1().get(0);
        }
        MaterialSubCategoryAdapter subAdapter = new MaterialSubCategoryAdapter(result.getGoodsCategoryList2(), this, this);
        grdCates.setAdapter(subAdapter);
        if (result.getGoodsCategoryList2().size() > 0) {
            mSubCategory = result.getGoodsCategoryList2().get(0);
        }

        mGoodList.addAll(result.getGoodsList());
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // When the result is null, the toast falls back to the callback's name.
        Toast.makeText(MaterialActivity.this, result != null ? result.getMessage() : "onGetGoodsListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore() {
        // Skips the request when nothing has been added since the last one. This stops a second
        // request for the same page and stops paging after an empty page.
        if (mnLoadedCount < mGoodList.size()) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                mnLoadedCount = mGoodList.size();
                ProgressSpinDialog.showProgressSpin(this);
                mnPageIndex++;
                // With no active sub category, paging filters only by main category. Otherwise it
                // filters by both the main and the sub category ids.
                if (mSubCategory == null) {
                    mGetGoodsListSubApi.getGoodsListSubApi(3, (mMainCategory == null ? 0 : mMainCategory.getId()), mnPageIndex, mnPageSize);
                } else {
                    mGetGoodsListSubSubApi.getGoodsListSubSubApi(3, (mMainCategory == null ? 0 : mMainCategory.getId()), (mSubCategory != null ? mSubCategory.getId() : 0), mnPageIndex, mnPageSize);
                }
            }
        }
    }

    @Override
    public void onSelectCategory(CategoryResult info) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Starts the category over from page 1 with an empty list. The sub category grid is
            // replaced when the sub API replies.
            mMainCategory = info;
            mnPageIndex = 1;
            mnLoadedCount = 0;
            mGoodList.clear();
            mGoodsAdapter.notifyDataSetChanged();
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsListSubApi.getGoodsListSubApi(3, (mMainCategory != null ? mMainCategory.getId() : 0), mnPageIndex, mnPageSize);
        }
    }

    @Override
    public void onSelectMaterialSubCategory(CategoryResult info) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Keeps the current main category and restarts paging from page 1 under the chosen sub
            // category.
            mSubCategory = info;
            mnPageIndex = 1;
            mnLoadedCount = 0;
            mGoodList.clear();
            mGoodsAdapter.notifyDataSetChanged();
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsListSubSubApi.getGoodsListSubSubApi(3, (mMainCategory == null ? 0 : mMainCategory.getId()), (mSubCategory != null ? mSubCategory.getId() : 0), mnPageIndex, mnPageSize);
        }
    }

    @Override
    public void onGetGoodsListSubSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The response for a main category brings its own sub category list. Its first entry
        // becomes the active sub category, or none when the list is empty.
        MaterialSubCategoryAdapter subAdapter = new MaterialSubCategoryAdapter(result.getGoodsCategoryList(), this, this);
        grdCates.setAdapter(subAdapter);
        if (result.getGoodsCategoryList().size() > 0) {
            mSubCategory = result.getGoodsCategoryList().get(0);
        } else {
            mSubCategory = null;
        }

        // The goods are appended, so after a selection the list holds only this reply, while after
        // onLoadMore the reply extends what is already there.
        mGoodList.addAll(result.getGoodsList());
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListSubFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            // Setting the loaded count to 0 lets the guard in onLoadMore pass again. For example,
            // if page 3 fails, the index drops back to 2, and the next scroll raises it to 3 and
            // sends the request again. A failed page 1 changes neither value.
            mnPageIndex--;
            mnLoadedCount = 0;
        }
        Toast.makeText(MaterialActivity.this, result != null ? result.getMessage() : "onGetGoodsListSubFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetGoodsListSubSubSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Only the goods change here, and the category lists are left as they are.
        mGoodList.addAll(result.getGoodsList());
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListSubSubFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            // Same recovery as onGetGoodsListSubFailure.
            mnPageIndex--;
            mnLoadedCount = 0;
        }
        Toast.makeText(MaterialActivity.this, result != null ? result.getMessage() : "onGetGoodsListSubSubFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference once the activity is destroyed.
        instance = null;
    }
}
