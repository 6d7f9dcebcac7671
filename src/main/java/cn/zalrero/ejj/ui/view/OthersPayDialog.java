/*
 * Shows a payment QR code decoded from base64 text, together with the amount, and polls the order
 * state until it is paid or 60 seconds pass. mTimerTask requests the state and reschedules itself
 * every 2000 ms on mHandler. Once the deadline has passed it sends message 30001, which cancels
 * the dialog and reports failure. A success reply stops polling, cancels and reports success.
 * Failure replies are ignored, so polling continues. The cancel button and onStop remove pending
 * polls.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.ImageUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.PayApi;
import cn.zalrero.ejj.http.model.BaseResult;

import java.util.Calendar;
import java.util.Date;

public class OthersPayDialog extends Dialog implements PayApi.OnGetPayOrderStateResponseListener {

    /**
     * Created with the default constructor, so it runs on the looper of the thread that builds the
     * dialog; both polling and the timeout message are handled there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // payment polling timed out
                case 30001:
                    // Stops any queued poll before the dialog closes and reports failure.
                    mHandler.removeCallbacks(mTimerTask);
                    cancel();
                    if (mOnOthersPayListener != null) {
                        mOnOthersPayListener.onOthersPayFailure();
                    }
                    break;
            }
        }
    };
    private Context mContext;
    OnOthersPayListener mOnOthersPayListener;
    ImageView imgQrcode;
    TextView txtAmount;
    View layoutAmount;
    PayApi mPayApi;
    /**
     * Deadline 60 seconds after construction; it must be set before mTimerTask first runs, because
     * Date.after needs a non-null argument.
     */
    private Date mTimeout;
    String mPayOrderId;

    /**
     * Each run either signals the timeout or requests the state and queues itself 2000 ms later.
     * Example: built at t=0, it polls at 0, 2, 4 and so on, until the first run after t=60 sends
     * 30001 instead.
     */
    Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            Date currentTime = new Date();
            if (currentTime.after(mTimeout)) {
                mHandler.sendEmptyMessage(30001);
            } else {
                mPayApi.getPayOrderState(mPayOrderId);

                mHandler.postDelayed(mTimerTask, 2000);
            }
        }
    };

    public interface OnOthersPayListener {
        void onOthersPayFailure();

        void onOthersPaySuccess();
    }

    public OthersPayDialog(
            @NonNull Context context, String imageData, double amount, String payOrderId, OnOthersPayListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_others_pay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        else
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));

        mContext = context;
        mOnOthersPayListener = listener;
        mPayOrderId = payOrderId;

        imgQrcode = findViewById(R.id.img_qrcode);
        txtAmount = findViewById(R.id.txt_amount);
        layoutAmount = findViewById(R.id.layout_amount);

        // Empty image data leaves the QR view unchanged; otherwise the decoded bytes are turned
        // into a bitmap.
        if (!TextUtils.isEmpty(imageData)) {
            byte[] imageBuffer = ImageUtil.decodeBase64Image(imageData);
            imgQrcode.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
        }

        // A zero amount hides the amount row, though its text is still set.
        if (amount == 0) {
            layoutAmount.setVisibility(View.GONE);
        }
        txtAmount.setText(NumberUtil.format(amount));
        setCanceledOnTouchOutside(false);

        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                // Cancel stops polling without calling the listener.
                mHandler.removeCallbacks(mTimerTask);
            }
        });

        mPayApi = new PayApi();
        mPayApi.setOnGetPayOrderStateResponseListener(this);
        // This request plus the immediate mTimerTask.run() below means two state requests go out
        // at construction.
        mPayApi.getPayOrderState(payOrderId);

        // Deadline is now plus 60 seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 60);
        mTimeout = calendar.getTime();
        // Called directly, so the first poll happens now and later ones go through the handler.
        mTimerTask.run();
    }

    @Override
    public void onGetPayOrderStateSuccess(BaseResult result) {
        // Polling is removed first so no further request is queued after the success callback.
        mHandler.removeCallbacks(mTimerTask);
        cancel();
        if (mOnOthersPayListener != null) {
            mOnOthersPayListener.onOthersPaySuccess();
        }
    }

    /**
     * A failed or unpaid reply does nothing; the next poll is already scheduled.
     */
    @Override
    public void onGetPayOrderStateFailure(BaseResult result) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every close path (cancel, success, timeout), so no poll outlives the dialog.
        if (mHandler != null && mTimerTask != null) {
            mHandler.removeCallbacks(mTimerTask);
        }
    }
}
