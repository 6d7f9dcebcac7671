/*
 * Stores four login fields in a private preferences file and copies them to and from static fields
 * of Global. saveWXLoginInfo writes whatever Global holds when it is called, so Global must be
 * filled first. loadWXInfo does the reverse, and isWXLogin treats the login as saved whenever the
 * unionid entry exists.
 */
package cn.zalrero.ejj.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the member's WeChat login in SharedPreferences, so the next start logs in without
 * WeChat.
 */
public class WXLoginUtil {

    private static final String PREFS = "wx_login";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isWXLogin(Context context) {
        // SharedPreferences treats putString with a null value as a removal, so saving while
        // Global.wx_unionid is null makes this false.
        return prefs(context).contains("unionid");
    }

    public static void loadWXInfo(Context context) {
        SharedPreferences prefs = prefs(context);
        // A key that was never saved reads back as null.
        Global.wx_unionid = prefs.getString("unionid", null);
        Global.wx_openid = prefs.getString("openid", null);
        Global.wx_nickName = prefs.getString("nickName", null);
        Global.wx_headingUrl = prefs.getString("headingUrl", null);
    }

    public static void saveWXLoginInfo(Context context) {
        prefs(context).edit()
                .putString("unionid", Global.wx_unionid)
                .putString("openid", Global.wx_openid)
                .putString("nickName", Global.wx_nickName)
                .putString("headingUrl", Global.wx_headingUrl)
                .apply();
    }

    public static void setWXLogout(Context context) {
        // Clearing removes unionid too, so isWXLogin turns false, but the Global fields keep their
        // values until loadWXInfo runs again.
        prefs(context).edit().clear().apply();
    }
}
