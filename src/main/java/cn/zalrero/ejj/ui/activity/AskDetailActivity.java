/*
 * Shows a question and its replies, pulling the replies ten at a time from AskApi into mReplyList,
 * which the adapter displays. refresh asks for page 1. The scroll listener asks for the next page
 * once the last row is visible, no request is out and pages remain. onGetAskDetailListSuccess
 * clears the list only when page 1 was loaded, so later pages are appended, and it rewrites the
 * question header from every page. Sending a reply calls postReply, and a successful reply empties
 * the box and reloads from page 1.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.AskAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.model.AskResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetAskDetailListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One question (extra_key_ask_id) with its replies, 10 a page, loaded further at the bottom of
 * the list; a posted reply reloads them from page 1.
 */
public class AskDetailActivity extends BaseActivity implements AskApi.OnGetAskDetailListResponseListener, AskApi.OnPostReplyResponseListener {

    @BindView(R.id.txt_member)
    TextView txtMember;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_ask)
    TextView txtAsk;
    @BindView(R.id.txt_reply_count)
    TextView txtReplyCount;
    @BindView(R.id.lst_reply)
    ListView lstReply;
    @BindView(R.id.ed_reply)
    EditText edReply;

    private long mAskId;
    private AskApi mAskApi;
    private List<AskResult> mReplyList = new ArrayList<>();
    private AskAdapter mAskAdapter;
    /**
     * Total pages reported by the last reply. It stays 0 until the first page arrives, which keeps
     * the scroll listener from paging before then.
     */
    private int mPageCount;
    /**
     * Page last asked for. It is raised before the request goes out, so the success callback can
     * tell whether page 1 was loaded.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Set while a page request is out, so the repeated scroll events that fire while the end stays
     * visible send only one request.
     */
    private boolean mIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail);
        ButterKnife.bind(this);

        mAskId = getIntent().getLongExtra("extra_key_ask_id", 0);
        mAskAdapter = new AskAdapter(mReplyList, this, false, false);
        lstReply.setAdapter(mAskAdapter);
        lstReply.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 10 rows, firstVisibleItem 3 and 7 visible give 3 + 7 = 10 >= 10,
                // so with page 1 loaded and mPageCount 3, page 2 is asked for. totalItemCount > 0
                // stops a request on the empty list before the first reply.
                if (!mIsLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && mCurrentPageIndex < mPageCount) {
                    mIsLoading = true;
                    mAskApi.getAskDetailList(mAskId, ++mCurrentPageIndex, 10);
                }
            }
        });

        mAskApi = new AskApi();
        mAskApi.setOnGetAskDetailListResponseListener(this);
        mAskApi.setOnPostReplyResponseListener(this);
        refresh();
    }

    private void refresh() {
        // The index is reset before the network check, so the next successful page is treated as
        // page 1 and replaces the list.
        mCurrentPageIndex = 1;
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mIsLoading = true;
            mAskApi.getAskDetailList(mAskId, 1, 10);
        }
    }

    @OnClick({R.id.title_back, R.id.txt_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_send:
                ProgressSpinDialog.showProgressSpin(this);
                // The text is sent as typed; the spinner is closed by whichever reply callback
                // runs.
                mAskApi.postReply(mAskId, edReply.getText().toString());
                break;
        }
    }

    @Override
    public void onGetAskDetailListSuccess(GetAskDetailListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        // Page 1 replaces the rows, so the reload after posting does not repeat replies already
        // shown; any later page is appended.
        if (mCurrentPageIndex == 1) {
            mReplyList.clear();
        }
        // A page without a list adds nothing but still updates the page count and the header.
        if (result.getList() != null) {
            mReplyList.addAll(result.getList());
        }
        mPageCount = result.getPageCount();
        mAskAdapter.notifyDataSetChanged();

        txtMember.setText(result.getAskMemberName());
        txtTime.setText(result.getCreateTime());
        txtAsk.setText(result.getAskContent());
        txtReplyCount.setText(String.valueOf(result.getReplyCount()));
    }

    @Override
    public void onGetAskDetailListFailure(GetAskDetailListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "GetAskDetailList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostReplySuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        // The box is emptied and the thread reloaded from page 1 so that the new reply appears.
        edReply.setText("");
        refresh();
    }

    @Override
    public void onPostReplyFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // On failure the typed text stays in the box and can be sent again.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "PostReply api failure", Toast.LENGTH_SHORT).show();
    }
}
