package shopserver;

import com.google.gson.JsonObject;

/**
 * VIP tab endpoints: whether the member is a VIP, the VIP home for others, the member's VIP page
 * and profile.
 */
class Vip {

    static void register(final ShopServer s) {
        // Any Result but "error" counts as VIP in the app.
        s.onMember("api/mall/GetIfVip", c -> c.member.get("IsVip").getAsInt() == 1 ? ShopServer.ok() : ShopServer.error("您还不是VIP会员"));
        s.onMember("api/mall/GetVipHome", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("BannerList", ShopServer.array(s.store.where("Banner", b -> b.get("Place").getAsString().equals("vip"))));
            reply.add("GoodsList", ShopServer.array(s.store.where("Goods", g -> g.get("Vip").getAsInt() == 1)));
            return reply;
        });
        s.onMember("api/vip/GetMyVip", c -> my(s, c.member));
        s.onMember("api/vip/GetMy", c -> my(s, c.member));
    }

    static JsonObject my(ShopServer s, JsonObject member) {
        JsonObject reply = ShopServer.ok();
        reply.add("BannerList", ShopServer.array(s.store.where("Banner", b -> b.get("Place").getAsString().equals("vip"))));
        reply.add("List", ShopServer.array(s.store.where("Article", a -> a.get("ArticleCategoryId").getAsInt() == 1)));
        reply.addProperty("ImgUrl", member.get("HeadingUrl").getAsString());
        reply.addProperty("VipName", member.get("MemberName").getAsString());
        reply.addProperty("Tele", member.get("Tele").getAsString());
        JsonObject recommender = s.store.byId("Member", member.get("RecommendMemberId").getAsLong());
        reply.addProperty("RecommendMemberName", recommender == null ? "" : recommender.get("MemberName").getAsString());
        reply.addProperty("MemberCategoryName", member.get("MemberCategoryName").getAsString());
        return reply;
    }
}
