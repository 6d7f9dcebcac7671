package shopserver;

import com.google.gson.JsonObject;

/**
 * Account endpoints: the WeChat login that issues the tokenId, signup with a check code and the
 * recommender.
 */
class Account {

    static void register(final ShopServer s) {
        // Result "registry" sends a new WeChat user to signup; "loginsucced" carries the tokenId.
        s.on("api/common/Oauth2_GetWxOpenAccess_Token", c -> {
            String unionid = c.text("unionid");
            if (unionid.isEmpty()) {
                return ShopServer.error("unionid为空");
            }
            JsonObject member = s.store.find("Member", "UnionId", unionid);
            if (member == null) {
                return ShopServer.result("registry", "");
            }
            JsonObject reply = ShopServer.result("loginsucced", s.issueToken(member));
            reply.addProperty("AndroidVerId", Double.parseDouble(s.store.setting("AndroidVerId")));
            reply.addProperty("AndroidUrl", s.store.setting("AndroidUrl"));
            return reply;
        });
    }
}
