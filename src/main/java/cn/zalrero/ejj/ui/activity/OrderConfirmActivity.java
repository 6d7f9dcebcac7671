/*
 * Runs the confirm screen as a chain of server calls, each answered by a listener method here.
 * onCreate reads the order id and score flag from the intent and asks for the order. The order
 * reply fills the goods, discounts and sum, and it fetches the default address when the order has
 * no recipient name. Setting an address, whether the default or one picked from the list, starts
 * another order fetch so the screen shows the recipient the server stored. Paying goes either to
 * points confirmation or to WeChat pay data, and success on either path ends in goToPaySuccess.
 * The static instance and mPayHandler link this screen to the address list and to
 * WXPayEntryActivity.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.DisCountAdapter;
import cn.zalrero.ejj.adapter.OrderGoodsAdapter;
import cn.zalrero.ejj.adapter.RecipientAddressAdapter;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.GetDefaultAddressApi;
import cn.zalrero.ejj.http.api.OrderApi;
import cn.zalrero.ejj.http.api.PayApi;
import cn.zalrero.ejj.http.api.SetOrderAddressApi;
import cn.zalrero.ejj.http.model.AddressResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.DisCountResult;
import cn.zalrero.ejj.http.model.GetAddressResult;
import cn.zalrero.ejj.http.model.GetOrderByIdResult;
import cn.zalrero.ejj.http.model.GetPayDataResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.fragment.MainFragment;
import cn.zalrero.ejj.ui.fragment.RecipientAddressListFragment;
import cn.zalrero.ejj.ui.view.CustomListView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms an order: its goods, discounts, sum (or score for a score order), the recipient, which
 * starts as the default address and can be changed in RecipientAddressListFragment, and payment:
 * WeChat Pay, or points for a score order. A paid order ends on the pay-success page of the home
 * tab.
 */
public class OrderConfirmActivity extends BaseActivity implements RecipientAddressAdapter.OnAddressSelectListener,
        OrderApi.OnGetOrderByIdResponseListener,
        GetDefaultAddressApi.OnGetDefaultAddressResponseListener,
        SetOrderAddressApi.OnSetOrderAddressResponseListener,
        PayApi.OnGetPayDataResponseListener,
        PayApi.OnConfirmScorePayResponseListener {

    /**
     * The screen alive now, which the address list reports the chosen address to; null when none.
     */
    public static OrderConfirmActivity instance;

    @BindView(R.id.txt_recipient)
    TextView txtRecipient;
    @BindView(R.id.txt_telephone)
    TextView txtTelephone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.lst_goods)
    CustomListView lstGoods;
    @BindView(R.id.lst_discount)
    CustomListView lstDiscount;
    @BindView(R.id.txt_member_score)
    TextView txtMemberScore;
    @BindView(R.id.txt_sum)
    TextView txtSum;

    /**
     * Order id from the intent; 0 when the extra is absent.
     */
    private long mOrderId;
    /**
     * Starts from the intent and is switched on once the order turns out to be priced in points;
     * it picks the pay path and the form of the sum text.
     */
    private boolean mbIsByScore;
    /**
     * Money sum from the last order reply, sent with the WeChat pay-data request; it is 0 until
     * the first reply arrives.
     */
    private double mSubTotal;
    private List<GoodsResult> mGoodsList = new ArrayList<>();
    private List<DisCountResult> mDisCountList = new ArrayList<>();
    private OrderGoodsAdapter mOrderGoodsAdapter;
    private DisCountAdapter mDisCountAdapter;
    private OrderApi mOrderApi;
    private GetDefaultAddressApi mGetDefaultAddressApi;
    private SetOrderAddressApi mSetOrderAddressApi;
    private PayApi mPayApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Set before any request so the address list can reach this screen; onDestroy clears it.
        instance = this;

        mOrderId = getIntent().getLongExtra("extra_key_order_id", 0);
        mbIsByScore = getIntent().getBooleanExtra("extra_key_is_by_score", false);

        // The score flag is fixed into this adapter at construction, so the adapter is rebuilt if
        // the flag changes later.
        mOrderGoodsAdapter = new OrderGoodsAdapter(mGoodsList, this, mbIsByScore);
        lstGoods.setAdapter(mOrderGoodsAdapter);
        mDisCountAdapter = new DisCountAdapter(mDisCountList, this);
        lstDiscount.setAdapter(mDisCountAdapter);

        mOrderApi = new OrderApi();
        mOrderApi.setOnGetOrderByIdResponseListener(this);
        mGetDefaultAddressApi = new GetDefaultAddressApi();
        mGetDefaultAddressApi.setListener(this);
        mSetOrderAddressApi = new SetOrderAddressApi();
        mSetOrderAddressApi.setListener(this);
        mPayApi = new PayApi();
        mPayApi.setOnGetPayDataResponseListener(this);
        mPayApi.setOnConfirmScorePayResponseListener(this);

        // The spinner stays up until the order reply or its failure dismisses it.
        ProgressSpinDialog.showProgressSpin(this);
        mOrderApi.getOrderById(mOrderId);
    }

    /**
     * Back from the address screens, the address list shows what they changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (RecipientAddressListFragment.instance != null) {
            RecipientAddressListFragment.instance.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps the address list from reporting to a destroyed
        // screen.
        instance = null;
    }

    @Override
    @OnClick({R.id.title_back, R.id.layout_address, R.id.txt_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Back pops the address list first while it is on the back stack; otherwise it
                // closes the screen.
                onBackPressed();
                break;
            case R.id.layout_address:
                // The list goes over this screen; back takes it away again.
                RecipientAddressListFragment fragment = new RecipientAddressListFragment();
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .add(R.id.layout_address_list, fragment)
                        .addToBackStack(null)
                        .commit();
                // Runs the add right away, so the fragment is attached when refresh is called on
                // the next line.
                getSupportFragmentManager().executePendingTransactions();
                fragment.refresh();
                break;
            case R.id.txt_pay:
                // Whichever pay reply comes back dismisses this spinner.
                ProgressSpinDialog.showProgressSpin(this);
                if (mbIsByScore) {
                    mPayApi.confirmScorePay(mOrderId);
                } else {
                    mPayApi.getPayData(mOrderId, mSubTotal, "");
                }
                break;
        }
    }

    @Override
    public void onAddressSelect(AddressResult address) {
        // The spinner stays up through the order fetch that onSetOrderAddressSuccess starts, and
        // that fetch's reply dismisses it.
        ProgressSpinDialog.showProgressSpin(this);
        mSetOrderAddressApi.setOrderAddress(mOrderId, address.getId());
    }

    /**
     * An order without a recipient gets the default address.
     */
    @Override
    public void onGetOrderByIdSuccess(GetOrderByIdResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // An order priced in points is paid with points, whichever screen opened this one.
        if (!mbIsByScore && result.getSubTotalScore() > 0) {
            // The flag only ever turns on here. The goods adapter took the old value at
            // construction, so a new one is built to show points.
            mbIsByScore = true;
            mOrderGoodsAdapter = new OrderGoodsAdapter(mGoodsList, this, true);
            lstGoods.setAdapter(mOrderGoodsAdapter);
        }
        mSubTotal = result.getSubTotal();
        // Both lists are cleared before filling, because this method runs again after every
        // address change; a null list from the server leaves them empty.
        mGoodsList.clear();
        if (result.getList() != null) {
            mGoodsList.addAll(result.getList());
        }
        mOrderGoodsAdapter.notifyDataSetChanged();
        mDisCountList.clear();
        if (result.getDisCountList() != null) {
            mDisCountList.addAll(result.getDisCountList());
        }
        mDisCountAdapter.notifyDataSetChanged();
        // Example: a reply with no discounts leaves mDisCountList empty, and the discount list is
        // hidden.
        lstDiscount.setVisibility(mDisCountList.isEmpty() ? View.GONE : View.VISIBLE);

        if (mbIsByScore) {
            txtSum.setText(result.getSubTotalScore() + getString(R.string.score));
            txtMemberScore.setText(getString(R.string.my_score) + result.getMemberScore());
            txtMemberScore.setVisibility(View.VISIBLE);
        } else {
            txtSum.setText(getString(R.string.rmb) + NumberUtil.format(result.getSubTotal(), "0.00"));
        }

        // With no name the chain runs default address, then set order address, then another order
        // fetch, which then finds the name and shows it.
        if (TextUtils.isEmpty(result.getMemberName())) {
            mGetDefaultAddressApi.getDefaultAddress();
        } else {
            txtRecipient.setText(result.getMemberName());
            txtTelephone.setText(result.getTele());
            txtAddress.setText(result.getAddress());
        }
    }

    @Override
    public void onGetOrderByIdFailure(GetOrderByIdResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to a fixed text when there is no result or no message.
        Toast.makeText(this, result == null || result.getMessage() == null ? "GetOrderById api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetDefaultAddressSuccess(GetAddressResult result) {
        // This spinner covers the set-address call and the order fetch that follows it.
        ProgressSpinDialog.showProgressSpin(this);
        mSetOrderAddressApi.setOrderAddress(mOrderId, result.getId());
    }

    /**
     * Without a default address the recipient stays to be chosen.
     */
    @Override
    public void onGetDefaultAddressFailure(GetAddressResult result) {
    }

    /**
     * Shows the order again as the server now has it, with the new recipient.
     */
    @Override
    public void onSetOrderAddressSuccess(BaseResult result) {
        // The address list is popped only while its instance is set; after a default-address set
        // there may be no list on the stack.
        if (RecipientAddressListFragment.instance != null) {
            getSupportFragmentManager().popBackStack();
        }
        // The spinner from the set-address call stays up until this fetch answers.
        mOrderApi.getOrderById(mOrderId);
    }

    @Override
    public void onSetOrderAddressFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result == null || result.getMessage() == null ? "SetOrderAddress api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the server's signed fields to WeChat as they are. Without the WeChat app nothing is
     * paid, and the order stays unpaid.
     */
    @Override
    public void onGetPayDataSuccess(GetPayDataResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // No app id is given at creation; registerApp below uses the one sent by the server.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.prepayId = result.getPrepayid();
        req.partnerId = result.getPartnerid();
        req.nonceStr = result.getNoncestr();
        req.packageValue = result.getPackageStr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        api.registerApp(result.getAppid());
        // The handler is set before sending, so WXPayEntryActivity has somewhere to report the
        // result.
        WXPayEntryActivity.setPayHandler(mPayHandler);
        api.sendReq(req);
    }

    @Override
    public void onGetPayDataFailure(GetPayDataResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result == null || result.getMessage() == null ? "GetPayData api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfirmScorePaySuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        goToPaySuccess();
    }

    @Override
    public void onConfirmScorePayFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result == null || result.getMessage() == null ? "ConfirmScorePay api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void goToPaySuccess() {
        // MainFragment.instance must be set when this runs, since it is used without a check.
        MainFragment.instance.goToPaySuccess();
        finish();
    }

    /**
     * Gets 20001 from WXPayEntryActivity when WeChat reports the order paid.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is cleared on any message, so each payment result is handled once.
            WXPayEntryActivity.setPayHandler(null);
            // Any other code leaves this screen open, so the pay button can be pressed again.
            if (msg.what == 20001) {
                goToPaySuccess();
            }
        }
    };
}
