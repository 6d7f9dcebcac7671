/*
 * Answers the VIP tab endpoints from the in-memory store, all registered with onMember.
 * allowUpgrade decides the upgrade flow from IsVip, from the member's latest UpgradeRequest row
 * (the last match in table order) and from whether the recommender is a VIP. AddVipUpgradeOrders
 * goes ahead only on its "ok", and RequestUpgrade only on its "confirm", where it adds a request
 * in state 0. The bonus and commission lists are sorted newest first by comparing their
 * "yyyy-MM-dd HH:mm:ss" times as text, and their totals are returned as lines of text in
 * SummaryList.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * VIP tab endpoints: whether the member is a VIP, the VIP home for others, the member's VIP page
 * and profile, the VIP upgrade (table UpgradeRequest: MemberId, RecommendMemberId, State 0
 * waiting / 1 accepted / -1 rejected, CreateTime), announcements, bonuses (tables BonusType and
 * Bonus), commissions (table Commission) and the cash-helper and share pictures.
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
        s.onMember("api/vip/GetIfAllowUpgrade", c -> allowUpgrade(s, c.member));
        // The upgrade goods may be bought once the upgrade is allowed ("ok").
        s.onMember("api/vip/AddVipUpgradeOrders", c -> {
            JsonObject allow = allowUpgrade(s, c.member);
            if (!allow.get("Result").getAsString().equals("ok")) {
                return ShopServer.error(allow.get("Message").getAsString());
            }
            List<long[]> lines = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(c.text("goodsJsonStr")).getAsJsonArray()) {
                long id = e.getAsJsonObject().get("Id").getAsLong();
                JsonObject item = Catalog.item(s, id);
                if (item == null || item.get("Vip").getAsInt() != 1) {
                    return ShopServer.error("该商品不是VIP升级商品");
                }
                lines.add(new long[]{id, e.getAsJsonObject().get("num").getAsLong()});
            }
            if (lines.isEmpty()) {
                return ShopServer.error("请选择商品");
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("OrderId", Catalog.createOrder(s, c.memberId(), lines, false).get("Id").getAsLong());
            return reply;
        });
        s.onMember("api/vip/RequestUpgrade", c -> {
            JsonObject allow = allowUpgrade(s, c.member);
            if (!allow.get("Result").getAsString().equals("confirm")) {
                return ShopServer.error(allow.get("Result").getAsString().equals("ok") ? "无需申请，您可以直接购买升级" : allow.get("Message").getAsString());
            }
            JsonObject request = new JsonObject();
            request.addProperty("MemberId", c.memberId());
            request.addProperty("RecommendMemberId", c.member.get("RecommendMemberId").getAsLong());
            request.addProperty("State", 0);
            request.addProperty("CreateTime", ShopServer.now());
            s.store.insert("UpgradeRequest", request);
            return ShopServer.result("ok", "升级申请已提交，请等待推荐人审核");
        });
        s.onMember("api/vip/GetMyBonusList", c -> {
            JsonObject type = s.store.byId("BonusType", c.longParam("BonusTypeId"));
            JsonObject reply = type == null ? ShopServer.error("红包类型不存在") : ShopServer.ok();
            List<JsonObject> rows = s.store.where("Bonus", b -> b.get("MemberId").getAsLong() == c.memberId()
                    && b.get("BonusTypeId").getAsLong() == c.longParam("BonusTypeId"));
            rows.sort(newest("CreateTime"));
            reply.add("BonusTypeList", ShopServer.array(s.store.table("BonusType")));
            reply.add("List", ShopServer.array(rows));
            if (type != null) {
                reply.add("SummaryList", lines("红包数量：" + rows.size() + "个",
                        "合计金额：¥" + money(rows.size() * type.get("BonusAmount").getAsDouble())));
            }
            return reply;
        });
        s.onMember("api/vip/GetMyCommisionList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject commission : s.store.where("Commission", m -> m.get("MemberId").getAsLong() == c.memberId())) {
                JsonObject from = s.store.byId("Member", commission.get("FromMemberId").getAsLong());
                double amount = commission.get("Amount").getAsDouble();
                total += amount;
                rows.add(teamRow(commission.get("Id").getAsLong(), commission.get("OrderId").getAsLong(), from.get("MemberName").getAsString(),
                        "佣金：¥" + money(amount), commission.get("CreateTime").getAsString(), from.get("HeadingUrl").getAsString()));
            }
            rows.sort(newest("LineText3"));
            JsonObject reply = ShopServer.ok();
            reply.add("SummaryList", lines("累计佣金：¥" + money(total), "佣金笔数：" + rows.size() + "笔"));
            reply.add("List", ShopServer.array(rows));
            return reply;
        });
        s.onMember("api/vip/GetCashHelperPicture", c -> picture(s.store.setting("CashHelperImgUrl")));
        s.onMember("api/mall/GetRecommendPicture_vip", c -> c.member.get("IsVip").getAsInt() == 1
                ? picture(s.store.setting("VipPosterImgUrl")) : ShopServer.error("您还不是VIP会员"));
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

    /**
     * "alert" for a VIP or a request still waiting; "ok" (buy the upgrade goods) once the request
     * was accepted or when the member has no VIP recommender to ask; else "confirm" (ask first).
     */
    static JsonObject allowUpgrade(ShopServer s, JsonObject member) {
        if (member.get("IsVip").getAsInt() == 1) {
            return ShopServer.result("alert", "您已经是VIP会员了");
        }
        JsonObject request = null;
        for (JsonObject r : s.store.where("UpgradeRequest", r -> r.get("MemberId").getAsLong() == member.get("Id").getAsLong())) {
            request = r;
        }
        int state = request == null ? -1 : request.get("State").getAsInt();
        if (state == 0) {
            return ShopServer.result("alert", "您的升级申请正在等待推荐人审核");
        }
        JsonObject recommender = s.store.byId("Member", member.get("RecommendMemberId").getAsLong());
        if (state == 1 || recommender == null || recommender.get("IsVip").getAsInt() != 1) {
            return ShopServer.ok();
        }
        return ShopServer.result("confirm", request == null ? "升级VIP需要推荐人审核，是否提交升级申请？" : "您的升级申请未通过审核，是否重新申请？");
    }

    /** A row in the shape of TeamMemberResult. */
    static JsonObject teamRow(long id, long orderId, String line1, String line2, String line3, String imgUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("OrderId", orderId);
        row.addProperty("LineText1", line1);
        row.addProperty("LineText2", line2);
        row.addProperty("LineText3", line3);
        row.addProperty("ImgUrl", imgUrl);
        return row;
    }

    static JsonArray lines(String... texts) {
        JsonArray array = new JsonArray();
        for (String text : texts) {
            array.add(text);
        }
        return array;
    }

    static Comparator<JsonObject> newest(String field) {
        return (a, b) -> b.get(field).getAsString().compareTo(a.get(field).getAsString());
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }


    private static JsonObject picture(String url) {
        JsonObject reply = ShopServer.ok();
        reply.addProperty("Url", url);
        return reply;
    }
}
