/*
 * Shows the entries of one work order and lets the user leave the screen or go on to edit the
 * order. onCreate reads the order id from the intent, attaches an adapter over mMessageList, and
 * requests the order when the network is available. onGetWorkOrderSuccess appends the returned
 * entries to that same list and notifies the adapter. The click handler either closes the screen
 * or hands the same id to EditWorkOrderActivity.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.WorkOrderDetailAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetWorkOrderApi;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderInfo;
import cn.zalrero.ejj.http.model.GetWorkOrderResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseActivity implements GetWorkOrderApi.OnGetWorkOrderListener,
        WorkOrderDetailAdapter.OnSelectMemberListener {
    /**
     * The id is read from extra_key_order_id and is 0 when the extra is missing, and that 0 is
     * still sent to the API.
     */
    private long mnOrderId;

    /**
     * The adapter shares this list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<GetMyMemberWorkOrderInfo> mMessageList = new ArrayList<>();

    private GetWorkOrderApi mGetWorkOrderApi;

    private WorkOrderDetailAdapter mWorkOrderDetailAdapter;

    @BindView(R.id.lst_orders)
    public ListView mListWorkOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workorderdetail);
        ButterKnife.bind(this);

        mnOrderId = getIntent().getLongExtra("extra_key_order_id", 0L);

        mWorkOrderDetailAdapter = new WorkOrderDetailAdapter(mMessageList,
                this,
                this);
        mListWorkOrder.setAdapter(mWorkOrderDetailAdapter);

        mGetWorkOrderApi = new GetWorkOrderApi();
        mGetWorkOrderApi.setListener(this);

        // Without a connection nothing is requested and the list stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetWorkOrderApi.getWorkOrderApi(mnOrderId);
        }
    }

    @OnClick({R.id.id_back, R.id.cont_message, R.id.close_workorder}) @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;

            case R.id.close_workorder:
                finish();
                break;


            // Opens the edit screen in edit mode for this order and closes this one, so going back
            // from the editor skips the detail view.
            case R.id.cont_message: {
                Intent i = new Intent(this, EditWorkOrderActivity.class);
                i.putExtra("extra_key_is_edit_mode", true);
                i.putExtra("extra_key_order_id", mnOrderId);
                startActivity(i);

                finish();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Selecting an entry in the adapter has no effect here.
     */
    @Override
    public void OnSelectWorkOrder(GetMyMemberWorkOrderInfo info) {

    }

    @Override
    public void onGetWorkOrderSuccess(GetWorkOrderResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        // Entries are appended rather than replaced, so each success adds to whatever the list
        // already holds.
        mMessageList.addAll(response.getList());
        mWorkOrderDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetWorkOrderFailure(GetWorkOrderResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failure keeps the list unchanged and shows the server message, or a fixed label when
        // the response is null.
        Toast.makeText(this, response != null ? response.getMessage():"onGetWorkOrderFailure", Toast.LENGTH_SHORT).show();
    }
}
