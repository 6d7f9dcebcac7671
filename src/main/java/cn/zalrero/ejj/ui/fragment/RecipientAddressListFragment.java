/*
 * Lets the user pick a delivery address from their saved list while confirming an order. The
 * adapter reports the chosen address straight to OrderConfirmActivity's static instance. The
 * title's right button opens address management and the add row opens the new-address screen.
 * Building the view does not fetch anything: the list stays empty until refresh is called, for
 * example through the static instance. Each successful reply replaces the list in place and
 * redraws it.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.RecipientAddressAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetAddressListApi;
import cn.zalrero.ejj.http.model.AddressResult;
import cn.zalrero.ejj.http.model.GetAddressListResult;
import cn.zalrero.ejj.ui.activity.AddressManagementActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.UploadAddressActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class RecipientAddressListFragment extends BaseFragment implements GetAddressListApi.OnGetAddressListResponseListener {
    public static RecipientAddressListFragment instance;

    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.layout_container)
    View layoutContainer;
    @BindView(R.id.lst_recipient_address)
    ListView lstRecipientAddress;

    RecipientAddressAdapter mRecipientAddressAdapter;
    GetAddressListApi mGetAddressListApi;
    List<AddressResult> mAddressList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address_list, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        titleCenter.setText(getString(R.string.select_recipient_addresses));
        titleRight.setText(getString(R.string.management));

        mRecipientAddressAdapter = new RecipientAddressAdapter(mAddressList, getContext());
        lstRecipientAddress.setAdapter(mRecipientAddressAdapter);

        // OrderConfirmActivity.instance is read once here, so a selection goes to whichever
        // instance existed when this view was built.
        mRecipientAddressAdapter.setOnAddressSelectListener(OrderConfirmActivity.instance);
    }

    /**
     * Only prepares the API and listener; the first fetch waits for refresh.
     */
    private void initData() {
        mGetAddressListApi = new GetAddressListApi();
        mGetAddressListApi.setListener(this);
    }

    public void refresh() {
        // Without a network neither spinner nor request happens and the list keeps its current
        // rows.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mGetAddressListApi.getAddressList();
        }
    }

    @OnClick({R.id.title_back, R.id.layout_add_new_address, R.id.title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Back is handed to the host activity rather than handled by this fragment.
                getActivity().onBackPressed();
                break;
            case R.id.title_right:
                startActivity(new Intent(getContext(), AddressManagementActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.layout_add_new_address:
                Intent i = new Intent(getContext(), UploadAddressActivity.class);
                // The add row passes address id 0L, while the management button opens the full
                // list instead.
                i.putExtra("extra_key_address_id", 0L);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onGetAddressListSuccess(GetAddressListResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // The adapter holds this same list, so its contents are swapped in place before the
        // redraw.
        mAddressList.clear();
        mAddressList.addAll(result.getAddressList());

        mRecipientAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddressListFailure(GetAddressListResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // A null result or message falls back to fixed text.
        Toast.makeText(getContext(), (result == null || result.getMessage() == null) ? "AddShopCart api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
