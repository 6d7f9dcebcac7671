package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Gluer, automatic quotation and Q\&A endpoints. A gluer's showcase is a MemberShow row in the
 * keys of GetMemberShowResult, with MemberId and its cases in List ({Id, ImgUrl}). A quotation
 * (AskPrice) keeps the keys of AskPriceInfo; its Price1 / Price2 are the area times the unit
 * price range (PriceMin-PriceMax per ㎡) of its house type / action type. Craftsmen's quotes
 * are AskPriceReply rows {Id, AskPriceId, MemberId, ReplyPriceString, CreateTime}. Questions are
 * Ask rows, their replies AskReply rows.
 */
class Looking {

    static final int ASK_PRICE_DONE = 3;

    static void register(final ShopServer s) {
        s.onMember("api/MemberShow/GetMemberShowList", c -> {
            String province = c.text("Province");
            String city = c.text("City");
            List<JsonObject> rows = s.store.where("MemberShow", m -> (province.isEmpty() || province.equals(text(m, "Province")))
                    && (city.isEmpty() || city.equals(text(m, "City"))));
            rows.replaceAll(Looking::memberResult);
            JsonObject reply = ShopServer.page(ShopServer.ok(), rows, c.intParam("PageIndex"), c.intParam("PageSize"));
            reply.addProperty("Province", province);
            reply.addProperty("City", city);
            return reply;
        });
        // MemberId 0 is the member's own showcase, which may not exist yet.
        s.onMember("api/MemberShow/GetMemberShow", c -> {
            long memberId = c.longParam("MemberId") == 0 ? c.memberId() : c.longParam("MemberId");
            JsonObject show = s.store.find("MemberShow", "MemberId", memberId);
            if (show != null) {
                JsonObject reply = Store.copy(show);
                reply.addProperty("Result", "ok");
                return reply;
            }
            if (memberId != c.memberId()) {
                return ShopServer.error("没有找到该工匠");
            }
            JsonObject reply = ShopServer.ok();
            reply.add("MemberName", c.member.get("MemberName"));
            reply.add("Tele", c.member.get("Tele"));
            reply.add("List", new JsonArray());
            return reply;
        });
        s.onMember("api/MemberShow/AddMySelectMember", c -> {
            long gluer = c.longParam("SelectMemberId");
            if (s.store.find("MemberShow", "MemberId", gluer) == null) {
                return ShopServer.error("没有找到该工匠");
            }
            if (gluer == c.memberId()) {
                return ShopServer.error("不能选择自己");
            }
            if (!mySelect(s, c.memberId(), gluer).isEmpty()) {
                return ShopServer.error("已经是您的胶工了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("MemberId", c.memberId());
            row.addProperty("SelectMemberId", gluer);
            s.store.insert("MySelectMember", row);
            return ShopServer.result("ok", "已选为我的胶工");
        });
        s.onMember("api/MemberShow/GetMySelectMember", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : mySelect(s, c.memberId(), 0)) {
                list.add(memberResult(s.store.find("MemberShow", "MemberId", row.get("SelectMemberId").getAsLong())));
            }
            JsonObject reply = ShopServer.ok();
            reply.add("List", list);
            return reply;
        });

        s.onMember("api/AskPrice/GetAskPriceHouseTypeList", c -> types(s, "AskPriceHouseType"));
        s.onMember("api/AskPrice/GetAskPriceActionTypeList", c -> types(s, "AskPriceActionType"));
        s.onMember("api/AskPrice/App_GetAskPrice", c -> myAskPrice(s, c.memberId()) == null ? ShopServer.error("您还没有询价") : ShopServer.ok());
        s.onMember("api/AskPrice/App_AddAskPrice", c -> {
            JsonObject house = s.store.byId("AskPriceHouseType", c.longParam("HouseTypeId"));
            JsonObject action = s.store.byId("AskPriceActionType", c.longParam("AskActionTypeId"));
            double area = c.doubleParam("Area");
            String district = "";
            for (String id : new String[]{"ProvinceId", "CityId", "RegionId"}) {
                JsonObject region = s.store.byId("Region", c.longParam(id));
                district += region == null ? "" : region.get("Name").getAsString();
            }
            if (district.isEmpty()) {
                return ShopServer.error("请选择所在地区");
            }
            if (house == null) {
                return ShopServer.error("请选择户型");
            }
            if (action == null) {
                return ShopServer.error("请选择施工类型");
            }
            if (area <= 0) {
                return ShopServer.error("请输入面积");
            }
            JsonObject row = new JsonObject();
            row.addProperty("MemberId", c.memberId());
            for (String id : new String[]{"ProvinceId", "CityId", "RegionId", "HouseTypeId", "AskActionTypeId"}) {
                row.addProperty(id, c.longParam(id));
            }
            row.addProperty("District", district);
            row.addProperty("Area", new DecimalFormat("0.##").format(area) + "㎡");
            row.add("HouseTypeName", house.get("Name"));
            row.add("AskActionTypeName", action.get("Name"));
            row.addProperty("Price1", price(house, area));
            row.addProperty("Price2", price(action, area));
            row.addProperty("AskPriceStateId", 0);
            row.addProperty("AskPriceStateName", "报价中");
            row.addProperty("CreateDate", ShopServer.now());
            s.store.insert("AskPrice", row);
            return ShopServer.result("ok", "询价已提交");
        });
        // The member's latest quotation with the craftsmen's quotes, newest first; a done one
        // shows "已成交" in place of its action type.
        s.onMember("api/AskPrice/App_GetMyAskPriceList", c -> {
            JsonObject ask = myAskPrice(s, c.memberId());
            JsonObject reply = ShopServer.ok();
            List<JsonObject> quotes = s.store.where("AskPriceReply", r -> ask != null && r.get("AskPriceId").getAsLong() == ask.get("Id").getAsLong());
            Collections.reverse(quotes);
            for (int i = 0; i < quotes.size(); i++) {
                JsonObject quote = quotes.get(i);
                JsonObject row = quoter(s, quote.get("MemberId").getAsLong());
                row.add("ReplyPriceString", quote.get("ReplyPriceString"));
                row.add("CreateTime", quote.get("CreateTime"));
                quotes.set(i, row);
            }
            reply.addProperty("Id", ask == null ? 0 : ask.get("Id").getAsLong());
            String[][] keys = {{"District", "District"}, {"Area", "Area"}, {"HouseTypeName", "HouseTypeName"},
                    {"AskActionTypeName", "AskActionTypeName"}, {"PriceString1", "Price1"}, {"PriceString2", "Price2"}};
            for (String[] key : keys) {
                reply.addProperty(key[0], ask == null ? "" : ask.get(key[1]).getAsString());
            }
            if (ask != null && ask.get("AskPriceStateId").getAsInt() == ASK_PRICE_DONE) {
                reply.addProperty("AskActionTypeName", "已成交");
            }
            return ShopServer.page(reply, quotes, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/AskPrice/SetAskPriceState", c -> {
            JsonObject ask = s.store.byId("AskPrice", c.longParam("Id"));
            if (ask == null || ask.get("MemberId").getAsLong() != c.memberId()) {
                return ShopServer.error("询价不存在");
            }
            if (ask.get("AskPriceStateId").getAsInt() == ASK_PRICE_DONE) {
                return ShopServer.error("该询价已成交");
            }
            ask.addProperty("AskPriceStateId", ASK_PRICE_DONE);
            ask.addProperty("AskPriceStateName", "已成交");
            return ShopServer.ok();
        });

        s.onMember("api/Ask/GetAskList", c -> {
            List<JsonObject> asks = s.store.where("Ask", a -> a.get("AskCategoryId").getAsInt() == c.intParam("AskCategoryId"));
            Collections.reverse(asks);
            for (int i = 0; i < asks.size(); i++) {
                JsonObject ask = asks.get(i);
                JsonObject row = new JsonObject();
                row.add("Id", ask.get("Id"));
                row.addProperty("AskMemberName", memberName(s, ask));
                row.add("AskContent", ask.get("AskContent"));
                row.add("CreateTime", ask.get("CreateTime"));
                row.addProperty("AskReplyCount", replies(s, ask.get("Id").getAsLong()).size());
                asks.set(i, row);
            }
            return ShopServer.page(ShopServer.ok(), asks, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        // The question with its replies, newest first.
        s.onMember("api/Ask/GetAskDetailList", c -> {
            JsonObject ask = s.store.byId("Ask", c.longParam("Id"));
            if (ask == null) {
                return ShopServer.error("问题不存在");
            }
            List<JsonObject> replies = replies(s, ask.get("Id").getAsLong());
            Collections.reverse(replies);
            for (int i = 0; i < replies.size(); i++) {
                JsonObject reply = replies.get(i);
                JsonObject row = new JsonObject();
                row.add("Id", reply.get("Id"));
                row.addProperty("ReplyMemberName", memberName(s, reply));
                row.add("AskReplyContent", reply.get("AskReplyContent"));
                row.add("CreateTime", reply.get("CreateTime"));
                replies.set(i, row);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Id", ask.get("Id"));
            reply.add("CreateTime", ask.get("CreateTime"));
            reply.addProperty("ReplyCount", replies.size());
            reply.add("AskContent", ask.get("AskContent"));
            reply.addProperty("AskMemberName", memberName(s, ask));
            return ShopServer.page(reply, replies, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/Ask/PostAsk", c -> {
            if (c.text("AskContent").trim().isEmpty()) {
                return ShopServer.error("请输入问题内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("AskCategoryId", c.intParam("AskCategoryId"));
            row.addProperty("MemberId", c.memberId());
            row.addProperty("AskContent", c.text("AskContent"));
            row.addProperty("CreateTime", ShopServer.now());
            s.store.insert("Ask", row);
            return ShopServer.result("ok", "提问成功");
        });
        s.onMember("api/Ask/PostReply", c -> {
            if (s.store.byId("Ask", c.longParam("Id")) == null) {
                return ShopServer.error("问题不存在");
            }
            if (c.text("AskReplyContent").trim().isEmpty()) {
                return ShopServer.error("请输入回复内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("AskId", c.longParam("Id"));
            row.addProperty("MemberId", c.memberId());
            row.addProperty("AskReplyContent", c.text("AskReplyContent"));
            row.addProperty("CreateTime", ShopServer.now());
            s.store.insert("AskReply", row);
            return ShopServer.result("ok", "回复成功");
        });

    }

    /** A showcase as a MemberResult row. */
    private static JsonObject memberResult(JsonObject show) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"MemberId", "MemberName", "PhotoUrl", "Tele", "StarCount"}) {
            row.add(key, show.get(key));
        }
        row.addProperty("ProvinceCity", text(show, "Province") + text(show, "City"));
        return row;
    }

    /** A text field of a showcase, which the VIP editor may not have filled yet. */
    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** A quoting craftsman: his showcase, or his member row when he has none. */
    private static JsonObject quoter(ShopServer s, long memberId) {
        JsonObject show = s.store.find("MemberShow", "MemberId", memberId);
        if (show != null) {
            return memberResult(show);
        }
        JsonObject member = s.store.byId("Member", memberId);
        JsonObject row = new JsonObject();
        row.addProperty("MemberId", memberId);
        row.add("MemberName", member.get("MemberName"));
        row.add("PhotoUrl", member.get("HeadingUrl"));
        row.add("Tele", member.get("Tele"));
        return row;
    }

    /** The member's chosen gluers, or only the given one when it is not 0. */
    private static List<JsonObject> mySelect(ShopServer s, long memberId, long gluer) {
        return s.store.where("MySelectMember", r -> r.get("MemberId").getAsLong() == memberId
                && (gluer == 0 || r.get("SelectMemberId").getAsLong() == gluer));
    }

    private static JsonObject myAskPrice(ShopServer s, long memberId) {
        List<JsonObject> asks = s.store.where("AskPrice", a -> a.get("MemberId").getAsLong() == memberId);
        return asks.isEmpty() ? null : asks.get(asks.size() - 1);
    }

    private static JsonObject types(ShopServer s, String table) {
        JsonObject reply = ShopServer.ok();
        reply.add("value", ShopServer.array(s.store.table(table)));
        return reply;
    }

    /** The area times the type's unit price range, e.g. "8000-12000元". */
    private static String price(JsonObject type, double area) {
        return Math.round(area * type.get("PriceMin").getAsDouble()) + "-" + Math.round(area * type.get("PriceMax").getAsDouble()) + "元";
    }

    private static List<JsonObject> replies(ShopServer s, long askId) {
        return s.store.where("AskReply", r -> r.get("AskId").getAsLong() == askId);
    }

    private static String memberName(ShopServer s, JsonObject row) {
        JsonObject member = s.store.byId("Member", row.get("MemberId").getAsLong());
        return member == null ? "" : member.get("MemberName").getAsString();
    }

}
