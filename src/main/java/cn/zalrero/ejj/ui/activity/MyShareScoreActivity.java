/*
 * Lists the user's share-score records page by page and starts a share that opens a detail screen.
 * onCreate shows a score of 0, attaches a scroll listener and requests page 1 of 10 records. Each
 * success appends its page to mScoreList, refreshes the adapter and shows the score sent by the
 * server. Reaching the end of the list calls loadMore, which requests the next page once per list
 * length, and a failed later page rolls the counter back so the next scroll retries it. A
 * successful share passes the score and URL to MyShareScoreDetailActivity through its static
 * fields, then starts it.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.zalrero.ejj.adapter.GetMyScoreListAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyShareScoreListApi;
import cn.zalrero.ejj.http.api.ShareToApi;
import cn.zalrero.ejj.http.model.GetMyScoreListResult;
import cn.zalrero.ejj.http.model.ScoreInfo;
import cn.zalrero.ejj.http.model.ShareToResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享积分列表
 * <br/>
 */

public class MyShareScoreActivity extends BaseActivity implements GetMyShareScoreListApi.OnGetMyShareScoreListListener, ShareToApi.OnShareToListener {

    @BindView(R.id.lst_score)
    ListView lst_score;
    @BindView(R.id.txt_count)
    TextView txt_count;
    /**
     * Backing list shared with the adapter; each successful page is appended to it.
     */
    private List<ScoreInfo> mScoreList = new ArrayList<>();
    GetMyShareScoreListApi mGetMyShareScoreListApi;
    private GetMyScoreListAdapter mScoreAdapter;
    /**
     * Page counter starting at 1; loadMore raises it before each further request, and a failed
     * later page lowers it again.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * List length at the last next-page request, so the many onScroll calls at the same end send
     * one request. Example: with 10 rows, the first call at the end sets it to 10 and asks for
     * page 2; later calls with 10 rows do nothing until the list reaches 20.
     */
    private int mnLoadedCount = 0;
    ShareToApi mShareToApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysharescore);
        ButterKnife.bind(this);
        txt_count.setText(getString(R.string.scoredesc) + " 0" + getString(R.string.score));
        lst_score.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True whenever the last visible row is the last row. With an empty list, 0 + 0 >=
                // 0 also holds, but loadMore(0) does nothing because mnLoadedCount is already 0.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    loadMore(totalItemCount);
                }
            }
        });
        mScoreList.clear();
        mGetMyShareScoreListApi = new GetMyShareScoreListApi();
        mGetMyShareScoreListApi.setListener(this);
        // The adapter gets the image loader held by the application object.
        mScoreAdapter = new GetMyScoreListAdapter(mScoreList, this, ((EjjApp) getApplication()).getImageLoader());
        lst_score.setAdapter(mScoreAdapter);
        mShareToApi = new ShareToApi();
        mShareToApi.setListener(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyShareScoreListApi.getMyShareScoreListApi(mnPageIndex, mnPageSize);
        }
    }

    private void loadMore(int nTotalCount) {
        // A page is requested only when the list has grown past the length recorded at the last
        // request.
        if (mnLoadedCount < nTotalCount) {
            // Recorded only when a request goes out, so with no network this length asks again.
            if (NetworkUtil.isNetworkAvailable(this)) {
                mnLoadedCount = nTotalCount;
                ProgressSpinDialog.showProgressSpin(this);
                mnPageIndex++;
                mGetMyShareScoreListApi.getMyShareScoreListApi(mnPageIndex, mnPageSize);
            }
        }
    }

    @Override
    @OnClick({R.id.id_back, R.id.immed_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.immed_share:  // 立刻分享
                if (NetworkUtil.isNetworkAvailable(this)) {
                    ProgressSpinDialog.showProgressSpin(this);
                    mShareToApi.shareTo();
                }
                break;
        }
    }

    @Override
    public void onGetMyShareScoreListSuccess(GetMyScoreListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Appends instead of replacing, so pages build up in the order their responses arrive.
        mScoreList.addAll(result.getMyScoreList());
        mScoreAdapter.notifyDataSetChanged();
        // The figure shown is the member's score as the server sends it.
        txt_count.setText(getString(R.string.scoredesc) + " " + result.getScore() + getString(R.string.score));
    }

    @Override
    public void onGetMyShareScoreListFailure(GetMyScoreListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if (mnPageIndex > 1) {
            mnPageIndex--;
            // Resetting to 0 lets the next call at the end pass the length check again, and
            // loadMore then raises the index back to the failed page. Example: page 2 fails, the
            // index drops to 1, and the next scroll requests page 2 again.
            mnLoadedCount = 0;
        }
        // A null result falls back to a fixed message.
        Toast.makeText(this, result != null ? result.getMessage() : "onGetMyShareScoreListFailure",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareToSuccess(ShareToResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The detail screen reads these static fields in its onCreate, so they must be set before
        // startActivity.
        MyShareScoreDetailActivity.mStrScore = String.valueOf(result.getShareScore());
        MyShareScoreDetailActivity.mStrUrl = result.getUrl();
        Intent intent = new Intent(this, MyShareScoreDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShareToFailure(ShareToResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onShareToFailure",
                Toast.LENGTH_SHORT).show();
    }
}
