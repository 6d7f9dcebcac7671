/*
 * Lists the member's score records ten at a time under a header that shows the score. The header
 * starts at 0 and is rewritten from every successful response. Reaching the last row calls
 * loadMore, which requests the next page once for each list length. Each response is appended to
 * the list the adapter was built with.
 */
package cn.zalrero.ejj.ui.activity;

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
import cn.zalrero.ejj.http.api.GetMyScoreListApi;
import cn.zalrero.ejj.http.model.GetMyScoreListResult;
import cn.zalrero.ejj.http.model.ScoreInfo;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class MyConsumeScoreActivity extends BaseActivity implements GetMyScoreListApi.OnGetMyScoreListListener {

    @BindView(R.id.lst_score)
    ListView lst_score;

    @BindView(R.id.txt_count)
    TextView txt_count;

    private List<ScoreInfo>      	mScoreList;
    GetMyScoreListApi mGetMyScoreListApi;
    private GetMyScoreListAdapter mScoreAdapter;

    /**
     * 1-based number of the last page requested; loadMore increments it before each later request.
     */
    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * List length at the last call to loadMore that passed the check; a request only goes out when
     * the list has grown past it.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myconsumescore);

        ButterKnife.bind(this);

        // Shows the scoredesc text, a space and 0, then the score text, until the first response
        // arrives.
        String strScoreDesc = getString(R.string.scoredesc) + " 0" + getString(R.string.score);
        txt_count.setText(strScoreDesc);
        lst_score.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True whenever the last row is visible, so this check can pass many times during
                // one scroll.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loadMore(totalItemCount);
                }
            }
        });
        mScoreList      = new ArrayList<>();
        mScoreList.clear();

        mGetMyScoreListApi = new GetMyScoreListApi();
        mGetMyScoreListApi.setListener(this);

        mScoreAdapter = new GetMyScoreListAdapter(mScoreList, MyConsumeScoreActivity.this, ((EjjApp)getApplication()).getImageLoader());
        lst_score.setAdapter(mScoreAdapter);

        if(NetworkUtil.isNetworkAvailable(MyConsumeScoreActivity.this))
        {
            ProgressSpinDialog.showProgressSpin(MyConsumeScoreActivity.this);
            mGetMyScoreListApi.getMyScoreListApi(mnPageIndex, mnPageSize);
        }
    }

    private void loadMore(int nTotalCount){
        if (mnLoadedCount < nTotalCount) {
            // The latch is set before the network check, so a scroll to the end while offline uses
            // up that list length, and the same length does not ask again.
            mnLoadedCount = nTotalCount;
            if(NetworkUtil.isNetworkAvailable(MyConsumeScoreActivity.this))
            {
                ProgressSpinDialog.showProgressSpin(MyConsumeScoreActivity.this);
                // With 10 rows loaded from page 1, this requests page 2.
                mnPageIndex = mnPageIndex + 1;
                mGetMyScoreListApi.getMyScoreListApi(mnPageIndex, mnPageSize);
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
    public void onGetMyScoreListSuccess(GetMyScoreListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // An empty page leaves the list length unchanged, so loadMore requests nothing more.
        mScoreList.addAll(ret.getMyScoreList());
        mScoreAdapter.notifyDataSetChanged();
        // The figure shown is the member's score as the server sends it.
        String strScoreDesc = getString(R.string.scoredesc) + " " + ret.getScore() + getString(R.string.score);
        // The header is rewritten with every page, so it shows the score from the latest response.
        txt_count.setText(strScoreDesc);
    }

    @Override
    public void onGetMyScoreListFailure(GetMyScoreListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // Nothing is appended on failure and the header keeps its last value; with a null result,
        // the callback name is shown.
        Toast.makeText(MyConsumeScoreActivity.this, ret != null ? ret.getMessage() : "onGetMyScoreListFailure", Toast.LENGTH_SHORT).show();
    }
}
