package cn.zalrero.ejj.wxapi;

import android.app.Activity;

import cn.zalrero.ejj.global.Global;

/**
 * Receives WeChat's responses to the app's requests, such as the login's auth code.
 */
public class WXEntryActivity extends Activity {

    private static Global.WxKind sWxKind;

    public static void setWxKind(Global.WxKind kind) {
        sWxKind = kind;
    }
}
