/*
 * Passes the intent that WeChat's SDK delivers after a payment to IWXAPI.handleIntent, and acts
 * only on pay responses. Success sends message 20001 to the handler given to setPayHandler; any
 * other pay result shows a not-paid toast. Every call to onResp ends by finishing the activity.
 */
package cn.zalrero.ejj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay's result and sends 20001 to the pay handler when the order was paid. A
 * cancelled or failed payment leaves the order unpaid and says so.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * This is static, so the screen that starts a payment can register it before WeChat opens this
     * activity. With none set, a successful payment sends nothing.
     */
    private static Handler sPayHandler;

    private IWXAPI mWxApi;

    public static void setPayHandler(Handler handler) {
        sPayHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api object is kept so that a later intent delivered to the same instance can be
        // handled too.
        mWxApi = WXAPIFactory.createWXAPI(this, Global.wx_appid);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (sPayHandler != null) {
                    sPayHandler.sendEmptyMessage(20001);
                }
            } else {
                Toast.makeText(this, R.string.wx_pay_not_paid, Toast.LENGTH_SHORT).show();
            }
        }
        // Responses of other types also end here, with nothing else done.
        finish();
    }
}
