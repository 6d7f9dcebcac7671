/*
 * Lists the member's work orders under two tabs, pending and completed, ten at a time. selectMain
 * records the tab and recolours the tab text and underline. When the network is available, it also
 * resets paging, empties the list and requests page 1 for that tab. loadMore then requests later
 * pages of the same tab as the user scrolls, and responses are appended to the list the adapter
 * shows. Tapping an entry opens its detail screen through OnSelectWorkOrder, and the buy button
 * opens SelectWorkOrderActivity.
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

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.MyMemberWorkOrderAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyMemberWorkOrderListApi;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderInfo;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCustomServiceActivity extends BaseFragmentActivity implements GetMyMemberWorkOrderListApi.OnGetMyMemberWorkOrderListListener, MyMemberWorkOrderAdapter.OnSelectMemberListener {
    @BindView(R.id.txt_pending)
    public TextView mTxtPending;
    @BindView(R.id.btm_pending)
    public View mBtmPending;
    @BindView(R.id.txt_completed)
    public TextView mTxtCompleted;
    @BindView(R.id.btm_completed)
    public View mBtmCompleted;
    @BindView(R.id.lst_workorder)
    public ListView mListWorkOrder;

    GetMyMemberWorkOrderListApi mGetMyMemberWorkOrderListApi;
    private List<GetMyMemberWorkOrderInfo> mMessageList;
    private MyMemberWorkOrderAdapter mMyMemberWorkOrderAdapter;

    /**
     * Tab code sent with every list request; 0 selects the pending colours and any other value
     * selects the completed colours.
     */
    int mnConfirm;

    private int mnPageIndex = 1;
    private int mnPageSize = 10;
    /**
     * List length at the last call to loadMore that passed the check; a new page is requested only
     * when the list has grown past it.
     */
    private int mnLoadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycustomservice);

        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        // Called during onCreate, so the transition applies as this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        mListWorkOrder.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loadMore(totalItemCount);
                }
            }
        });

        mMessageList = new ArrayList<GetMyMemberWorkOrderInfo>();

        mGetMyMemberWorkOrderListApi = new GetMyMemberWorkOrderListApi();
        mGetMyMemberWorkOrderListApi.setListener(this);

        mMyMemberWorkOrderAdapter = new MyMemberWorkOrderAdapter(mMessageList, MyCustomServiceActivity.this, this);
        mListWorkOrder.setAdapter(mMyMemberWorkOrderAdapter);

        // Starts on the pending tab, which also makes the first request.
        selectMain(0);
    }

    public void selectMain(int nConfirm) {
        // Stored before the network check, so even offline, later loadMore calls use the new tab.
        mnConfirm = nConfirm;
        if (nConfirm == 0) {
            mTxtPending.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmPending.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            mTxtCompleted.setTextColor(getResources().getColor(R.color.black));
            mBtmCompleted.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        } else {
            mTxtPending.setTextColor(getResources().getColor(R.color.black));
            mBtmPending.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mTxtCompleted.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmCompleted.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        }

        if(NetworkUtil.isNetworkAvailable(MyCustomServiceActivity.this))
        {
            ProgressSpinDialog.showProgressSpin(MyCustomServiceActivity.this);
            // Page, latch and list are reset together, so the chosen tab starts again from page 1.
            mnPageIndex = 1;
            mnLoadedCount = 0;
            // Emptying the list brings the total back to 0, so no next page is requested until
            // rows from page 1 arrive.
            mMessageList.clear();
            // Notifying right away makes the list view drop the old tab's rows before the response
            // arrives.
            mMyMemberWorkOrderAdapter.notifyDataSetChanged();
            mGetMyMemberWorkOrderListApi.getMyMemberWorkOrderListApi(mnConfirm, mnPageIndex, mnPageSize);
        }
    }

    private void loadMore(int nTotalCount){
        if (mnLoadedCount < nTotalCount) {
            // The latch is set before the network check, so an offline scroll uses up this length.
            mnLoadedCount = nTotalCount;
            if(NetworkUtil.isNetworkAvailable(MyCustomServiceActivity.this))
            {
                ProgressSpinDialog.showProgressSpin(MyCustomServiceActivity.this);
                mnPageIndex = mnPageIndex + 1;
                // mnConfirm keeps later pages on the same tab as page 1.
                mGetMyMemberWorkOrderListApi.getMyMemberWorkOrderListApi(mnConfirm, mnPageIndex, mnPageSize);
            }
        }
    }

    @OnClick({R.id.id_back, R.id.txt_pending, R.id.txt_completed, R.id.id_buy})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_back:
                onBackPressed();
                break;

            case R.id.id_buy:
                // Static flag on that activity, cleared before it starts.
                SelectWorkOrderActivity.mbIsPopup = false;
                startActivity(new Intent(this, SelectWorkOrderActivity.class));
                break;
            case R.id.txt_pending:
                selectMain(0);
                break;

            case R.id.txt_completed:
                selectMain(1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetMyMemberWorkOrderListSuccess(GetMyMemberWorkOrderListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // Rows are appended to those of earlier pages of the same tab; an empty page stops further
        // paging.
        mMessageList.addAll(ret.getList());
        mMyMemberWorkOrderAdapter.notifyDataSetChanged();
    }


    @Override
    public void onGetMyMemberWorkOrderListFailure(GetMyMemberWorkOrderListResult ret) {
        ProgressSpinDialog.dismissProgressSpin();
        // With a null result, the callback name is shown instead of a server message.
        Toast.makeText(MyCustomServiceActivity.this, ret != null ? ret.getMessage() : "onGetMyMemberWorkOrderListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnSelectWorkOrder(GetMyMemberWorkOrderInfo info) {
        Intent i = new Intent(MyCustomServiceActivity.this, WorkOrderDetailActivity.class);
        // The detail screen receives only the order id, under this key.
        i.putExtra("extra_key_order_id", info.getId());
        startActivity(i);

    }
}
