/*
 * Pages through ask-price entries in a ListView, ten per page. onResume resets paging, clears the
 * list and requests page 1; the scroll listener calls loadMore with the current item count
 * whenever the last row is visible, and loadMore asks for the next page. Each success appends its
 * page to the shared list and notifies the adapter, while a failed next page steps the page index
 * back.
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

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.AskPriceAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetAskPriceListApi;
import cn.zalrero.ejj.http.model.AskPriceInfo;
import cn.zalrero.ejj.http.model.GetAskPriceListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class VIPInqueryListActivity extends BaseActivity
    implements GetAskPriceListApi.OnGetAskPriceListListener {

    /**
     * One-based index of the last page requested.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * Item count at which the last next-page request was sent; 0 after a reset.
     */
    private int mnLoadedCount = 0;

    GetAskPriceListApi mGetAskPriceListApi;

    @BindView(R.id.lst_inquery)
    ListView mListQuery;
    private AskPriceAdapter mAskPriceAdapter;
    private List<AskPriceInfo> mAskPriceList = new ArrayList<AskPriceInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquerylist);
		ButterKnife.bind(this);
		mGetAskPriceListApi = new GetAskPriceListApi();
        mGetAskPriceListApi.setOnGetAskPriceListListener(this);
        
        mAskPriceAdapter = new AskPriceAdapter(mAskPriceList, this, mImageLoader);
        mListQuery.setAdapter(mAskPriceAdapter);

        // onScroll can also fire when the rows are laid out, not just when the user scrolls. An
        // empty list gives 0 + 0 >= 0 and calls loadMore(0), which asks for nothing because 0 < 0
        // fails. If all ten rows of page 1 fit on screen, loadMore(10) asks for page 2 at once.
        mListQuery.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    loadMore(totalItemCount);
                }
            }
        });

	}

	/**
	 * mnLoadedCount records the item count that already triggered a load, so each list size asks
	 * for the next page at most once. For example, after 10 items it requests page 2, and it will
	 * not request again until the count grows past 10 or that request fails.
	 */
	private void loadMore(int nTotalCount) {
        if (mnLoadedCount < nTotalCount) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Recorded before the request so the scroll events that arrive while it is loading
                // do not send it again.
                mnLoadedCount = nTotalCount;
                ProgressSpinDialog.showProgressSpin(this);
                mnPageIndex++;
                mGetAskPriceListApi.getAskPriceList(mnPageIndex, mnPageSize);
            }
        }
    }
    
    /**
     * Runs after onCreate on first open as well, and reloads from page 1 each time the screen
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }
    
    @Override
    @OnClick(R.id.id_back) 
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
				finish();
                break;
        }
    }

    /**
     * Resets paging and empties the list before page 1 is requested, so later pages are appended
     * to a fresh list.
     */
    public void onRefresh() {
        mnPageIndex = 1;
        mnPageSize = 10;
        mnLoadedCount = 0;

        mAskPriceList.clear();
        mAskPriceAdapter.notifyDataSetChanged();

        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetAskPriceListApi.getAskPriceList(mnPageIndex, mnPageSize);
        }
    }

    @Override
    public void onGetAskPriceListSuccess(GetAskPriceListResult result) {
    	ProgressSpinDialog.dismissProgressSpin();
    	// Pages are appended in the order their responses arrive.
    	mAskPriceList.addAll(result.getAskPriceList());
        mAskPriceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAskPriceListFailure(GetAskPriceListResult result) {
    	ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            // For example, if page 2 fails, the index goes back to 1 and the count to 0, so the
            // next loadMore(10) passes 0 < 10 and asks for page 2 again.
            mnPageIndex--;
            mnLoadedCount = 0;
        }
    	Toast.makeText(this, (result != null) ? result.getMessage() : "onGetAskPriceListFailure", Toast.LENGTH_SHORT).show();
    }
}
