package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP work endpoints: team, upgrade requests, team sales, quote requests, the craftsman showcase and stock ordering.
 * Team sales are the paid orders (table Orders) of the members the VIP recommended. Quote replies
 * go to table AskPriceReply; a craftsman showcase is a MemberShow row whose "List" holds the case
 * photos ({Id, ImgUrl}). Stock ordering offers the goods of GoodsPropertyId 7; its cart is table
 * OrderGoodsShopCart (MemberId, OnSaledetailId, OrderCount).
 */
class VipWork {

    private static final String[] STATES = {"已拒绝", "待审核", "已通过"};
    /** The app's text for a renovation request that was marked as traded. */
    private static final String TRADE_DONE = "已成交";

    static void register(final ShopServer s) {
        // IfAllowUpgrade -1 / 0 / 1: the upgrade requests sent to me (all, waiting, accepted);
        // 2: my team members with their sales in the date range.
        s.onMember("api/vip/GetMyTeamList", c -> {
            long me = c.memberId();
            int filter = c.intParam("IfAllowUpgrade");
            JsonObject reply = ShopServer.ok();
            List<JsonObject> rows = new ArrayList<>();
            if (filter == 2) {
                String[] range = range(s, c, me);
                double total = 0;
                int count = 0;
                for (JsonObject m : team(s, me)) {
                    rows.add(Vip.teamRow(id(m), 0, m.get("MemberName").getAsString(), m.get("Tele").getAsString(),
                            m.has("CreateTime") ? m.get("CreateTime").getAsString() : "", m.get("HeadingUrl").getAsString()));
                    for (JsonObject order : sales(s, id(m), range)) {
                        total += order.get("SubTotal").getAsDouble();
                        count++;
                    }
                }
                reply.addProperty("IfChoiceDate", 1);
                reply.addProperty("d1", range[0]);
                reply.addProperty("d2", range[1]);
                reply.add("SummaryList", Vip.lines("团队人数：" + rows.size() + "人", "日期区间:" + range[0] + "至" + range[1],
                        "团队销售额：¥" + Vip.money(total), "订单数：" + count + "单"));
            } else {
                int[] counts = new int[3];
                List<JsonObject> requests = s.store.where("UpgradeRequest", r -> r.get("RecommendMemberId").getAsLong() == me);
                requests.sort(Vip.newest("CreateTime"));
                for (JsonObject r : requests) {
                    int state = r.get("State").getAsInt();
                    counts[state + 1]++;
                    if (filter == -1 || state == filter) {
                        JsonObject m = s.store.byId("Member", r.get("MemberId").getAsLong());
                        rows.add(Vip.teamRow(id(r), 0, m.get("MemberName").getAsString() + "（" + STATES[state + 1] + "）",
                                m.get("Tele").getAsString(), r.get("CreateTime").getAsString(), m.get("HeadingUrl").getAsString()));
                    }
                }
                reply.add("SummaryList", Vip.lines("待审核：" + counts[1] + "人", "已通过：" + counts[2] + "人", "已拒绝：" + counts[0] + "人"));
            }
            reply.add("List", ShopServer.array(rows));
            return reply;
        });
        s.onMember("api/vip/ConfirmRequestUpgrade", c -> decide(s, c, 1));
        s.onMember("api/vip/RejectRequestUpgrade", c -> decide(s, c, -1));
        s.onMember("api/vip/CancelRequestUpgrade", c -> {
            JsonObject request = request(s, c);
            if (request == null) {
                return ShopServer.error("升级申请不存在");
            }
            s.store.table("UpgradeRequest").remove(request);
            return ShopServer.ok();
        });
        s.onMember("api/vip/GetMyTeamSaleList", c -> {
            JsonObject member = s.store.byId("Member", c.longParam("MemberId"));
            if (member == null || member.get("RecommendMemberId").getAsLong() != c.memberId()) {
                return ShopServer.error("该会员不在您的团队中");
            }
            String[] range = range(s, c, c.memberId());
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject order : sales(s, id(member), range)) {
                JsonArray items = order.getAsJsonArray("Items");
                JsonObject first = items.get(0).getAsJsonObject();
                double sum = order.get("SubTotal").getAsDouble();
                total += sum;
                rows.add(Vip.teamRow(id(order), id(order), first.get("Label").getAsString() + (items.size() > 1 ? " 等" + items.size() + "种商品" : ""),
                        "金额：¥" + Vip.money(sum), order.get("CreateTime").getAsString(), first.get("ImgUrl").getAsString()));
            }
            JsonObject reply = ShopServer.ok();
            reply.add("List", ShopServer.array(rows));
            reply.addProperty("LineText1", member.get("MemberName").getAsString());
            reply.addProperty("LineText2", member.get("Tele").getAsString());
            reply.addProperty("LineText3", "销售额：¥" + Vip.money(total) + "（" + rows.size() + "单）");
            reply.addProperty("ImgUrl", member.get("HeadingUrl").getAsString());
            reply.addProperty("d1", range[0]);
            reply.addProperty("d2", range[1]);
            return reply;
        });

        // The open renovation requests, each marked by whether this craftsman quoted already.
        s.onMember("api/AskPrice/App_GetAskPriceList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ask : s.store.where("AskPrice", a -> !done(a))) {
                JsonObject row = Store.copy(ask);
                row.addProperty("AskPriceStateName", quote(s, id(ask), c.memberId()) == null ? "我要报价" : "已报价");
                rows.add(row);
            }
            rows.sort(Vip.newest("CreateDate"));
            return ShopServer.page(ShopServer.ok(), rows, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/AskPrice/Addaskprice_reply", c -> {
            JsonObject ask = s.store.byId("AskPrice", c.longParam("AskPriceId"));
            if (ask == null || done(ask)) {
                return ShopServer.error("该询价已结束");
            }
            if (c.member.get("IsVip").getAsInt() != 1) {
                return ShopServer.error("只有VIP会员才能报价");
            }
            if (quote(s, id(ask), c.memberId()) != null) {
                return ShopServer.error("您已经报过价了");
            }
            if (c.text("ReplyPriceString").trim().isEmpty()) {
                return ShopServer.error("请输入报价内容");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("AskPriceId", id(ask));
            reply.addProperty("MemberId", c.memberId());
            reply.addProperty("ReplyPriceString", c.text("ReplyPriceString").trim());
            reply.addProperty("CreateTime", ShopServer.now());
            s.store.insert("AskPriceReply", reply);
            return ShopServer.ok();
        });

        // MemberId 0 is the caller's own showcase.
        s.onMember("api/MemberShow/App_SaveMember", c -> {
            if (c.text("MemberName").trim().isEmpty() || c.text("Tele").trim().isEmpty()) {
                return ShopServer.error("请填写姓名和电话");
            }
            JsonObject show = show(s, c.member);
            show.addProperty("MemberName", c.text("MemberName").trim());
            show.addProperty("Tele", c.text("Tele").trim());
            show.addProperty("Province", c.text("Province"));
            show.addProperty("City", c.text("City"));
            show.addProperty("ProvinceCity", c.text("Province") + c.text("City"));
            return ShopServer.ok();
        });
        s.onMember("api/MemberShow/UploadPhoto", c -> upload(s, c, "PhotoUrl"));
        s.onMember("api/MemberShow/UploadSfzh1", c -> upload(s, c, "SfzhUrl1"));
        s.onMember("api/MemberShow/UploadSfzh2", c -> upload(s, c, "SfzhUrl2"));
        s.onMember("api/MemberShow/UploadCase", c -> {
            if (c.text("fileurl").isEmpty()) {
                return ShopServer.error("文件地址为空");
            }
            JsonArray cases = show(s, c.member).getAsJsonArray("List");
            if (cases.size() >= 8) {
                return ShopServer.error("最多上传8张案例照片");
            }
            long max = 0;
            for (JsonObject show : s.store.table("MemberShow")) {
                for (JsonElement e : show.getAsJsonArray("List")) {
                    max = Math.max(max, e.getAsJsonObject().get("Id").getAsLong());
                }
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("Id", max + 1);
            photo.addProperty("ImgUrl", c.text("fileurl"));
            cases.add(photo);
            return ShopServer.ok();
        });
        s.onMember("api/MemberShow/DeleteCase", c -> {
            JsonArray cases = show(s, c.member).getAsJsonArray("List");
            for (int i = 0; i < cases.size(); i++) {
                if (cases.get(i).getAsJsonObject().get("Id").getAsLong() == c.longParam("Id")) {
                    cases.remove(i);
                    return ShopServer.ok();
                }
            }
            return ShopServer.error("案例不存在");
        });

        // GoodsCategoryId 0 is the first category.
        s.onMember("api/mall2/GetOrderGoodsList", c -> {
            long me = c.memberId();
            List<JsonObject> categories = categories(s, me);
            long category = c.longParam("GoodsCategoryId") == 0 && !categories.isEmpty() ? id(categories.get(0)) : c.longParam("GoodsCategoryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : s.store.where("Goods", g -> g.get("GoodsPropertyId").getAsInt() == 7 && g.get("GoodsCategoryId").getAsLong() == category)) {
                JsonObject row = Store.copy(goods);
                row.addProperty("OrderGoodsCount", ordered(s, me, goods));
                rows.add(row);
            }
            return cart(s, me, ShopServer.page(ShopServer.ok(), rows, c.intParam("PageIndex"), c.intParam("PageSize")));
        });
        s.onMember("api/mall2/GetOrderGoods", c -> {
            JsonObject goods = s.store.byId("Goods", c.longParam("GoodsId"));
            if (goods == null || goods.get("GoodsPropertyId").getAsInt() != 7) {
                return ShopServer.error("订货商品不存在");
            }
            JsonArray rows = new JsonArray();
            for (long variant : variants(s, goods)) {
                JsonObject row = Catalog.item(s, variant);
                row.addProperty("Id", variant);
                row.addProperty("OrderCount", count(s, c.memberId(), variant));
                rows.add(row);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("List", rows);
            reply.add("ImageList", goods.has("ImageList") ? goods.get("ImageList") : new JsonArray());
            return reply;
        });
        // Sets the counts of the variants sent, [{"id": OnSaledetailId, "num": count}].
        s.onMember("api/mall2/AddOrderGoodsShopCart", c -> {
            JsonArray lines = new JsonParser().parse(c.text("goodsJsonStr")).getAsJsonArray();
            for (JsonElement e : lines) {
                JsonObject error = checkCount(s, e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("num").getAsLong());
                if (error != null) {
                    return error;
                }
            }
            for (JsonElement e : lines) {
                setCount(s, c.memberId(), e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("num").getAsLong());
            }
            return cart(s, c.memberId(), ShopServer.ok());
        });
        s.onMember("api/mall/AddOrderGoodsShopCart", c -> change(s, c, c.longParam("OrderCount")));
        s.onMember("api/mall/DecOrderGoodsShopCart", c -> change(s, c, -c.longParam("OrderCount")));
        s.onMember("api/vip/AddVipOrderGoods", c -> {
            if (c.member.get("IsVip").getAsInt() != 1) {
                return ShopServer.error("只有VIP会员才能订货");
            }
            List<JsonObject> cart = s.store.where("OrderGoodsShopCart", l -> l.get("MemberId").getAsLong() == c.memberId());
            if (cart.isEmpty()) {
                return ShopServer.error("请先选择订货商品");
            }
            List<long[]> lines = new ArrayList<>();
            for (JsonObject line : cart) {
                lines.add(new long[]{line.get("OnSaledetailId").getAsLong(), line.get("OrderCount").getAsLong()});
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("OrderId", id(Catalog.createOrder(s, c.memberId(), lines, false)));
            s.store.table("OrderGoodsShopCart").removeAll(cart);
            return reply;
        });
    }

    static long id(JsonObject row) {
        return row.get("Id").getAsLong();
    }

    static List<JsonObject> team(ShopServer s, long me) {
        return s.store.where("Member", m -> m.get("RecommendMemberId").getAsLong() == me);
    }

    /** The paid orders of the member whose day lies in the range. */
    static List<JsonObject> sales(ShopServer s, long memberId, String[] range) {
        List<JsonObject> rows = s.store.where("Orders", o -> o.get("MemberId").getAsLong() == memberId
                && o.get("OrderState").getAsInt() > Catalog.PENDING_PAY
                && day(o).compareTo(range[0]) >= 0 && day(o).compareTo(range[1]) <= 0);
        rows.sort(Vip.newest("CreateTime"));
        return rows;
    }

    static String day(JsonObject order) {
        return order.get("CreateTime").getAsString().substring(0, 10);
    }

    /** d1 and d2 as sent; an empty d2 is today, an empty d1 the day of the team's first sale. */
    static String[] range(ShopServer s, Call c, long me) {
        String d2 = c.text("d2").isEmpty() ? ShopServer.now().substring(0, 10) : c.text("d2");
        String d1 = c.text("d1");
        if (d1.isEmpty()) {
            d1 = d2;
            for (JsonObject m : team(s, me)) {
                for (JsonObject order : sales(s, id(m), new String[]{"", d2})) {
                    d1 = day(order).compareTo(d1) < 0 ? day(order) : d1;
                }
            }
        }
        return new String[]{d1, d2};
    }

    /** The upgrade request of Id, if it was sent to the caller. */
    static JsonObject request(ShopServer s, Call c) {
        JsonObject request = s.store.byId("UpgradeRequest", c.longParam("Id"));
        return request != null && request.get("RecommendMemberId").getAsLong() == c.memberId() ? request : null;
    }

    static JsonObject decide(ShopServer s, Call c, int state) {
        JsonObject request = request(s, c);
        if (request == null) {
            return ShopServer.error("升级申请不存在");
        }
        if (request.get("State").getAsInt() != 0) {
            return ShopServer.error("该申请已处理");
        }
        request.addProperty("State", state);
        return ShopServer.ok();
    }

    static boolean done(JsonObject ask) {
        return ask.has("AskPriceStateName") && ask.get("AskPriceStateName").getAsString().equals(TRADE_DONE);
    }

    static JsonObject quote(ShopServer s, long askPriceId, long memberId) {
        List<JsonObject> rows = s.store.where("AskPriceReply", r -> r.get("AskPriceId").getAsLong() == askPriceId
                && r.get("MemberId").getAsLong() == memberId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The member's showcase; a new one starts from the member's name and phone. */
    static JsonObject show(ShopServer s, JsonObject member) {
        JsonObject show = s.store.find("MemberShow", "MemberId", id(member));
        if (show == null) {
            show = new JsonObject();
            show.addProperty("MemberId", id(member));
            show.addProperty("MemberName", member.get("MemberName").getAsString());
            show.addProperty("Tele", member.get("Tele").getAsString());
            for (String key : new String[]{"Province", "City", "ProvinceCity", "PhotoUrl", "SfzhUrl1", "SfzhUrl2"}) {
                show.addProperty(key, "");
            }
            show.addProperty("StarCount", 0);
            show.add("List", new JsonArray());
            s.store.insert("MemberShow", show);
        }
        return show;
    }

    static JsonObject upload(ShopServer s, Call c, String field) {
        if (c.text("fileurl").isEmpty()) {
            return ShopServer.error("文件地址为空");
        }
        show(s, c.member).addProperty(field, c.text("fileurl"));
        return ShopServer.ok();
    }

    /** The goods' default variant, then its other GoodsVariant rows. */
    static List<Long> variants(ShopServer s, JsonObject goods) {
        List<Long> ids = new ArrayList<>();
        ids.add(goods.get("OnSaledetailId").getAsLong());
        for (JsonObject variant : s.store.where("GoodsVariant", v -> v.get("GoodsId").getAsLong() == id(goods))) {
            if (!ids.contains(id(variant))) {
                ids.add(id(variant));
            }
        }
        return ids;
    }

    static JsonObject line(ShopServer s, long me, long onSaledetailId) {
        for (JsonObject line : s.store.where("OrderGoodsShopCart", l -> l.get("MemberId").getAsLong() == me)) {
            if (line.get("OnSaledetailId").getAsLong() == onSaledetailId) {
                return line;
            }
        }
        return null;
    }

    static long count(ShopServer s, long me, long onSaledetailId) {
        JsonObject line = line(s, me, onSaledetailId);
        return line == null ? 0 : line.get("OrderCount").getAsLong();
    }

    static long ordered(ShopServer s, long me, JsonObject goods) {
        long sum = 0;
        for (long variant : variants(s, goods)) {
            sum += count(s, me, variant);
        }
        return sum;
    }

    static void setCount(ShopServer s, long me, long onSaledetailId, long count) {
        JsonObject line = line(s, me, onSaledetailId);
        if (count == 0) {
            s.store.table("OrderGoodsShopCart").remove(line);
        } else if (line == null) {
            line = new JsonObject();
            line.addProperty("MemberId", me);
            line.addProperty("OnSaledetailId", onSaledetailId);
            line.addProperty("OrderCount", count);
            s.store.insert("OrderGoodsShopCart", line);
        } else {
            line.addProperty("OrderCount", count);
        }
    }

    /** An error reply when the variant is no stock-ordering goods or the count is out of stock. */
    static JsonObject checkCount(ShopServer s, long onSaledetailId, long count) {
        JsonObject item = Catalog.item(s, onSaledetailId);
        if (item == null || item.get("GoodsPropertyId").getAsInt() != 7) {
            return ShopServer.error("订货商品不存在");
        }
        if (count < 0) {
            return ShopServer.error("数量不能小于0");
        }
        if (count > item.get("StockCount").getAsLong()) {
            return ShopServer.error(item.get("Label").getAsString() + " " + item.get("Spec").getAsString() + "库存不足");
        }
        return null;
    }

    /** The mall endpoints of the older screen: add to or take from one variant's count. */
    static JsonObject change(ShopServer s, Call c, long delta) {
        long id = c.longParam("OnSaledetailId");
        long count = Math.max(0, count(s, c.memberId(), id) + delta);
        JsonObject error = checkCount(s, id, count);
        if (error != null) {
            return error;
        }
        setCount(s, c.memberId(), id, count);
        JsonObject reply = ShopServer.ok();
        reply.addProperty("SubTotal", Math.round(subTotal(s, c.memberId())));
        reply.add("List", ShopServer.array(categories(s, c.memberId())));
        return reply;
    }

    /** The stock-ordering categories, each with the count ordered of its goods. */
    static List<JsonObject> categories(ShopServer s, long me) {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject goods : s.store.where("Goods", g -> g.get("GoodsPropertyId").getAsInt() == 7)) {
            JsonObject category = categories.get(goods.get("GoodsCategoryId").getAsLong());
            if (category == null) {
                category = new JsonObject();
                category.add("Id", goods.get("GoodsCategoryId"));
                category.add("GoodsCategoryName", goods.get("GoodsCategoryName"));
                category.addProperty("OrderGoodsCategoryCount", 0);
                categories.put(goods.get("GoodsCategoryId").getAsLong(), category);
            }
            category.addProperty("OrderGoodsCategoryCount", category.get("OrderGoodsCategoryCount").getAsLong() + ordered(s, me, goods));
        }
        return new ArrayList<>(categories.values());
    }

    static double subTotal(ShopServer s, long me) {
        double sum = 0;
        for (JsonObject line : s.store.where("OrderGoodsShopCart", l -> l.get("MemberId").getAsLong() == me)) {
            sum += Catalog.item(s, line.get("OnSaledetailId").getAsLong()).get("SalePrice").getAsDouble() * line.get("OrderCount").getAsLong();
        }
        return sum;
    }

    /** Adds the categories with their counts and the cart's sum to a reply. */
    static JsonObject cart(ShopServer s, long me, JsonObject reply) {
        reply.add("OrderGoodsCategoryList", ShopServer.array(categories(s, me)));
        reply.addProperty("SubTotal", Vip.money(subTotal(s, me)));
        return reply;
    }
}
