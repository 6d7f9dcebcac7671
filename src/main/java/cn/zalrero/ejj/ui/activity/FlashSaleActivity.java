/*
 * Shows a paged list of goods from GetGoodsListApi. It loads the first page in onCreate and
 * requests the next page each time the list is scrolled to its end. Each page is appended to
 * mSaleList, which the adapter shares. mnLoadedCount stops repeated requests while the list length
 * is unchanged, and a failed page rolls the page index back so it can be asked for again. The
 * static instance points at the live activity and is cleared in onDestroy.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.FlashSaleAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetGoodsListApi;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleActivity extends BaseActivity implements GetGoodsListApi.OnGetGoodsListListener {
    @BindView(R.id.lst_sale)
    ListView mListSale;

    /**
     * Pages are numbered from 1 and hold 10 items each.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * List length at the last page request; a new page is requested only once the list has grown
     * past it.
     */
    private int mnLoadedCount = 0;

    private FlashSaleAdapter mFlashSaleAdapter;
    private List<GoodsResult> mSaleList = new ArrayList<>();
    GetGoodsListApi mGetGoodsListApi;

    public static FlashSaleActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashsale);
        ButterKnife.bind(this);
        instance = this;

        mListSale.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On an empty list this gives 0 + 0 >= 0 and calls loadMore(0), which does nothing
                // because 0 is not above mnLoadedCount.
                if(visibleItemCount + firstVisibleItem >= totalItemCount){
                    loadMore(totalItemCount);
                }
            }
        });

        mSaleList.clear();
        mGetGoodsListApi = new GetGoodsListApi();
        mGetGoodsListApi.setListener(this);
        mFlashSaleAdapter = new FlashSaleAdapter(mSaleList, this, ((EjjApp)getApplication()).getImageLoader());
        mListSale.setAdapter(mFlashSaleAdapter);

        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetGoodsListApi.getGoodsListApi(5, mnPageIndex, mnPageSize);
        }
    }

    private void loadMore(int nTotalCount) {
        // After page 1 arrives with 10 rows, scrolling to the end gives 10 > 0, so page 2 is
        // requested and mnLoadedCount becomes 10; later scroll events with 10 rows are ignored
        // until page 2 adds more.
        if (mnLoadedCount < nTotalCount) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                mnLoadedCount = nTotalCount;
                ProgressSpinDialog.showProgressSpin(this);
                mnPageIndex++;
                new Thread(){
                    public void run() {
                        mGetGoodsListApi.getGoodsListApi(5, mnPageIndex, mnPageSize);
                    }
                }.run();
            }
        }
    }

    @Override
    @OnClick({R.id.id_back})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.id_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetGoodsListSuccess(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The adapter holds the same list object, so appending and notifying is enough to show the
        // new rows.
        mSaleList.addAll(result.getGoodsList());
        mFlashSaleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsListFailure(GetGoodsListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            mnPageIndex--;
            mnLoadedCount = 0;
        }
        Toast.makeText(this, result != null ? result.getMessage() : "onGetGoodsListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
