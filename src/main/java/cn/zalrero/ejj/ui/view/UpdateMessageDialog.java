/*
 * Shows an update prompt with no title and a transparent background that ignores outside taps,
 * keeping the url passed in for the confirm button. Both buttons cancel the dialog first; confirm
 * then passes the url to onUpdateOkClick, and cancel calls onUpdateCancelClick, each only when a
 * listener was given.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import cn.zalrero.ejj.R;

public class UpdateMessageDialog extends Dialog{
    OnUpdateMessageListener mOnUpdateListener;
    private Context mContext;

    /**
     * url is final so the anonymous click handler can capture it.
     */
    public UpdateMessageDialog(@NonNull Context context, final String url, OnUpdateMessageListener listener) {
        super(context);
        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);      //must request
        setContentView(R.layout.dlg_update);
        // Context.getDrawable(int) needs API 21; earlier versions use Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        }else {
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));
        }
        mContext = context;

        mOnUpdateListener = listener;

        setCanceledOnTouchOutside(false);

        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                UpdateMessageDialog.this.cancel();
                if(mOnUpdateListener != null)
                    mOnUpdateListener.onUpdateOkClick(url);
            }
        });
        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                UpdateMessageDialog.this.cancel();
                if (mOnUpdateListener != null)
                    mOnUpdateListener.onUpdateCancelClick();
            }
        });
    }

    /**
     * Either method runs only after the dialog has already been cancelled.
     */
    public interface OnUpdateMessageListener {
        void onUpdateOkClick(String url);
        void onUpdateCancelClick();
    }

}
