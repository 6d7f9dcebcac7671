/*
 * Shows the member's collected goods in a grid that loads ten at a time as the user scrolls.
 * onCreate binds the views and wires up the scroll listener, the adapter and the API listener,
 * then requests page 1 if the network is available. Reaching the end of the grid calls loadMore,
 * which advances the page index and requests the next page. The success callback appends the
 * results to the list the adapter was built with, and the failure callback undoes the page
 * advance. The static instance field points at the activity from onCreate until onDestroy.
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

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.MemberCollectionAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyMemberCollectListApi;
import cn.zalrero.ejj.http.model.GetMyMemberCollectListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements GetMyMemberCollectListApi.OnGetMyMemberCollectListListener{

    @BindView(R.id.grd_collect)
    GridView grdCollections;

    /**
     * Given to the adapter at creation; the callbacks only append to this list and never replace
     * it.
     */
    private List<GoodsResult>      	mGoodsList;
    private GetMyMemberCollectListApi mGetMyMemberCollectListApi;
    private MemberCollectionAdapter mMemberCollectionAdapter;
    /**
     * Set in onCreate and reset to null in onDestroy.
     */
    public static MyCollectionActivity instance = null;

    /**
     * 1-based number of the last page requested; it starts at 1 for the first request in onCreate.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Grid length at the last next-page request, the latch described on loadMore.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mycollection);

        ButterKnife.bind(this);

        instance = this;
        grdCollections.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With an empty grid, 0 + 0 >= 0 holds, but loadMore(0) does nothing because
                // mnLoadedCount also starts at 0.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loadMore(totalItemCount);
                }
            }
        });

        mGoodsList = new ArrayList<GoodsResult>();
        mGoodsList.clear();
        mGetMyMemberCollectListApi = new GetMyMemberCollectListApi();
        mGetMyMemberCollectListApi.setListener(this);

        mMemberCollectionAdapter = new MemberCollectionAdapter(mGoodsList, MyCollectionActivity.this, ((EjjApp)getApplication()).getImageLoader());
        grdCollections.setAdapter(mMemberCollectionAdapter);

        // When the network is unavailable here, no request is made and the spinner is not shown.
        if(NetworkUtil.isNetworkAvailable(MyCollectionActivity.this))
        {
            ProgressSpinDialog.showProgressSpin(MyCollectionActivity.this);
            mGetMyMemberCollectListApi.getMyMemberCollectListApi(mnPageIndex, mnPageSize);
        }
    }

    /**
     * The total item count acts as a latch: a new page is requested only when the grid has grown
     * since the last request. With 10 items shown, the next page is requested once, and not again
     * until more items arrive or that request fails.
     */
    private void loadMore(int nTotalCount){
        if (mnLoadedCount < nTotalCount) {
            // The latch is set only when a request goes out, so after a scroll while offline the
            // same length asks again.
            if(NetworkUtil.isNetworkAvailable(MyCollectionActivity.this))
            {
                mnLoadedCount = nTotalCount;
                ProgressSpinDialog.showProgressSpin(MyCollectionActivity.this);
                mnPageIndex = mnPageIndex + 1;
                mGetMyMemberCollectListApi.getMyMemberCollectListApi(mnPageIndex, mnPageSize);
            }
        }
    }

    @OnClick(R.id.id_back)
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
    public void onGetMyMemberCollectListSuccess(GetMyMemberCollectListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // An empty page leaves the grid length unchanged, so the latch in loadMore holds and no
        // further page is requested.
        mGoodsList.addAll(ret.getMyCollectList());
        mMemberCollectionAdapter.notifyDataSetChanged();
    }


    @Override
    public void onGetMyMemberCollectListFailure(GetMyMemberCollectListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            mnPageIndex--;
            // Zeroing the latch lets the current grid length pass the check in loadMore again.
            mnLoadedCount = 0;
        }
        // With a null result, the callback name is shown instead of a server message.
        Toast.makeText(MyCollectionActivity.this, ret != null ? ret.getMessage() : "onGetMyMemberCollectListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer points at the destroyed activity.
        instance = null;
    }
}
