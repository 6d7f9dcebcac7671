/*
 * Binds order rows for a single order-state tab and runs each row's actions: paying, paying by
 * another party, cancelling, confirming receipt, evaluating, tracking shipping and after-sale
 * service. A row button saves the order's id or subtotal in an adapter field. It then either calls
 * OrderApi or PayApi directly, or opens a MessageDialog whose OK callback reads that field. API
 * responses come back to this adapter as listener callbacks, which dismiss the shared progress
 * spinner and then refresh MyOrderActivity, show a dialog, start WeChat pay or open the order
 * confirm screen. WeChat pay results arrive through mHandler, which is handed to
 * WXPayEntryActivity after the pay request is sent.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.OrderApi;
import cn.zalrero.ejj.http.api.PayApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetPayBarResult;
import cn.zalrero.ejj.http.model.GetPayDataResult;
import cn.zalrero.ejj.http.model.OrderResult;
import cn.zalrero.ejj.ui.activity.CargoStreamDetailActivity;
import cn.zalrero.ejj.ui.activity.MyCustomServiceActivity;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.SubmitEvalActivity;
import cn.zalrero.ejj.ui.view.InformationDialog;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.OthersPayDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.wxapi.WXPayEntryActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class OrderAdapter extends BasisAdapter<OrderResult>
        implements MessageDialog.OnMessageListener, InformationDialog.OnInformationListener,
        OrderApi.OnCancelOrdersResponseListener,
        OrderApi.OnConfirmCollectGoodsResponseListener,
        PayApi.OnGetPayBarResponseListener,
        PayApi.OnGetPayDataResponseListener, OthersPayDialog.OnOthersPayListener {

    /**
     * Both API objects are created in the constructor with this adapter as their listener, so the
     * responses for every row arrive at the callbacks below.
     */
    OrderApi mOrderApi;
    PayApi mPayApi;
    private Context            mContext;
    private MyOrderActivity mActivity;
    private ImageLoader        mImageLoader;
    /**
     * One state for the whole adapter; it decides which action buttons bingHolder shows on every
     * row.
     */
    private Global.OrderState mOrderStatus;
    /**
     * Subtotal of the row whose others-pay button was tapped last. onGetPayBarSuccess reads it to
     * build OthersPayDialog, so a second tap before the response arrives overwrites it.
     */
    private double mSubTotal;

    /**
     * Order id waiting for the cancel confirmation, with -1 meaning none. onMessageOkClick sends
     * the request and then resets it to -1.
     */
    private long mCancelOrderId = -1;
    /**
     * Order id waiting for the receipt confirmation. It uses the same -1 convention as
     * mCancelOrderId and is checked only after that field.
     */
    private long mConfirmOrderId = -1;

    /**
     * Every row inflates layout_item_order. The activity reference is kept so SubmitEvalActivity
     * can be given a refresh listener.
     */
    public OrderAdapter(List<OrderResult> list, Context ctx,
                        Global.OrderState orderStatus, MyOrderActivity activity) {
        super(list, ctx, R.layout.layout_item_order);
        mContext = ctx;
        this.mImageLoader = EjjApp.getApplication().getImageLoader();
        mOrderStatus = orderStatus;

        mOrderApi = new OrderApi();
        mOrderApi.setOnCancelOrdersResponseListener(this);
        mOrderApi.setOnConfirmCollectGoodsResponseListener(this);

        mPayApi = new PayApi();
        mPayApi.setOnGetPayBarResponseListener(this);
        mPayApi.setOnGetPayDataResponseListener(this);

        mActivity = activity;
    }



    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only ViewHolder instances.
        final OrderResult info = mList.get(position);
        final ViewHolder holder = (ViewHolder) basisViewHolder;

        holder.txtDesc.setText(info.getGname());
        holder.txtTotalCount.setText(String.valueOf(info.getOrderCount()));
        holder.txtTotalAmount.setText(NumberUtil.format(info.getSubTotal()));

        mImageLoader.displayImage(info.getImgUrl(), holder.imgGoodsPhoto);

        // All action buttons are hidden first, so the switch below only has to make visible the
        // ones that fit this state.
        holder.txtCargoStream.setVisibility(View.GONE);
        holder.txtCancelOrder.setVisibility(View.GONE);
        holder.txtApplyAfterSale.setVisibility(View.GONE);
        holder.txtOthersPay.setVisibility(View.GONE);
        holder.txtConfirmReceive.setVisibility(View.GONE);
        holder.txtEval.setVisibility(View.GONE);
        holder.txtPay.setVisibility(View.GONE);

        // The button group is shown again here because the pending_delivery case hides it.
        holder.layoutButtonGroup.setVisibility(View.VISIBLE);
        // The status text shows the order id.
        holder.txtStatus.setText(String.valueOf(info.getId()));

        // Example: in pending_receive only the cargo stream and confirm receive buttons stay
        // visible. Any state not listed, such as a finished order, falls to default and shows only
        // apply after-sale.
        switch(mOrderStatus) {
            case pending_pay:
                holder.txtCancelOrder.setVisibility(View.VISIBLE);
                holder.txtOthersPay.setVisibility(View.VISIBLE);
                holder.txtPay.setVisibility(View.VISIBLE);
                break;
            case pending_delivery:
                holder.layoutButtonGroup.setVisibility(View.GONE);
                break;
            case pending_receive:
                holder.txtCargoStream.setVisibility(View.VISIBLE);
                holder.txtConfirmReceive.setVisibility(View.VISIBLE);
                break;
            case pending_eval:
                holder.txtCargoStream.setVisibility(View.VISIBLE);
                holder.txtEval.setVisibility(View.VISIBLE);
                break;
            default:
                holder.txtApplyAfterSale.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are reattached on every bind, so each one captures the info of the row it is
        // currently bound to.
        holder.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressSpinDialog.showProgressSpin(mContext);
                // The reply comes to onGetPayDataSuccess or onGetPayDataFailure, and both of them
                // dismiss this spinner.
                mPayApi.getPayData(info.getId(), info.getSubTotal(), "");
            }
        });

        holder.txtOthersPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressSpinDialog.showProgressSpin(mContext);
                mPayApi.getPayBar(info.getId());
                // Saved for onGetPayBarSuccess, which has no access to the row.
                mSubTotal = info.getSubTotal();
            }
        });

        holder.txtCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog dlg = new MessageDialog(mContext,
                        mContext.getString(R.string.cancel_order),
                        mContext.getString(R.string.do_you_want_to_cancel_order),
                        OrderAdapter.this);
                dlg.show();
                // The id is recorded here, and onMessageOkClick picks it up when the user presses
                // OK in the dialog.
                mCancelOrderId = info.getId();
            }
        });

        holder.txtConfirmReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog dlg = new MessageDialog(mContext,
                        mContext.getString(R.string.confirm_receive),
                        mContext.getString(R.string.do_you_want_to_confirm_receive),
                        OrderAdapter.this);
                dlg.show();
                mConfirmOrderId = info.getId();
            }
        });

        holder.txtEval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, SubmitEvalActivity.class);
                i.putExtra("extra_key_order_id", info.getId());
                i.putExtra("extra_key_goods_image_url", info.getImgUrl());
                mContext.startActivity(i);

                // Makes the owning activity the static refresh listener of SubmitEvalActivity, so
                // the order list can be refreshed after an evaluation is submitted.
                SubmitEvalActivity.setOnOrderRefreshListener(mActivity);
            }
        });

        holder.txtCargoStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, CargoStreamDetailActivity.class);
                i.putExtra("extra_key_order_id", info.getId());
                i.putExtra("extra_key_goods_image_url", info.getImgUrl());
                mContext.startActivity(i);
            }
        });

        holder.txtApplyAfterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MyCustomServiceActivity.class));
            }
        });

    }

    @Override
    public void onMessageOkClick() {
        // Cancel is checked first: if both ids are set, one OK sends only the cancellation, and
        // only the id that was used goes back to -1.
        if (mCancelOrderId != -1) {
            ProgressSpinDialog.showProgressSpin(mContext);
            mOrderApi.cancelOrders(mCancelOrderId);
            mCancelOrderId = -1;
        }
        else if (mConfirmOrderId != -1) {
            ProgressSpinDialog.showProgressSpin(mContext);
            mOrderApi.confirmCollectGoods(mConfirmOrderId);
            mConfirmOrderId = -1;
        }
    }

    @Override
    public void onConfirmCollectGoodsSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The refresh goes through the static MyOrderActivity.instance, not through mActivity.
        MyOrderActivity.instance.refresh();
    }

    @Override
    public void onConfirmCollectGoodsFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to fixed text when the result or its message is null.
        Toast.makeText(mContext,
                result == null || result.getMessage() == null ? "ConfirmCollectGoods api failure"
                        : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelOrdersSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        MyOrderActivity.instance.refresh();
    }

    @Override
    public void onCancelOrdersFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(mContext,
                result == null || result.getMessage() == null ? "CancelOrders api failure"
                        : result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetPayBarSuccess(GetPayBarResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The dialog is built from the base64 image and pay order id in the response, plus the
        // subtotal saved on the tap. It reports back through onOthersPaySuccess or
        // onOthersPayFailure.
        OthersPayDialog dlg = new OthersPayDialog(mContext, result.getImageBase64(),
                mSubTotal, result.getPayOrderId(), this);
        dlg.show();
    }

    @Override
    public void onGetPayBarFailure(GetPayBarResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(mContext,
                result == null || result.getMessage() == null ? "GetPayBar api failure"
                        : result.getMessage(), Toast.LENGTH_SHORT).show();
        // Only a non-null result carries an order id to open the confirm screen with; a null
        // result only shows the toast.
        if (result != null)
            goOrderConfirmActivity(result.getId());
    }

    /**
     * Opens OrderConfirmActivity for the given order, using the same extra key as the other
     * screens.
     */
    private void goOrderConfirmActivity(long orderId) {
        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
        intent.putExtra("extra_key_order_id", orderId);
        mContext.startActivity(intent);
    }

    @Override
    public void onGetPayDataSuccess(GetPayDataResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Copies each server pay field into WeChat's PayReq, including the sign, which is passed
        // on exactly as received.
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.prepayId = result.getPrepayid();
        req.partnerId = result.getPartnerid();
        req.nonceStr = result.getNoncestr();
        req.packageValue = result.getPackageStr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();

        // The app id from the response is registered before sendReq, on an API object created
        // fresh for each payment.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(result.getAppid());
        msgApi.sendReq(req);

        // Hands mHandler to WXPayEntryActivity so that messages it sends reach handleMessage
        // below.
        WXPayEntryActivity.setPayHandler(mHandler);
    }

    @Override
    public void onGetPayDataFailure(GetPayDataResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(mContext,
                result == null || result.getMessage() == null ? "GetPayData api failure"
                        : result.getMessage(), Toast.LENGTH_SHORT).show();
        if (result != null)
            goOrderConfirmActivity(result.getId());
    }

    /**
     * Only what value 20001 shows a dialog. Its option, wx_pay_success, makes onInformation
     * refresh the order list.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // WeChat pay reported success
                case 20001:
                    new InformationDialog(mContext, mContext.getString(R.string.pay_success),
                            OrderAdapter.this, InformationDialog.Options.wx_pay_success).show();
                    break;
            }

            // Cleared after every message, whatever its what value, so one pay request is handled
            // at most once.
            WXPayEntryActivity.setPayHandler(null);
        }
    };

    /**
     * Called by OthersPayDialog. The option passed here comes back to onInformation when the
     * dialog closes.
     */
    @Override
    public void onOthersPaySuccess() {
        InformationDialog dlg = new InformationDialog(mContext,
                mContext.getString(R.string.others_pay_success), this,
                InformationDialog.Options.others_pay_success);
        dlg.show();
    }

    @Override
    public void onOthersPayFailure() {
        InformationDialog dlg = new InformationDialog(mContext,
                mContext.getString(R.string.others_pay_error), this,
                InformationDialog.Options.others_pay_error);
        dlg.show();
    }

    @Override
    public void onInformation(InformationDialog.Options option) {
        if (option == InformationDialog.Options.others_pay_success
                || option == InformationDialog.Options.wx_pay_success) {
            MyOrderActivity.instance.refresh();
        }
    }

    /**
     * Row view holder. Its fields are filled by OrderAdapter$ViewHolder_ViewBinding using the ids
     * in the annotations.
     */
    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_total_count)
        TextView txtTotalCount;
        @BindView(R.id.txt_total_amount)
        TextView txtTotalAmount;
        @BindView(R.id.layout_button_group)
        View layoutButtonGroup;
        @BindView(R.id.txt_cargo_stream)
        TextView txtCargoStream;
        @BindView(R.id.txt_cancel_order)
        TextView txtCancelOrder;
        @BindView(R.id.txt_apply_after_sale)
        TextView txtApplyAfterSale;
        @BindView(R.id.txt_others_pay)
        TextView txtOthersPay;
        @BindView(R.id.txt_confirm_receive)
        TextView txtConfirmReceive;
        @BindView(R.id.txt_eval)
        TextView txtEval;
        @BindView(R.id.txt_pay)
        TextView txtPay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
