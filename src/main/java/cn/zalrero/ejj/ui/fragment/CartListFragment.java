/*
 * Shows the user's shopping cart, lets the user tick items and turns the ticked items into an
 * order. refresh requests the item list and the item count together, and each response updates the
 * list, the total, or the settle button and the cart count event. Ticking an item sends its new
 * state to the server, and that reply updates the count and subtotal. Tapping settle asks the
 * server to balance the cart and opens the order confirmation screen with the returned order id.
 * Each refresh request raises the shared spinner by one and its callback lowers it by one; the
 * other requests show and dismiss it directly.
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
import cn.zalrero.ejj.adapter.CartGoodsAdapter;
import cn.zalrero.ejj.event.UpdateCartCountEvent;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.BalanceShopCartApi;
import cn.zalrero.ejj.http.api.GetShopCartCountApi;
import cn.zalrero.ejj.http.api.GetShopCartListApi;
import cn.zalrero.ejj.http.api.SetShopCartSelectStateApi;
import cn.zalrero.ejj.http.model.GetShopCartListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.http.model.ShopCartResult;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartListFragment extends BaseFragment implements
        CartGoodsAdapter.OnCartGoodsClickListener,
        CartGoodsAdapter.OnCartGoodsAmountChangedListener,
        GetShopCartListApi.OnGetShopCartListResponseListener,
        BalanceShopCartApi.OnBalanceShopCartResponseListener,
        GetShopCartCountApi.OnGetShopCartCountResponseListener,
        SetShopCartSelectStateApi.OnSetShopCartSelectStateResponseListener {

    /**
     * Set on every onCreateView so other code can reach the fragment shown most recently.
     */
    public static CartListFragment instance;
    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.lst_goods)
    ListView lstGoods;
    @BindView(R.id.layout_all_select)
    View layoutAllSelect;
    @BindView(R.id.layout_delete)
    View layoutDelete;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_settle)
    TextView txtSettle;
    @BindView(R.id.layout_settle)
    View layoutSettle;
    @BindView(R.id.layout_empty)
    View layoutEmpty;
    @BindView(R.id.layout_cart)
    View layoutCart;
    /**
     * The adapter receives this very list, so updates change it in place and then notify the
     * adapter instead of replacing it.
     */
    List<GoodsResult> mGoodsResultList = new ArrayList<>();
    CartGoodsAdapter mCartGoodsAdapter;
    GetShopCartListApi mGetShopCartListApi;
    GetShopCartCountApi mGetShopCartCountApi;
    BalanceShopCartApi mBalanceShopCartApi;
    SetShopCartSelectStateApi mSetShopCartSelectStateApi;
    /**
     * Starts false, so the first tap on the select-all control ticks every item.
     */
    private boolean mSelectAll;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        init();
        return rootView;
    }

    /**
     * The APIs must exist before refresh runs at the end, because refresh calls two of them; the
     * balance API is created fresh on each settle instead.
     */
    private void init() {
        titleCenter.setText(R.string.cart);
        titleRight.setText(R.string.edit);
        layoutDelete.setVisibility(View.GONE);
        mCartGoodsAdapter = new CartGoodsAdapter(mGoodsResultList, getContext(), this, this, true);
        lstGoods.setAdapter(mCartGoodsAdapter);
        mGetShopCartListApi = new GetShopCartListApi();
        mGetShopCartListApi.setListener(this);
        mGetShopCartCountApi = new GetShopCartCountApi();
        mGetShopCartCountApi.setListener(this);
        mSetShopCartSelectStateApi = new SetShopCartSelectStateApi();
        mSetShopCartSelectStateApi.setListener(this);
        layoutAllSelect.setVisibility(View.GONE);
        refresh();
    }

    @Override
    @OnClick({R.id.layout_all_select, R.id.layout_settle, R.id.title_right, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
            case R.id.title_right:
                // Switches the parent pager to the management page through the static instance of
                // CartFragment.
                CartFragment.instance.goToManagement();
                break;
            case R.id.layout_settle:
                // An empty cart or no network makes the tap do nothing, with no message.
                if (mGoodsResultList.isEmpty() || !NetworkUtil.isNetworkAvailable(getContext())) {
                    return;
                }
                mBalanceShopCartApi = new BalanceShopCartApi();
                mBalanceShopCartApi.setListener(this);
                ProgressSpinDialog.showProgressSpin(getContext());
                mBalanceShopCartApi.balanceShopCart();
                break;
            case R.id.layout_all_select:
                // Only the local check marks change here, for example from all unticked to all
                // ticked on the first tap; no select-state request is sent.
                mSelectAll = !mSelectAll;
                List<GoodsResult> list = new ArrayList<>();
                for (int i = 0; i < mGoodsResultList.size(); i++) {
                    GoodsResult info = mGoodsResultList.get(i);
                    info.setCheckMark(mSelectAll);
                    list.add(info);
                }
                // Copying back into the same list keeps the adapter's reference valid.
                mGoodsResultList.clear();
                mGoodsResultList.addAll(list);
                mCartGoodsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The amount is formatted with the pattern "0.00" and prefixed with the currency string.
     */
    public void setAmount(double amount) {
        txtAmount.setText(getString(R.string.rmb) + NumberUtil.format(amount, "0.00"));
    }

    @Override
    public void onCartGoodsClick(GoodsResult info) {
        // The loop has no break, so if equal items repeat, pos ends at the last match.
        int pos = -1;
        for (int i = 0; i < mGoodsResultList.size(); i++) {
            if ((mGoodsResultList.get(i)).equals(info)) {
                pos = i;
            }
        }
        if (pos != -1) {
            // The server flag is copied from the check mark, for example a ticked item gets 1.
            info.setSelected(info.getCheckMark() ? 1 : 0);
            mGoodsResultList.set(pos, info);
            mCartGoodsAdapter.notifyDataSetChanged();
        }
        ProgressSpinDialog.showProgressSpin(getContext());
        // The request is sent even when the item was not found in the list.
        mSetShopCartSelectStateApi.setShopCartSelectState(info.getId(), info.getCheckMark() ? 1 : 0);
    }

    /**
     * Offline calls are skipped silently; the two increments match the decrements in the list and
     * count callbacks.
     */
    public void refresh() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showIncreaseProgressSpin(getContext());
            mGetShopCartListApi.getShopCartList();
            ProgressSpinDialog.showIncreaseProgressSpin(getContext());
            mGetShopCartCountApi.getShopCartCount();
        }
    }

    /**
     * Posts the count for other subscribers, then for a count of 3 shows the settle label followed
     * by "(3)" on green, while 0 shows the plain label on the disabled green.
     */
    private void setTitle(int count) {
        EventBus.getDefault().post(new UpdateCartCountEvent(count));
        if (count > 0) {
            txtSettle.setText(getString(R.string.settle) + "(" + count + ")");
            layoutSettle.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else {
            txtSettle.setText(getString(R.string.settle));
            layoutSettle.setBackgroundColor(getResources().getColor(R.color.colorDisabledGreen));
        }
    }

    @Override
    public void onGetShopCartListSuccess(GetShopCartListResult response) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();
        // The list is cleared before the null and empty check, so the old items never remain.
        mGoodsResultList.clear();
        if (response.getList() == null || response.getList().isEmpty()) {
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutCart.setVisibility(View.GONE);
            titleRight.setVisibility(View.GONE);
        } else {
            mGoodsResultList.addAll(response.getList());
            mCartGoodsAdapter.notifyDataSetChanged();
            layoutEmpty.setVisibility(View.GONE);
            layoutCart.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.VISIBLE);
        }
        // The subtotal is shown whether or not the cart is empty.
        txtAmount.setText(getString(R.string.rmb) + NumberUtil.format(response.getSubTotal(), "0.00"));
    }

    @Override
    public void onGetShopCartListFailure(GetShopCartListResult response) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();
        // Falls back to a fixed text when the response or its message is null.
        Toast.makeText(getContext(), response != null && response.getMessage() != null ? response.getMessage() : "GetShopCartList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBalanceShopCartSuccess(ShopCartResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
        // The confirmation screen receives the new order id and a false flag for
        // extra_key_enable_buy_count.
        intent.putExtra("extra_key_order_id", response.getOrderId());
        intent.putExtra("extra_key_enable_buy_count", false);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBalanceShopCartFailure(ShopCartResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), response != null && response.getMessage() != null ? response.getMessage() : "BalanceShopCartList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCartGoodsAmountChanged(double amount) {
        setAmount(amount);
    }

    @Override
    public void onSetShopCartSelectStateSuccess(ShopCartResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        // The settle count comes from getOrderCount here but from getShopCartCount in the count
        // callback.
        setTitle(response.getOrderCount());
        setAmount(response.getSubTotal());
    }

    @Override
    public void onSetShopCartSelectStateFailure(ShopCartResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), response != null && response.getMessage() != null ? response.getMessage() : "SetShopCartSelectState api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetShopCartCountSuccess(ShopCartResult response) {
        // Lowers the counter raised for this request in refresh.
        ProgressSpinDialog.dismissDecreaseProgressSpin();
        setTitle(response.getShopCartCount());
    }

    @Override
    public void onGetShopCartCountFailure(ShopCartResult response) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();
        Toast.makeText(getContext(), response != null && response.getMessage() != null ? response.getMessage() : "GetShopCartCount api failure", Toast.LENGTH_SHORT).show();
    }
}
