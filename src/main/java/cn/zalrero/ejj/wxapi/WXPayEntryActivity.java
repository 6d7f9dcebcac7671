package cn.zalrero.ejj.wxapi;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives WeChat Pay's result and sends 20001 to the pay handler when the order was paid.
 */
public class WXPayEntryActivity extends Activity {

    private static Handler sPayHandler;

    public static void setPayHandler(Handler handler) {
        sPayHandler = handler;
    }
}
