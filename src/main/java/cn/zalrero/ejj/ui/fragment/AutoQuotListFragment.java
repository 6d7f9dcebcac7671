/*
 * Shows the user's own price-ask replies as a paged list, beneath header fields describing the
 * current ask, and lets the user mark that ask as done. refresh requests page 1 with page size 5.
 * Scrolling to the bottom calls loadMore, which requests the next page while pages remain. The
 * list callback either replaces or appends rows, fills the header, and stores the ask id. Marking
 * opens a confirmation dialog. Its OK button sends SetAskPriceState with that id, and success
 * triggers refresh. mIsLoading is shared between the scroll listener and the callbacks to keep
 * page requests from overlapping.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.zalrero.ejj.adapter.MyAskPriceAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetMyAskPriceListResult;
import cn.zalrero.ejj.http.model.MemberResult;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class AutoQuotListFragment extends BaseFragment implements
        AskApi.OnGetMyAskPriceListResponseListener,
        AskApi.OnSetAskPriceStateResponseListener, MessageDialog.OnMessageListener {
    @BindView(R.id.txt_house_type)
    TextView txtHouseType;
    @BindView(R.id.txt_action)
    TextView txtAction;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_price1)
    TextView txtPrice1;
    @BindView(R.id.txt_price2)
    TextView txtPrice2;
    @BindView(R.id.txt_marked)
    TextView txtMarked;
    @BindView(R.id.txt_trade_done)
    TextView txtTradeDone;
    @BindView(R.id.lst_quot)
    ListView lstQuot;

    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw
     * it.
     */
    List<MemberResult> mList = new ArrayList<>();
    MyAskPriceAdapter mMyAskPriceAdapter;
    public static AutoQuotListFragment instance;
    AskApi mAskApi;
    String mArea;
    String mPrice1;
    String mPrice2;
    int mCityId;
    int mProvinceId;
    int mHouseTypeId;
    int mAskActionTypeId;
    /**
     * Id of the ask from the latest list response; the mark-done request sends this value.
     */
    long mId;
    /**
     * Set when a page request is sent and cleared by either list callback, so repeated onScroll
     * calls during one request do not send it again.
     */
    private boolean mIsLoading;
    /**
     * Total pages reported by the server; loadMore sends nothing once mCurrentPageIndex reaches
     * it.
     */
    private int mPageCount;
    private int mPageIndex = 1;
    /**
     * Page last requested: 1 means the next response replaces the rows, and any higher value means
     * it appends.
     */
    private int mCurrentPageIndex = 1;
    private int mRecordCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auto_quot_list, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    private void init() {
        mAskApi = new AskApi();
        mAskApi.setOnGetMyAskPriceListResponseListener(this);
        mAskApi.setOnSetAskPriceStateResponseListener(this);
        mMyAskPriceAdapter = new MyAskPriceAdapter(mList, getContext());
        lstQuot.setAdapter(mMyAskPriceAdapter);

        lstQuot.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mIsLoading) {
                    if (!mList.isEmpty() &&
                            mList.size() % 5 == 0 &&
                            (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                        loadMore();
                    }
                }
            }
        });

        // Hidden until a response tells whether the ask is already done.
        txtTradeDone.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Resets to page 1 even without network; the page size 5 must match the 5 in the scroll check
     * and in loadMore.
     */
    public void refresh() {
        mCurrentPageIndex = 1;
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            mAskApi.getMyAskPriceList(1, 5);
        }
    }

    @Override
    @OnClick(R.id.txt_marked)
    public void onClick(View v) {
        // Only txt_marked is handled; the dialog is given this fragment as its listener, so
        // confirming calls onMessageOkClick.
        switch (v.getId()) {
            case R.id.txt_marked:
                MessageDialog dlg = new MessageDialog(
                        getContext(), "", "标记成成交后,工匠将不能再向您进行报价，确认吗？", this
                );
                dlg.show();
                break;
        }
    }
    @Override
    public void onGetMyAskPriceListSuccess(GetMyAskPriceListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        if (mCurrentPageIndex == 1) {
            mList.clear();
        }
        mPageCount = result.getPageCount();
        mPageIndex = result.getPageIndex();

        if (result.getList() != null) {
            mList.addAll(result.getList());
        }
        mMyAskPriceAdapter.notifyDataSetChanged();

        txtHouseType.setText(result.getHouseTypeName());
        txtAction.setText(result.getAskActionTypeName());
        txtArea.setText(result.getArea());
        txtPrice1.setText(result.getPriceString1());
        txtPrice2.setText(result.getPriceString2());
        mArea = result.getArea();
        mPrice1 = result.getPriceString1();
        mPrice2 = result.getPriceString2();
        mId = result.getId();
        // When the action name equals the trade_done string, the done label replaces the mark
        // button so the ask cannot be marked again.
        if (result.getAskActionTypeName().equals(getString(R.string.trade_done))) {
            txtTradeDone.setVisibility(View.VISIBLE);
            txtMarked.setVisibility(View.GONE);
        } else {
            txtTradeDone.setVisibility(View.GONE);
            txtMarked.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetMyAskPriceListFailure(GetMyAskPriceListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mIsLoading = false;
        // A failed next page is asked for again at the next scroll to the end.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "GetMyAskPriceList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetAskPriceStateSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        refresh();
    }

    @Override
    public void onSetAskPriceStateFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "SetAskPriceState api failure", Toast.LENGTH_SHORT).show();
    }
    /**
     * The index is incremented before the call, so the request is for the page after the current
     * one. For example, at page 2 of 3 it asks for page 3; at page 3 of 3 it sends nothing. A
     * failure moves the index back.
     */
    private void loadMore() {
        if (mCurrentPageIndex < mPageCount) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mIsLoading = true;
            mAskApi.getMyAskPriceList(++mCurrentPageIndex, 5);
        }
    }

    @Override
    public void onMessageOkClick() {
        ProgressSpinDialog.showProgressSpin(getContext());
        mAskApi.SetAskPriceState(mId);
    }

}
