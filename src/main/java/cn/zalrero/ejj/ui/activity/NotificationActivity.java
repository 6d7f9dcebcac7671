/*
 * Loads messages page by page from GetMyMessageListApi into a list whose adapter shares
 * mMessageList. onCreate asks for page 1 when the network is up. Each success stores the server's
 * page count, appends the rows and refreshes the adapter. The scroll listener asks for the next
 * page only when the list end is visible, the row count has grown past the count that last asked,
 * pages remain and the network is up. A spinner covers each request; a failure toasts the server's
 * message or a fixed text.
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
import cn.zalrero.ejj.adapter.MessageAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyMessageListApi;
import cn.zalrero.ejj.http.model.GetMyMessageListResult;
import cn.zalrero.ejj.http.model.MessageResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages. The next page is asked for when the end of the list shows, while pages
 * remain.
 */
public class NotificationActivity extends BaseActivity implements GetMyMessageListApi.OnGetMyMessageListResponseListener {

    /**
     * Rows asked for in each request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.lst_message)
    ListView lstMessage;

    private List<MessageResult> mMessageList = new ArrayList<>();
    private MessageAdapter mMessageAdapter;
    private GetMyMessageListApi mGetMyMessageListApi;

    /**
     * The page last asked for, starting at 1; it is raised just before each later request.
     */
    private int mPageIndex = 1;
    /**
     * 0 until the first page arrives, so no further page is asked for before then.
     */
    private int mPageCount;
    /**
     * The row count that last asked for a page, so the list end asks once per page.
     */
    private int mLoadedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        mMessageAdapter = new MessageAdapter(mMessageList, this);
        lstMessage.setAdapter(mMessageAdapter);
        lstMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 10 rows loaded and a page count of 3, showing rows 5 to 9 gives 5
                // + 5 >= 10, 10 > 0 and 1 < 3, so page 2 is asked for and mLoadedCount becomes 10.
                // Later scroll events see 10 > 10 as false and ask for nothing more until page 2's
                // rows arrive.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > mLoadedCount
                        && mPageIndex < mPageCount && NetworkUtil.isNetworkAvailable(NotificationActivity.this)) {
                    mLoadedCount = totalItemCount;
                    ProgressSpinDialog.showProgressSpin(NotificationActivity.this);
                    mGetMyMessageListApi.getMyMessageList(++mPageIndex, PAGE_SIZE);
                }
            }
        });

        // The API is created after the scroll listener is set. While mPageCount is 0, the guard
        // mPageIndex < mPageCount is false, so the listener cannot reach the API before the first
        // page arrives.
        mGetMyMessageListApi = new GetMyMessageListApi();
        mGetMyMessageListApi.setListener(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyMessageListApi.getMyMessageList(mPageIndex, PAGE_SIZE);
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
    public void onGetMyMessageListSuccess(GetMyMessageListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The page count arrives with every page and is the bound the scroll guard compares
        // against.
        mPageCount = result.getPageCount();
        mMessageList.addAll(result.getList());
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMyMessageListFailure(GetMyMessageListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server's message when a result came back, and a fixed text otherwise.
        Toast.makeText(this, result != null ? result.getMessage() : "GetMyMessageList api failure", Toast.LENGTH_SHORT).show();
    }
}
