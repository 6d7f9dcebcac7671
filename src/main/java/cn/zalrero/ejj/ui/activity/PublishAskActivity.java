/*
 * Reads the category id from the intent and registers itself with AskApi, whose two callbacks are
 * the only way a post ends. The submit click shows the spinner and posts, and each callback
 * dismisses it. On success, the server's message is shown before the screen closes. On failure,
 * the screen stays open with the text intact, so the user can submit again.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * Asks a new question in the category extra_key_ask_category_id; once it is posted the listener
 * refreshes the question list and the screen closes.
 */
public class PublishAskActivity extends BaseActivity implements AskApi.OnPostAskResponseListener {

    public interface OnAskRefreshListener {
        void onAskRefresh();
    }

    /**
     * Static, so the listener stays referenced after this screen closes, until
     * setOnRefreshListener replaces it.
     */
    private static OnAskRefreshListener sListener;

    public static void setOnRefreshListener(OnAskRefreshListener listener) {
        sListener = listener;
    }

    @BindView(R.id.ed_ask)
    EditText edAsk;

    private int mAskCategoryId;
    private AskApi mAskApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_ask);
        ButterKnife.bind(this);

        // 0 when the caller put no category extra; the value is posted unchanged.
        mAskCategoryId = getIntent().getIntExtra("extra_key_ask_category_id", 0);
        mAskApi = new AskApi();
        mAskApi.setOnPostAskResponseListener(this);
    }

    @OnClick({R.id.title_back, R.id.layout_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.layout_submit:
                ProgressSpinDialog.showProgressSpin(this);
                // The text is sent as typed, without trimming.
                mAskApi.postAsk(mAskCategoryId, edAsk.getText().toString());
                break;
        }
    }

    @Override
    public void onPostAskSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Unlike the failure path, this one reads the message without a null check, so it expects
        // a non-null result.
        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        if (sListener != null) {
            sListener.onAskRefresh();
        }
        finish();
    }

    @Override
    public void onPostAskFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to fixed text when the result or its message is null.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "PostAsk api failure", Toast.LENGTH_SHORT).show();
    }
}
