/*
 * One-button information dialog that shows a message. Confirm cancels the dialog and then passes
 * the Options value given at construction back to the listener. The two-argument constructor
 * passes no listener and no option, so confirm only closes the dialog.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zalrero.ejj.R;

public class InformationDialog extends Dialog {

    private Context mContext;
    private OnInformationListener mInformationListener;

    /**
     * Tags handed back through the listener, so one listener can tell which situation the dialog
     * reported.
     */
    public enum Options {
        wx_appid_failure,
        wx_pay_success,
        others_pay_success,
        others_pay_error
    }
    public interface OnInformationListener {
        void onInformation(Options option);
    }

    public InformationDialog(@NonNull Context context, String message, final OnInformationListener listener, final Options option) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_information);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        else
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));

        mContext = context;
        mInformationListener = listener;

        // Touching outside does not close the dialog; only confirm does.
        setCanceledOnTouchOutside(false);

        TextView txtEmptyWarning = findViewById(R.id.txt_empty_message);
        txtEmptyWarning.setText(message);

        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener runs; a null listener skips the
                // callback.
                cancel();
                if (mInformationListener != null) {
                    mInformationListener.onInformation(option);
                }
            }
        });
    }

    public InformationDialog(Context context, String message){
        // With no listener, confirm only closes the dialog.
        this(context, message, null, null);
    }

}
