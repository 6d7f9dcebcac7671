package shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for WeChat's web sign-in (https://api.weixin.qq.com/, the app's ejj.wx_url), served
 * on the shop server's address: sns/oauth2/access_token turns an auth code for the shop's WeChat
 * app (Settings WxAppId / WxAppSecret) into an access token and the user's openid, and
 * sns/userinfo gives that user's ids, nickname and picture. WeChat's users are the WxUser rows,
 * each with the auth code the WeChat app hands out for it. Errors come as errcode / errmsg.
 */
class WxSignIn {

    static void register(final ShopServer s) {
        final Map<String, JsonObject> tokens = new HashMap<>();
        s.on("sns/oauth2/access_token", c -> {
            if (!c.text("appid").equals(s.store.setting("WxAppId")) || !c.text("secret").equals(s.store.setting("WxAppSecret"))) {
                return error(40125, "invalid appsecret");
            }
            // A code works repeatedly here, while WeChat accepts each code only once.
            JsonObject user = s.store.find("WxUser", "Code", c.text("code"));
            if (user == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString();
            // Tokens never expire here, while WeChat's lapse after expires_in seconds.
            tokens.put(token, user);
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", 7200);
            reply.addProperty("openid", user.get("OpenId").getAsString());
            reply.addProperty("scope", "snsapi_userinfo");
            reply.addProperty("unionid", user.get("UnionId").getAsString());
            return reply;
        });
        s.on("sns/userinfo", c -> {
            JsonObject user = tokens.get(c.text("access_token"));
            if (user == null || !user.get("OpenId").getAsString().equals(c.text("openid"))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("openid", user.get("OpenId").getAsString());
            reply.addProperty("nickname", user.get("NickName").getAsString());
            reply.addProperty("headimgurl", user.get("HeadImgUrl").getAsString());
            reply.addProperty("unionid", user.get("UnionId").getAsString());
            return reply;
        });
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        return reply;
    }
}
