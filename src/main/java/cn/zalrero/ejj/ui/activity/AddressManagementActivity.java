/*
 * Shows the member's addresses in a ListView whose adapter was given mAddressList, so replies
 * refill that list and the adapter is told to redraw. Loading starts in onRefresh, which onResume
 * calls and the adapter can call as its refresh listener. GetAddressListApi answers through the
 * success or failure callback, and each of them closes the spinner that onRefresh opened. Clicks
 * on the back and add views come through onClick.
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
import cn.zalrero.ejj.adapter.AddressManagementAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetAddressListApi;
import cn.zalrero.ejj.http.model.AddressResult;
import cn.zalrero.ejj.http.model.GetAddressListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's addresses: set default, edit, delete and add. The list is loaded again each time
 * the screen shows, so an address saved on the edit screen appears on return.
 */
public class AddressManagementActivity extends BaseActivity implements GetAddressListApi.OnGetAddressListResponseListener,
        AddressManagementAdapter.OnAddressListRefreshListener {

    @BindView(R.id.lst_address)
    ListView lstAddress;

    /**
     * Handed to the adapter at creation and refilled in place by onGetAddressListSuccess.
     */
    private List<AddressResult> mAddressList = new ArrayList<>();
    private AddressManagementAdapter mAddressAdapter;
    private GetAddressListApi mGetAddressListApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
        ButterKnife.bind(this);

        // This activity fills three of the adapter's parameters, among them the refresh listener
        // whose onRefresh reloads the list.
        mAddressAdapter = new AddressManagementAdapter(mAddressList, this, this, this);
        lstAddress.setAdapter(mAddressAdapter);

        mGetAddressListApi = new GetAddressListApi();
        mGetAddressListApi.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Without a network nothing is requested and no spinner shows, so the rows stay as they
        // were.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetAddressListApi.getAddressList();
        }
    }

    @OnClick({R.id.title_back, R.id.layout_add_new_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.layout_add_new_address:
                Intent intent = new Intent(this, UploadAddressActivity.class);
                // The add row always sends the id 0 to the edit screen.
                intent.putExtra("extra_key_address_id", 0L);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    public void onGetAddressListSuccess(GetAddressListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Cleared first, so each reload replaces the rows instead of adding to them.
        mAddressList.clear();
        mAddressList.addAll(result.getAddressList());
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddressListFailure(GetAddressListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to a fixed text when there is no reply body or the body has no message.
        Toast.makeText(this, (result == null || result.getMessage() == null) ? "GetAddressList api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
