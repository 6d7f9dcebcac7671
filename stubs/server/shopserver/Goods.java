/*
 * Registers goods handlers that build replies from Catalog.item rows, which merge a Goods row with
 * one GoodsVariant. Attributes are parsed from each variant's AttribValue by choice into ordered
 * name-to-value maps; attributes gathers every name with its distinct values and marks the chosen
 * ones active. GetGoodsPrice requires a value for every name, then answers with the first variant
 * whose own pairs are all among the chosen ones. The detail reply lists the goods image and each
 * distinct variant image as banners. AddShopCart and the two order handlers check each request
 * through fault: the item must exist, the requested count must be at least 1, and the total must
 * not pass the stock, where AddShopCart also counts what the member's cart line already holds.
 * Evaluations are counted per EvalId and numbered in list order before ShopServer.page cuts the
 * requested page.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Goods detail endpoints: detail, attribute prices, evaluations, favourites, adding to the cart and buying.
 * A goods' attributes come from its variants' AttribValue ("Name1:V1 Name2:V2"); the values of the
 * default variant are the active ones. Evaluations are table GoodsEval (GoodsId, MemberId, EvalId
 * 1 good / 2 average / 3 bad, EvalString), listed oldest first.
 */
class Goods {

    private static final String[] EVAL_NAMES = {"", "好评", "中评", "差评"};

    static void register(final ShopServer s) {
        s.onMember("api/mall/GetGoodsDetail", c -> {
            JsonObject goods = s.store.byId("Goods", c.longParam("GoodsId"));
            if (goods == null) {
                return ShopServer.error("商品不存在");
            }
            JsonObject item = Catalog.item(s, goods.get("OnSaledetailId").getAsLong());
            JsonObject reply = price(item);
            reply.addProperty("GoodsId", goods.get("Id").getAsLong());
            reply.addProperty("GName", goods.get("GName").getAsString());
            reply.addProperty("StockCount", item.get("StockCount").getAsString());
            reply.addProperty("OnSaledetailId", item.get("OnSaledetailId").getAsString());
            Set<String> pictures = new LinkedHashSet<>();
            pictures.add(goods.get("ImgUrl").getAsString());
            for (JsonObject variant : variants(s, goods)) {
                pictures.add(variant.get("ImgUrl").getAsString());
            }
            JsonArray banners = new JsonArray();
            for (String picture : pictures) {
                JsonObject banner = new JsonObject();
                banner.addProperty("ImgUrl", picture);
                banners.add(banner);
            }
            reply.add("BannerList", banners);
            JsonArray images = new JsonArray();
            images.add(banners.get(0));
            reply.add("ImageList", images);
            reply.add("AttrList", attributes(s, goods, choice(item.has("AttribValue") ? item.get("AttribValue").getAsString() : "")));
            return reply;
        });
        s.onMember("api/mall/GetGoodsPrice", c -> {
            JsonObject goods = s.store.byId("Goods", c.longParam("GoodsId"));
            if (goods == null) {
                return ShopServer.error("商品不存在");
            }
            Map<String, String> chosen = choice(c.text("SelectAttribValue"));
            for (JsonElement attr : attributes(s, goods, chosen)) {
                String name = attr.getAsJsonObject().get("AttrName").getAsString();
                if (!chosen.containsKey(name)) {
                    return ShopServer.error("请选择" + name);
                }
            }
            for (JsonObject variant : variants(s, goods)) {
                if (chosen.entrySet().containsAll(choice(variant.get("AttribValue").getAsString()).entrySet())) {
                    JsonObject item = Catalog.item(s, variant.get("Id").getAsLong());
                    int stock = Integer.parseInt(item.get("StockCount").getAsString());
                    JsonObject reply = price(item);
                    reply.addProperty("StockCount", stock);
                    reply.addProperty("StockInfo", stock > 0 ? "有货" : "无货");
                    reply.addProperty("OnSaledetailId", item.get("OnSaledetailId").getAsLong());
                    reply.addProperty("ImgUrl", item.get("ImgUrl").getAsString());
                    return reply;
                }
            }
            return ShopServer.error("没有这个规格的商品");
        });
        s.onMember("api/vip/GetGoodsEvalList", c -> {
            long goodsId = c.longParam("GoodsId");
            List<JsonObject> rows = new ArrayList<>();
            int[] counts = new int[4];
            for (JsonObject eval : s.store.where("GoodsEval", e -> e.get("GoodsId").getAsLong() == goodsId)) {
                JsonObject member = s.store.byId("Member", eval.get("MemberId").getAsLong());
                int kind = eval.get("EvalId").getAsInt();
                counts[kind]++;
                JsonObject row = new JsonObject();
                row.addProperty("RowNo", rows.size() + 1);
                row.addProperty("MemberName", member.get("NickName").getAsString());
                row.addProperty("ImgUrl", member.get("HeadingUrl").getAsString());
                row.addProperty("EvalName", EVAL_NAMES[kind]);
                row.addProperty("EvalString", eval.get("EvalString").getAsString());
                rows.add(row);
            }
            JsonObject reply = ShopServer.result("ok", rows.isEmpty() ? "暂无评价" : "");
            for (int kind = 1; kind <= 3; kind++) {
                reply.addProperty("Eval" + kind + "String", counts[kind] > 0 ? String.valueOf(counts[kind]) : "");
            }
            return ShopServer.page(reply, rows, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/mall/AddMemberCollect", c -> {
            long goodsId = c.longParam("GoodsId");
            if (s.store.byId("Goods", goodsId) == null) {
                return ShopServer.error("商品不存在");
            }
            if (!s.store.where("MemberCollect", m -> m.get("MemberId").getAsLong() == c.memberId() && m.get("GoodsId").getAsLong() == goodsId).isEmpty()) {
                return ShopServer.error("已经收藏过这件商品了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("MemberId", c.memberId());
            row.addProperty("GoodsId", goodsId);
            s.store.insert("MemberCollect", row);
            return ShopServer.result("ok", "收藏成功");
        });
        s.onMember("api/mall/AddShopCart", c -> {
            long id = c.longParam("OnSaledetailId");
            List<JsonObject> lines = s.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == c.memberId() && l.get("OnSaledetailId").getAsLong() == id);
            long count = c.longParam("OrderCount") + (lines.isEmpty() ? 0 : lines.get(0).get("OrderCount").getAsLong());
            String fault = fault(s, id, c.longParam("OrderCount"), count);
            if (fault != null) {
                return ShopServer.error(fault);
            }
            if (lines.isEmpty()) {
                JsonObject line = new JsonObject();
                line.addProperty("MemberId", c.memberId());
                line.addProperty("OnSaledetailId", id);
                line.addProperty("OrderCount", count);
                line.addProperty("Selected", 1);
                s.store.insert("ShopCart", line);
            } else {
                lines.get(0).addProperty("OrderCount", count);
            }
            return ShopServer.result("ok", "已加入购物车");
        });
        s.onMember("api/vip/AddVipOrders", c -> order(s, c, false));
        s.onMember("api/vip/AddScoreOrders", c -> order(s, c, true));
    }

    /** The money and score prices of an on-sale item. */
    private static JsonObject price(JsonObject item) {
        JsonObject reply = ShopServer.ok();
        for (String key : new String[]{"SalePrice", "Score", "Price3"}) {
            reply.addProperty(key, item.get(key).getAsString());
        }
        return reply;
    }

    private static List<JsonObject> variants(ShopServer s, JsonObject goods) {
        return s.store.where("GoodsVariant", v -> v.get("GoodsId").getAsLong() == goods.get("Id").getAsLong());
    }

    /** "Name1:V1 Name2:V2" as names and values; parts without a name or a value are left out. */
    private static Map<String, String> choice(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String part : text.trim().split("\\s+")) {
            int colon = part.indexOf(':');
            if (colon > 0 && colon < part.length() - 1) {
                values.put(part.substring(0, colon), part.substring(colon + 1));
            }
        }
        return values;
    }

    /** The goods' attributes with their values, the given ones active, as AttrList. */
    private static JsonArray attributes(ShopServer s, JsonObject goods, Map<String, String> active) {
        Map<String, Set<String>> names = new LinkedHashMap<>();
        for (JsonObject variant : variants(s, goods)) {
            for (Map.Entry<String, String> value : choice(variant.get("AttribValue").getAsString()).entrySet()) {
                names.computeIfAbsent(value.getKey(), k -> new LinkedHashSet<>()).add(value.getValue());
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Set<String>> name : names.entrySet()) {
            JsonObject attr = new JsonObject();
            attr.addProperty("AttrName", name.getKey());
            JsonArray values = new JsonArray();
            for (String value : name.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty("Value", value);
                row.addProperty("active", value.equals(active.get(name.getKey())));
                values.add(row);
            }
            attr.add("AttribValue", values);
            list.add(attr);
        }
        return list;
    }

    /**
     * Why count more of the item cannot be had (the request's own count must be at least 1, the
     * total at most the stock), or null when it can.
     */
    private static String fault(ShopServer s, long onSaledetailId, long orderCount, long count) {
        JsonObject item = Catalog.item(s, onSaledetailId);
        if (item == null) {
            return "商品不存在";
        }
        if (orderCount < 1) {
            return "请选择购买数量";
        }
        return count > Long.parseLong(item.get("StockCount").getAsString()) ? "库存不足" : null;
    }

    /** A pending-pay order of goodsJsonStr's lines ([{"id": OnSaledetailId, "num": count}]). */
    private static JsonObject order(ShopServer s, Call c, boolean byScore) {
        List<long[]> lines = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(c.text("goodsJsonStr")).getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            long id = line.get("id").getAsLong();
            long count = line.get("num").getAsLong();
            String fault = fault(s, id, count, count);
            if (fault != null) {
                return ShopServer.error(fault);
            }
            lines.add(new long[]{id, count});
        }
        if (lines.isEmpty()) {
            return ShopServer.error("请选择商品");
        }
        JsonObject reply = ShopServer.ok();
        reply.addProperty("OrderId", Catalog.createOrder(s, c.memberId(), lines, byScore).get("Id").getAsLong());
        return reply;
    }
}
