/*
 * Takes the keyword from the intent as both title and query, and requests page 1 in onCreate. Each
 * success callback appends one page to mGoodsList, the list the adapter shows. The scroll listener
 * asks for the next page when the grid's end is in view. Every request shows the spinner and each
 * callback dismisses it. Without a network, search() sends nothing and shows no spinner.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.GoodsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetSearchGoodsListApi;
import cn.zalrero.ejj.http.model.GetSearchGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods found for a search keyword, paged when the grid is scrolled to its end.
 */
public class SearchResultActivity extends BaseActivity implements GetSearchGoodsListApi.OnGetSearchGoodsListResponseListener {

    /**
     * Static reference to the running screen, set in onCreate and cleared in onDestroy.
     */
    public static SearchResultActivity instance;

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.grd_goods)
    GridView grdGoods;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    private String mKeyword;
    /**
     * Backing list of the adapter; change it, then call notifyDataSetChanged.
     */
    private List<GoodsResult> mGoodsList = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;
    private GetSearchGoodsListApi mGetSearchGoodsListApi;
    /**
     * Last page asked for; pages count from 1.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Grid item count at the time of the last next-page request; it keeps one grid size from
     * asking twice.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        instance = this;

        mKeyword = getIntent().getStringExtra("extra_key_search_key");
        titleCenter.setText(mKeyword);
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
                    search(mnPageIndex + 1);
                }
            }
        });
        mGetSearchGoodsListApi = new GetSearchGoodsListApi();
        mGetSearchGoodsListApi.setListener(this);
        search(1);
    }

    private void search(int pageIndex) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page index moves only when a request is sent; offline, mnLoadedCount has still
            // advanced, so the same grid size does not ask again.
            mnPageIndex = pageIndex;
            ProgressSpinDialog.showProgressSpin(this);
            mGetSearchGoodsListApi.getSearch(mKeyword, mnPageIndex, mnPageSize);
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
    public void onGetSearchGoodsListSuccess(GetSearchGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Pages are appended in the order their responses arrive.
        mGoodsList.addAll(result.getList());
        mGoodsAdapter.notifyDataSetChanged();
        // The empty label shows only when no page has brought any goods.
        txtEmpty.setVisibility(mGoodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetSearchGoodsListFailure(GetSearchGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Loaded goods stay; the toast text falls back to fixed text only when the result is null.
        Toast.makeText(this, result != null ? result.getMessage() : "onGetSearchGoodsListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
