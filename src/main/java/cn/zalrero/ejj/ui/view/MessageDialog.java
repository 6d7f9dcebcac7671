/*
 * Confirm/cancel dialog with a message and a title. The title view is hidden, but its text is
 * still set. Confirm cancels the dialog and then calls the listener; cancel only closes it.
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

public class MessageDialog extends Dialog {

    private OnMessageListener mMessageListener;

    public interface OnMessageListener {
        // 确定按钮单击事件监听
        void onMessageOkClick();
    }


    public MessageDialog(@NonNull Context context, String title, String message, OnMessageListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        else
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));


        mMessageListener = listener;

        // Touching outside does not close the dialog; one of the two buttons must be pressed.
        setCanceledOnTouchOutside(false);

        TextView txtEmptyWarning = findViewById(R.id.txt_empty_message);
        txtEmptyWarning.setText(message);

    // default:GONE
        findViewById(R.id.txt_title).setVisibility(View.GONE);
        // The title text is set even while hidden, so showing it needs only a visibility change.
        TextView txtTitle= findViewById(R.id.txt_title);
        txtTitle.setText(title);
        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled first; a null listener makes confirm act like cancel.
                cancel();
                if (mMessageListener != null) {
                    mMessageListener.onMessageOkClick();
                }
            }

        });

        // Cancel never notifies the listener.
        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

}
