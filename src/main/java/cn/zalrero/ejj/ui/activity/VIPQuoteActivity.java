/*
 * Lets the user type a reply to a price request and send it, with the request id taken from the
 * static mnAskPriceId, which has to be set before submit. Submit trims the text, refuses empty
 * input with a toast, and when a network is available shows a spinner and sends the reply. Success
 * closes the screen through onBackPressed, and failure shows the server message or the callback
 * name.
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
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetAskPriceListApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

public class VIPQuoteActivity extends BaseActivity implements GetAskPriceListApi.OnAddAskPriceReplyListener {

    @BindView(R.id.edt_content)
    EditText edt_content;
    /**
     * Static, so it is shared by all instances and outlives this screen; it stays 0 until some
     * other code assigns it.
     */
    public static long mnAskPriceId = 0;
    GetAskPriceListApi mGetAskPriceListApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipquote);
        ButterKnife.bind(this);
        mGetAskPriceListApi = new GetAskPriceListApi();
        mGetAskPriceListApi.setOnAddAskPriceReplyListener(this);
    }

    @Override
    @OnClick({R.id.id_back, R.id.id_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_submit:
                // Input made only of whitespace counts as empty, and the trimmed text is what gets
                // sent.
                if (edt_content.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Emptry Field", Toast.LENGTH_SHORT).show();
                    return;
                }

                // When offline, the tap does nothing and no message is shown.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    ProgressSpinDialog.showProgressSpin(this);
                    mGetAskPriceListApi.addAskPriceReply(mnAskPriceId, edt_content.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAddAskPriceReplySuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        onBackPressed();
    }

    @Override
    public void onAddAskPriceReplyFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onAddAskPriceReplyFailure", Toast.LENGTH_SHORT).show();
    }
}
