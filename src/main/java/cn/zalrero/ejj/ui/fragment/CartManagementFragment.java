/*
 * Shows the shopping cart in an editable mode. It loads the cart list and count from the server,
 * lets the user tick rows one at a time or all at once, deletes the ticked rows after a confirm
 * dialog, and settles the cart into an order. The goods list is one list object shared with the
 * adapter, so every change mutates it in place and then notifies the adapter. The list and count
 * requests are sent together on refresh, each under the counting spinner, and their replies can
 * arrive in either order. Both replies write the amount text, so whichever arrives last decides
 * what it shows.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.zalrero.ejj.http.api.DeleteShopCartApi;
import cn.zalrero.ejj.http.api.GetShopCartCountApi;
import cn.zalrero.ejj.http.api.GetShopCartListApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetShopCartListResult;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.http.model.ShopCartResult;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartManagementFragment extends BaseFragment implements CartGoodsAdapter.OnCartGoodsClickListener, CartGoodsAdapter.OnCartGoodsAmountChangedListener, GetShopCartListApi.OnGetShopCartListResponseListener
        , DeleteShopCartApi.OnDeleteShopCartResponseListener, BalanceShopCartApi.OnBalanceShopCartResponseListener
        , GetShopCartCountApi.OnGetShopCartCountResponseListener, MessageDialog.OnMessageListener{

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
    @BindView(R.id.layout_settle)
    View layoutSettle;
    @BindView(R.id.txt_settle)
    TextView txtSettle;
    @BindView(R.id.layout_cart)
    View layoutCart;
    @BindView(R.id.layout_empty)
    View layoutEmpty;

    /**
     * Whole-cart tick state flipped by the select-all button. It starts false, so the first tap
     * ticks every row, and it is not reset when the list reloads.
     */
    private boolean mSelectAll;
    /**
     * This is the same object the adapter reads, so its contents are replaced with clear and
     * addAll and then notifyDataSetChanged is called; assigning a new list would leave the adapter
     * showing the old one.
     */
    List<GoodsResult> mGoodsResultList = new ArrayList<GoodsResult>();
    CartGoodsAdapter mCartGoodsAdapter;
    GetShopCartListApi mGetShopCartListApi;
    DeleteShopCartApi mDeleteShopCartApi;
    BalanceShopCartApi mBalanceShopCartApi;
    GetShopCartCountApi mGetShopCartCountApi;
    /**
     * Ids of the rows being deleted. onMessageOkClick fills it, and refresh and both delete
     * replies empty it.
     */
    private List<String> mIdList = new ArrayList<>();

    /**
     * Static handle to the instance whose view was created most recently, set in onCreateView.
     */
    public static CartManagementFragment instance;

    public CartManagementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, rootView);

        instance = this;

        init();

        return rootView;
    }

    public void init() {
        titleCenter.setText(R.string.cart);
        titleRight.setText(R.string.complete);

        layoutDelete.setVisibility(View.VISIBLE);

        // This fragment is both the row-click listener and the amount listener for the adapter.
        mCartGoodsAdapter = new CartGoodsAdapter(mGoodsResultList, getContext(), this, this, true);
        lstGoods.setAdapter(mCartGoodsAdapter);

        mGetShopCartListApi = new GetShopCartListApi();
        mGetShopCartListApi.setListener(this);

        mDeleteShopCartApi = new DeleteShopCartApi();
        mDeleteShopCartApi.setListener(this);

        mBalanceShopCartApi = new BalanceShopCartApi();
        mBalanceShopCartApi.setListener(this);

        mGetShopCartCountApi = new GetShopCartCountApi();
        mGetShopCartCountApi.setListener(this);

        layoutSettle.setVisibility(View.GONE);

        refresh();
    }

    public void refresh() {
        // Without a network both requests are skipped, but the pending delete ids are still
        // cleared.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            // Each request raises the counting spinner once and its reply lowers it once with
            // dismissDecreaseProgressSpin, so the two calls stay paired.
            ProgressSpinDialog.showIncreaseProgressSpin(getContext());
            mGetShopCartListApi.getShopCartList();

            ProgressSpinDialog.showIncreaseProgressSpin(getContext());
            mGetShopCartCountApi.getShopCartCount();
        }

        mIdList.clear();
    }

    /**
     * The count is a number of goods. It is broadcast as the cart badge count, and any value above
     * zero enables the settle button and shows the delete button. The total counts every listed
     * item, checked or not. For example, 12.50 × 2 plus 3.00 × 1 gives 28.00.
     */
    private void setTitle(int count) {
        EventBus.getDefault().post(new UpdateCartCountEvent(count));
        if (count > 0) {

            txtSettle.setText(getString(R.string.settle) + "(" + count + ")");

            layoutSettle.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            layoutDelete.setVisibility(View.VISIBLE);
        } else {
            txtSettle.setText(getString(R.string.settle));

            layoutSettle.setBackgroundColor(getResources().getColor(R.color.colorDisabledGreen));

            layoutDelete.setVisibility(View.GONE);
        }

        /**
         * 显示商品总金额
         */
        double amount = 0;
        for (GoodsResult result : mGoodsResultList) {
            amount += result.getPrice() * result.getOrderCount();
        }

        setAmount(amount);
    }

    public void setAmount(double amount) {
        txtAmount.setText(getString(R.string.rmb) + NumberUtil.format(amount, "0.00"));
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_right,R.id.layout_all_select,R.id.layout_delete, R.id.layout_settle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:

                // Back and the right title button both hand control to goToList on the
                // CartFragment instance, which must already be set when either is tapped.
                CartFragment.instance.goToList();

                break;
            case R.id.title_right:

                CartFragment.instance.goToList();

                break;
            case R.id.layout_all_select:

                // Same as mSelectAll = !mSelectAll.
                mSelectAll = !mSelectAll ? true : false;

                // Both flags are written on each row: checkMark is the tick the row shows, and
                // selected holds the same state as 1 or 0. The same objects are added back, so the
                // list keeps its order and length.
                List<GoodsResult> list = new ArrayList<>();
                for (int i = 0; i < mGoodsResultList.size(); i++) {
                    GoodsResult info = mGoodsResultList.get(i);
                    info.setCheckMark(mSelectAll);
                    info.setSelected(mSelectAll ? 1 : 0);
                    list.add(info);
                }

                mGoodsResultList.clear();
                mGoodsResultList.addAll(list);
                mCartGoodsAdapter.notifyDataSetChanged();

                // The row count is passed whether rows were just ticked or unticked. With three
                // rows, the settle label is followed by (3) and the badge event carries 3.
                setTitle(mGoodsResultList.size());

                break;
            case R.id.layout_delete:
            {
                // Ticked rows are counted only to choose between a prompt and the confirm dialog.
                // The removal itself happens in onMessageOkClick, the dialog's listener callback.
                int count = 0;
                for (GoodsResult result : mGoodsResultList) {
                    if (result.getCheckMark()) {
                        count++;
                    }
                }
                if (count == 0) {
                    Toast.makeText(getContext(), R.string.please_select_goods, Toast.LENGTH_SHORT).show();
                } else {
                    MessageDialog dlg = new MessageDialog(getContext(), "", getString(R.string.do_you_want_to_delete), this);
                    dlg.show();

                }
            }

            break;
            case R.id.layout_settle:
            {
                // balanceShopCart takes no arguments, so no row data is sent from here. An empty
                // list or no network makes the tap do nothing.
                if (!mGoodsResultList.isEmpty() && NetworkUtil.isNetworkAvailable(getContext())) {
                    ProgressSpinDialog.showProgressSpin(getContext());
                    mBalanceShopCartApi.balanceShopCart();
                }
            }

            break;
        }
    }

    @Override
    public void onCartGoodsClick(GoodsResult info) {
        // The loop has no break, so if equals matches more than one row, the last match is used.
        // With no match, nothing changes.
        int index = -1;
        for (int i = 0; i < mGoodsResultList.size(); i++) {
            if (mGoodsResultList.get(i).equals(info)) {
                index = i;
            }
        }

        if (index != -1) {
            // The tick goes into the selected flag too, or the next redraw would tick the row
            // again from the server's flag.
            info.setSelected(info.getCheckMark() ? 1 : 0);
            mGoodsResultList.set(index, info);
            mCartGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetShopCartListSuccess(GetShopCartListResult result) {
        // Lowers the counter raised in refresh.
        ProgressSpinDialog.dismissDecreaseProgressSpin();

        // Cleared first, so a null or empty reply leaves no old rows in the list.
        mGoodsResultList.clear();

        if (result.getList() != null && !result.getList().isEmpty()) {
            mGoodsResultList.addAll(result.getList());
            mCartGoodsAdapter.notifyDataSetChanged();

            layoutDelete.setVisibility(View.VISIBLE);

            layoutEmpty.setVisibility(View.GONE);
            layoutCart.setVisibility(View.VISIBLE);
        } else {
            layoutDelete.setVisibility(View.GONE);

            layoutEmpty.setVisibility(View.VISIBLE);
            layoutCart.setVisibility(View.GONE);
        }

        // The amount comes from the server subtotal, not from the sum in setTitle. The count reply
        // recomputes it from the list, so the text shows whichever reply came last.
        txtAmount.setText(getString(R.string.rmb) + NumberUtil.format(result.getSubTotal(), "0.00"));

        setAmount(result.getSubTotal());
    }

    @Override
    public void onGetShopCartListFailure(GetShopCartListResult result) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();

        // A null result or a null message falls back to a fixed English text.
        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetShopCartList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteShopCartSuccess(BaseResult result) {
        // Delete uses the plain spinner pair, not the counting one.
        ProgressSpinDialog.dismissProgressSpin();

        // Reloading replaces the locally trimmed rows with the server's list.
        refresh();
        mIdList.clear();
    }

    @Override
    public void onDeleteShopCartFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "DeleteShopCartList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();

        // The reload brings back the rows that were removed locally before the request failed.
        refresh();
        mIdList.clear();
    }

    @Override
    public void onBalanceShopCartSuccess(ShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // The order id from the settle reply goes to the confirm screen, with the buy-count flag
        // set to false.
        Intent i = new Intent(getContext(), OrderConfirmActivity.class);
        i.putExtra("extra_key_order_id", result.getOrderId());
        i.putExtra("extra_key_enable_buy_count", false);
        startActivity(i);

        // Called right after startActivity so the slide animation applies to that launch.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBalanceShopCartFailure(ShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "BalanceShopCartList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageOkClick() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list. Rows leave the screen before the server answers, and either reply reloads the
        // list.
        for (final Iterator<GoodsResult> iterator = mGoodsResultList.iterator(); iterator.hasNext();) {
            GoodsResult tmp = iterator.next();
            if (tmp.getCheckMark()) {
                mIdList.add(String.valueOf(tmp.getId()));
                iterator.remove();
            }
        }
        mCartGoodsAdapter.notifyDataSetChanged();

        // Ids are joined with commas; for example, ids 7 and 12 become "7,12".
        String idList = TextUtils.join(",", mIdList);

        ProgressSpinDialog.showProgressSpin(getContext());
        mDeleteShopCartApi.deleteShopCart(idList);
    }

    @Override
    public void onCartGoodsAmountChanged(double amount) {
        // The adapter's amount replaces the shown total until the next list or count reply.
        setAmount(amount);
    }

    @Override
    public void onGetShopCartCountSuccess(ShopCartResult result) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();

        // The server's count, not the list size, drives the badge and the settle label here.
        setTitle(result.getShopCartCount());
    }

    @Override
    public void onGetShopCartCountFailure(ShopCartResult result) {
        ProgressSpinDialog.dismissDecreaseProgressSpin();

        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetShopCartCount api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
