package cn.zalrero.ejj.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.ui.fragment.LoginFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Receives WeChat's responses to the app's requests, such as the login's auth code. For the
 * login it turns the code into the user's WeChat ids through WeChat's web sign-in (the system
 * property ejj.wx_url points the app at another address), fills Global.wx_*, and tells
 * LoginFragment.mHandler 10001, or 10002 when the login was refused or failed.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static because each response arrives in a new instance, which finishes at once. The caller
     * sets it before sending a request.
     */
    private static Global.WxKind sWxKind;

    public static void setWxKind(Global.WxKind kind) {
        sWxKind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response is handled at once, so nothing of this screen is shown.
        WXAPIFactory.createWXAPI(this, Global.wx_appid, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are handled. Other responses, and login answers while sWxKind is not
        // login, are dropped.
        if (sWxKind == Global.WxKind.login && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The type check above makes this a SendAuth.Resp.
                signIn(((SendAuth.Resp) resp).code);
            } else {
                // A refusal, cancel or any other error code fails the login.
                LoginFragment.mHandler.sendEmptyMessage(10002);
            }
        }
    }

    /** Asks WeChat's web sign-in for an access token with the code, then for the user's info. */
    private static void signIn(final String code) {
        // Network calls run off the main thread, and results reach the UI only through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Paths are appended without a slash, so a value set for this property must
                    // end in one.
                    String url = System.getProperty("ejj.wx_url", "https://api.weixin.qq.com/");
                    JsonObject token = get(url + "sns/oauth2/access_token?appid=" + Global.wx_appid + "&secret="
                            + Global.wx_appsecret + "&code=" + code + "&grant_type=authorization_code");
                    // If the token answer lacks either field, this throws and the login ends as
                    // 10002.
                    JsonObject user = get(url + "sns/userinfo?access_token=" + token.get("access_token").getAsString()
                            + "&openid=" + token.get("openid").getAsString());
                    // The fields are set one by one. If a later one is missing, the earlier ones
                    // stay set while 10002 is sent.
                    Global.wx_openid = user.get("openid").getAsString();
                    Global.wx_unionid = user.get("unionid").getAsString();
                    Global.wx_nickName = user.get("nickname").getAsString();
                    Global.wx_headingUrl = user.get("headimgurl").getAsString();
                    LoginFragment.mHandler.sendEmptyMessage(10001);
                } catch (Exception e) {
                    LoginFragment.mHandler.sendEmptyMessage(10002);
                }
            }
        }).start();
    }

    /** One answer of WeChat's web sign-in; an errcode in it is a failure. */
    private static JsonObject get(String url) throws IOException {
        // Read as UTF-8. The stream is closed on every path.
        try (Reader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            JsonObject json = new JsonParser().parse(in).getAsJsonObject();
            // A refusal comes back as a JSON body with errcode and errmsg, and it becomes an
            // IOException carrying errmsg.
            if (json.has("errcode")) {
                throw new IOException(json.get("errmsg").getAsString());
            }
            return json;
        }
    }
}
