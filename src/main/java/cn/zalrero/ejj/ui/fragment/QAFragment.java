/*
 * Shows a paged list of questions for one category, five per page, and loads further pages as the
 * user scrolls to the bottom. mAskCategory must be set before the view is created, because init
 * calls refresh, which reads its value. refresh asks for page 1 and loadMore for the next page.
 * The shared mCurrentPageIndex tells the success callback whether to replace or append, and
 * mIsLoading keeps the scroll listener from starting overlapping requests. Publishing a question
 * triggers a refresh through the listener registered with PublishAskActivity.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.AskAdapter;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.model.AskResult;
import cn.zalrero.ejj.http.model.GetAskListResult;
import cn.zalrero.ejj.ui.activity.PublishAskActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class QAFragment extends BaseFragment implements AskApi.OnGetAskListResponseListener, PublishAskActivity.OnAskRefreshListener {
    public static QAFragment instance;

    @BindView(R.id.lst_qa)
    ListView lstQa;

    List<AskResult> mAskResultList = new ArrayList<>();
    AskAdapter mAskAdapter;
    AskApi mAskApi;

    /**
     * Total pages from the latest reply; it starts at 0, so loadMore does nothing before the first
     * reply.
     */
    private int mPageCount;
    private int mPageIndex = 1;
    private int mRecordCount;
    /**
     * True from sending a request until either callback runs.
     */
    private boolean mIsLoading;
    private int mCurrentPageIndex = 1;

    public Global.AskCategory mAskCategory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qa, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    private void init(){
        mAskAdapter = new AskAdapter(mAskResultList, getContext(), true, true);
        lstQa.setAdapter(mAskAdapter);

        lstQa.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // More is loaded only at the bottom of a non-empty list whose size is a whole
                // number of five-item pages. With 10 rows it loads more, but with 7 rows the last
                // page was short, so it stops.
                if (!mIsLoading && !mAskResultList.isEmpty() && mAskResultList.size() % 5 == 0 &&
                    (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                    loadMore();
                }
            }
        });

        mAskApi = new AskApi();
        mAskApi.setOnGetAskListResponseListener(this);
        refresh();
    }

    public void refresh(){
        // Resets to page 1 only when page 1 is asked for, so that its reply clears the list.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            mCurrentPageIndex = 1;
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            mAskApi.getAskList(mAskCategory.getValue(), 1, 5);
        }
    }

    @OnClick({R.id.layout_my_problem})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_problem:
                Intent intent = new Intent(getContext(), PublishAskActivity.class);
                intent.putExtra("extra_key_ask_category_id", mAskCategory.getValue());
                startActivity(intent);
                // The listener is registered after starting the publish screen, which then calls
                // onAskRefresh to reload page 1.
                PublishAskActivity.setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAskListSuccess(GetAskListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;

        // Page 1 replaces the rows; any later page is appended to them.
        if (mCurrentPageIndex == 1){
            mAskResultList.clear();
        }
        if (result.getList() != null) {
            mAskResultList.addAll(result.getList());
        }

        // Taken from every reply, so the bound loadMore checks can change as the server's count
        // changes.
        mPageCount = result.getPageCount();
        mPageIndex = result.getPageIndex();

        mAskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAskListFailure(GetAskListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        // A failed next page is asked for again at the next scroll to the end.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
        // A null result or message falls back to fixed text.
        Toast.makeText(getContext(), (result == null || result.getMessage() == null) ? "GetAskDetailList api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAskRefresh() {
        refresh();
    }

    private void loadMore() {
        // Example: with mPageCount 3, pages 2 and 3 load and then this stops. The index goes up
        // before the request; a failed page puts it back.
        if (mCurrentPageIndex < mPageCount) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            mAskApi.getAskList(mAskCategory.getValue(), ++mCurrentPageIndex, 5);
        }
    }
}
