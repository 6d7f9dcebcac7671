/*
 * Shows one list of orders filtered by an order state set from outside. setOrderStatus has to be
 * called before the view is created, because init passes the state to the adapter and refresh
 * calls getValue on it. Each successful reply replaces the list in place and redraws the adapter;
 * a failure shows a toast. Other code can reach refresh through the static instance.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.OrderAdapter;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.OrderApi;
import cn.zalrero.ejj.http.model.GetOrderListResult;
import cn.zalrero.ejj.http.model.OrderResult;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements OrderApi.OnGetOrderListResponseListener{
    public static OrderFragment instance;

    @BindView(R.id.lst_order)
    ListView lstOrder;

    /**
     * Filter for this list; getValue on it is the argument to the order request.
     */
    private Global.OrderState mOrderStatus;
    List<OrderResult> mOrderList = new ArrayList<>();
    OrderAdapter mOrderAdapter;
    OrderApi mOrderApi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    private void init(){
        // The adapter also gets MyOrderActivity's static instance along with the list and state.
        mOrderAdapter = new OrderAdapter(mOrderList, getContext(), mOrderStatus, MyOrderActivity.instance);
        lstOrder.setAdapter(mOrderAdapter);

        mOrderApi = new OrderApi();
        mOrderApi.setGetOrderListResponseListener(this);
        refresh();
    }

    public void refresh(){
        // Without a network nothing is requested and no spinner is shown.
        if(NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mOrderApi.getOrderList(mOrderStatus.getValue());
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setOrderStatus(Global.OrderState status) {
        mOrderStatus = status;
    }

    @Override
    public void onGetOrderListSuccess(GetOrderListResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Clear then add, so a reply with a null list empties the view.
        mOrderList.clear();
        if (result.getList() != null) {
            mOrderList.addAll(result.getList());
        }

        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOrderListFailure(GetOrderListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result == null || result.getMessage() == null) ? "GetOrderList api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Declares a no-argument refresh callback; this class does not implement it.
     */
    public interface OnOrderRefreshListener {
        void onRefresh();
    }
}
