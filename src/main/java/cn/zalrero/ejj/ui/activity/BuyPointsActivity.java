/*
 * Shows the points shop in a GridView, appending each fetched page of goods to mGoodsList, which
 * the adapter displays. load(1) runs from onCreate. After that the scroll listener calls load for
 * the next page each time the end of the grid shows and the grid has grown since the last such
 * call. Both GetGoodsListApi callbacks close the spinner that load opened.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.BuyPointsAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetGoodsListApi;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The points shop: goods bought with score (GoodsPropertyId 6), paged when the grid is scrolled
 * to its end.
 */
public class BuyPointsActivity extends BaseActivity implements GetGoodsListApi.OnGetGoodsListListener {

    @BindView(R.id.grd_goods)
    GridView grdGoods;

    private List<GoodsResult> mGoodsList = new ArrayList<>();
    private BuyPointsAdapter mBuyPointsAdapter;
    private GetGoodsListApi mGetGoodsListApi;
    /**
     * Page last asked for; the scroll listener asks for the one after it.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Grid size when the last paging request was made. Starting at 0 means the scroll events on
     * the empty grid send nothing before page 1 arrives.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_points);
        ButterKnife.bind(this);

        mBuyPointsAdapter = new BuyPointsAdapter(mGoodsList, this, mImageLoader);
        grdGoods.setAdapter(mBuyPointsAdapter);
        grdGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once per growth of the grid, when its end shows.
                if (visibleItemCount + firstVisibleItem >= totalItemCount && mnLoadedCount < totalItemCount) {
                    // Example: page 1 brings 10 goods and the end shows with totalItemCount 10 >
                    // 0, so this becomes 10 and page 2 is asked for. Later events see 10 < 10 as
                    // false until page 2 adds rows.
                    mnLoadedCount = totalItemCount;
                    load(mnPageIndex + 1);
                }
            }
        });
        mGetGoodsListApi = new GetGoodsListApi();
        mGetGoodsListApi.setListener(this);
        load(1);
    }

    private void load(int pageIndex) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page index moves only when a request is actually sent.
            mnPageIndex = pageIndex;
            ProgressSpinDialog.showProgressSpin(this);
            // Pages hold mnPageSize goods each.
            mGetGoodsListApi.getGoodsListApi(6, mnPageIndex, mnPageSize);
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
    public void onGetGoodsListSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Each page is appended and nothing is ever cleared, since paging only moves forward from
        // page 1.
        mGoodsList.addAll(result.getGoodsList());
        mBuyPointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsListFailure", Toast.LENGTH_SHORT).show();
    }
}
