/*
 * One-button dialog for network errors. Confirm cancels it and then calls onNetworkError when a
 * listener was given, so the caller can react, for example by retrying.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import cn.zalrero.ejj.R;

public class NetworkErrorDialog extends Dialog {

    private Context mContext;
    OnNetworkErrorListener mOnNetworkErrorListener;

    public interface OnNetworkErrorListener {
        void onNetworkError();
    }

    public NetworkErrorDialog(@NonNull Context context, final OnNetworkErrorListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_network_error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        else
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));

        mContext = context;
        mOnNetworkErrorListener = listener;
        // Touching outside does not close the dialog, so the listener is reached only through
        // confirm.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancellation happens before the callback; a null listener just closes the
                // dialog.
                cancel();
                if (mOnNetworkErrorListener != null) {
                    mOnNetworkErrorListener.onNetworkError();
                }
            }
        });
    }
}
