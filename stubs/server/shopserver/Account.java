/*
 * Registers account handlers that share one in-memory map of check codes: GetCheckCode keeps the
 * latest six-digit code for an eleven-digit phone starting with 1. RegistMember accepts only that
 * code and refuses a UnionId or phone already on a Member row; it then inserts the member and
 * drops the code. The token handler issues a tokenId for a known UnionId, or for an unknown one
 * returns the signup result with the inviter's details from any Invite row.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Account endpoints: the WeChat login that issues the tokenId, signup with a check code and the
 * recommender. A recommender is named by the member's UnionId (sent under the key
 * "RecommonendOpenId"); an Invite row says which member brought a WeChat user who has not signed
 * up yet.
 */
class Account {

    static void register(final ShopServer s) {
        WxSignIn.register(s);
        // The check code last "texted" to each phone; the text is the server's log line.
        final Map<String, String> codes = new HashMap<>();
        final Random random = new Random();

        s.on("api/common/Oauth2_GetWxOpenAppId", c -> {
            JsonObject reply = ShopServer.ok();
            reply.addProperty("appid", s.store.setting("WxAppId"));
            reply.addProperty("appsecret", s.store.setting("WxAppSecret"));
            return reply;
        });
        // Result "registry" sends a new WeChat user to signup; "loginsucced" carries the tokenId.
        s.on("api/common/Oauth2_GetWxOpenAccess_Token", c -> {
            String unionid = c.text("unionid");
            if (unionid.isEmpty()) {
                return ShopServer.error("unionid为空");
            }
            JsonObject member = s.store.find("Member", "UnionId", unionid);
            if (member == null) {
                JsonObject reply = ShopServer.result("registry", "");
                JsonObject invite = s.store.find("Invite", "UnionId", unionid);
                if (invite != null) {
                    JsonObject recommender = s.store.byId("Member", invite.get("MemberId").getAsLong());
                    reply.addProperty("RecommonendOpenId", recommender.get("UnionId").getAsString());
                    reply.addProperty("RecommonendMemberName", recommender.get("MemberName").getAsString());
                    reply.addProperty("headingUrl", recommender.get("HeadingUrl").getAsString());
                }
                return reply;
            }
            JsonObject reply = ShopServer.result("loginsucced", s.issueToken(member));
            reply.addProperty("AndroidVerId", Double.parseDouble(s.store.setting("AndroidVerId")));
            reply.addProperty("AndroidUrl", s.store.setting("AndroidUrl"));
            return reply;
        });
        s.on("api/common/GetCheckCode", c -> {
            String tele = c.text("Tele");
            if (!tele.matches("1\\d{10}")) {
                return ShopServer.error("请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(tele, code);
            s.log("SMS to " + tele + ": 您的验证码是" + code);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Tele", tele);
            return reply;
        });
        s.on("api/common/RegistMember", c -> {
            String tele = c.text("Tele");
            String unionId = c.text("UnionId");
            if (!c.text("CheckCode").equals(codes.get(tele))) {
                return ShopServer.error("验证码错误");
            }
            if (unionId.isEmpty() || s.store.find("Member", "UnionId", unionId) != null) {
                return ShopServer.error("该微信已注册");
            }
            if (s.store.find("Member", "Tele", tele) != null) {
                return ShopServer.error("该手机号已注册");
            }
            codes.remove(tele);
            JsonObject recommender = s.store.find("Member", "UnionId", c.text("RecommonendOpenId"));
            JsonObject member = new JsonObject();
            member.addProperty("UnionId", unionId);
            member.addProperty("OpenId", "");
            member.addProperty("NickName", c.text("NickName"));
            member.addProperty("HeadingUrl", c.text("headingUrl"));
            member.addProperty("MemberName", c.text("NickName"));
            member.addProperty("Tele", tele);
            member.addProperty("IsVip", 0);
            member.addProperty("MemberCategoryName", "普通会员");
            member.addProperty("RecommendMemberId", recommender == null ? 0 : recommender.get("Id").getAsLong());
            member.addProperty("Score", 0);
            s.store.insert("Member", member);
            JsonObject reply = ShopServer.result("ok", "注册成功");
            reply.addProperty("UnionId", unionId);
            reply.addProperty("Tele", tele);
            return reply;
        });
        s.on("api/common/GetRecommonendUnionId", c -> {
            JsonObject member = s.store.find("Member", "Tele", c.text("Tele"));
            if (member == null) {
                return ShopServer.error("该手机号不是易家家会员");
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("RecommonendOpenId", member.get("UnionId").getAsString());
            reply.addProperty("MemberName", member.get("MemberName").getAsString());
            reply.addProperty("headingUrl", member.get("HeadingUrl").getAsString());
            return reply;
        });
    }
}
