/*
 * Shows a goods' evaluations as a list loaded in pages of 10 from GetGoodsEvalListApi, for the
 * goods id held by GoodsDetailActivity.instance. init wires the adapter to mEvalList, makes this
 * fragment the API listener, adds a scroll listener that asks for the next page near the end, and
 * then calls refresh for page 1. The success callback replaces the rows on page 1 and appends them
 * on later pages, switches between the list and the empty layout, and pushes summary data to
 * EvalFragment.instance and GoodsFragment.instance. mIsLoading is set when a request is sent and
 * cleared by both callbacks, so scrolling does not start a second request while one is pending.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.EvalAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetGoodsEvalListApi;
import cn.zalrero.ejj.http.model.EvalResult;
import cn.zalrero.ejj.http.model.GetGoodsEvalListResult;
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class EvalListFragment extends BaseFragment implements GetGoodsEvalListApi.OnGetGoodsEvalListResponseListener {
    /**
     * Set in onCreateView to the fragment whose view was built last, so other classes can reach
     * it.
     */
    public static EvalListFragment instance;
    @BindView(R.id.lst_eval)
    ListView lstEval;
    @BindView(R.id.layout_empty)
    View layoutEmpty;
    @BindView(R.id.txt_empty_message)
    TextView txtEmptyMessage;

    EvalAdapter mEvalAdapter;
    GetGoodsEvalListApi mGetGoodsEvalListApi;
    List<EvalResult> mEvalList = new ArrayList<>();
    /**
     * True from sending a request until either callback runs; the scroll listener checks it before
     * asking for another page.
     */
    private boolean mIsLoading;
    /**
     * Page index as reported by the last successful response.
     */
    private int mPageIndex = 1;
    /**
     * Total pages from the last success. loadMore asks for a page only while mCurrentPageIndex is
     * below this, so before any success it is 0 and no further page is loaded.
     */
    private int mPageCount;
    /**
     * Page last requested: 1 means the next success replaces the rows, and a higher value means it
     * appends them.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Record total from the last success, passed on to GoodsFragment only for page 1.
     */
    private int mRecordCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_eval_list, container, false);
        ButterKnife.bind(this, rootView);
        // Assigned before init, so the static handle is already set when refresh sends its first
        // request.
        instance = this;
        init();
        return rootView;
    }

    private void init() {
        // The adapter is given the same list object that the callbacks clear and fill, so
        // notifyDataSetChanged is enough to redraw it.
        mEvalAdapter = new EvalAdapter(mEvalList, getContext());
        lstEval.setAdapter(mEvalAdapter);
        mGetGoodsEvalListApi = new GetGoodsEvalListApi();
        mGetGoodsEvalListApi.setListener(this);
        lstEval.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page only when no request is pending, the list is non-empty and a
                // whole multiple of the page size 10, and the last row is in view. With 20 rows
                // and rows 12 to 19 showing, 12 + 8 >= 20, so loadMore runs. With 25 rows the last
                // page was short, so it does not.
                if (!mIsLoading && !(mEvalList.isEmpty()) && mEvalList.size() % 10 == 0 && visibleItemCount + firstVisibleItem >= totalItemCount) {
                    loadMore();
                }
            }
        });
        // The first page is requested as soon as the view is built.
        refresh();
    }

    @OnClick({

    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void refresh() {
        // Resets to page 1 even when offline, so the next success replaces the rows instead of
        // appending to them.
        mCurrentPageIndex = 1;
        // Without a network nothing is sent and no spinner is shown, and the list keeps its
        // current rows.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            // Always asks for page 1 with a page size of 10, the same size the scroll check
            // divides by.
            mGetGoodsEvalListApi.getGoodsEvalList(GoodsDetailActivity.instance.mGoodsId, 1, 10);
        }
    }

    @Override
    public void onGetGoodsEvalListSuccess(GetGoodsEvalListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        // Clearing only for page 1 is what makes later pages append to the rows already shown.
        if (mCurrentPageIndex == 1) {
            mEvalList.clear();
        }
        mPageCount = result.getPageCount();
        mPageIndex = result.getPageIndex();
        // A non-empty page is appended and the list is shown. A null or empty page leaves the rows
        // as they are, and the empty layout with the server's message appears only when there are
        // no rows at all.
        if (result.getEvalList() != null && !result.getEvalList().isEmpty()) {
            mEvalList.addAll(result.getEvalList());
            mEvalAdapter.notifyDataSetChanged();
            layoutEmpty.setVisibility(View.GONE);
            lstEval.setVisibility(View.VISIBLE);
        } else if (mEvalList.isEmpty()) {
            layoutEmpty.setVisibility(View.VISIBLE);
            lstEval.setVisibility(View.GONE);
            txtEmptyMessage.setText(result.getMessage());
        }
        // set eval info
        EvalFragment.instance.setEvalGood(result.getEval1String());
        EvalFragment.instance.setEvalAverage(result.getEval2String());
        EvalFragment.instance.setEvalBad(result.getEval3String());
        // The kind layout in EvalFragment is shown only when rows exist and at least one of the
        // three eval strings is non-empty; otherwise it is hidden.
        if (mEvalList != null && !mEvalList.isEmpty() && (!TextUtils.isEmpty(result.getEval1String()) || !TextUtils.isEmpty(result.getEval2String()) || !TextUtils.isEmpty(result.getEval3String()))) {
            EvalFragment.instance.setVisibleLayoutEvalKind(true);
        } else {
            EvalFragment.instance.setVisibleLayoutEvalKind(false);
        }
        mRecordCount = result.getRecordCount();
        // Only a first-page response updates the count in GoodsFragment, so scrolling further does
        // not send it again.
        if (mCurrentPageIndex == 1) {
            GoodsFragment.instance.setLatestEvalInfo(mRecordCount);
        }
    }

    @Override
    public void onGetGoodsEvalListFailure(GetGoodsEvalListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        // A failed next page is asked for again at the next scroll to the end.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
        // Falls back to fixed text when there is no result or the result has no message.
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "GetGoodsEvalList api failure", Toast.LENGTH_SHORT).show();
        // Any failure hides the kind layout in EvalFragment, whatever it showed before.
        EvalFragment.instance.setVisibleLayoutEvalKind(false);
    }

    private void loadMore() {
        // For example, with mPageCount 3 and the current page 3, no request is made.
        if (mCurrentPageIndex < mPageCount) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            // The pre-increment makes mCurrentPageIndex name the page in flight before the
            // response arrives, and the success callback relies on that to append rather than
            // replace.
            mGetGoodsEvalListApi.getGoodsEvalList(GoodsDetailActivity.instance.mGoodsId, ++mCurrentPageIndex, 10);
        }
    }
}
