package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Asks a new question.
 */
public class PublishAskActivity extends BaseActivity {

    public interface OnAskRefreshListener {
        void onAskRefresh();
    }

    private static OnAskRefreshListener sListener;

    public static void setOnRefreshListener(OnAskRefreshListener listener) {
        sListener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
