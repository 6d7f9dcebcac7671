package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Goods and orders as several areas share them. A goods row's OnSaledetailId names its default
 * variant; table GoodsVariant may hold more (Id = OnSaledetailId, GoodsId, AttribValue, SalePrice,
 * Price, Score, StockCount, ImgUrl). An order (table Orders) holds MemberId, OrderState
 * (Global.OrderState's values: 1 pending pay … 5 completed), ByScore, SubTotal, ScoreTotal,
 * AddressId, CreateTime and Items (goods rows with OrderCount).
 */
class Catalog {

    static final int PENDING_PAY = 1;

    /**
     * One on-sale variant as a goods row: the goods row with the variant's own fields over it,
     * or null when the id is unknown.
     */
    static JsonObject item(ShopServer s, long onSaledetailId) {
        JsonObject variant = s.store.byId("GoodsVariant", onSaledetailId);
        JsonObject goods = variant != null ? s.store.byId("Goods", variant.get("GoodsId").getAsLong())
                : s.store.find("Goods", "OnSaledetailId", onSaledetailId);
        if (goods == null) {
            return null;
        }
        JsonObject row = Store.copy(goods);
        if (variant != null) {
            for (String key : variant.keySet()) {
                if (!key.equals("Id") && !key.equals("GoodsId")) {
                    row.add(key, variant.get(key));
                }
            }
        }
        row.addProperty("OnSaledetailId", onSaledetailId);
        return row;
    }

    /**
     * A new pending-pay order of the member for the given variants and counts ({OnSaledetailId,
     * OrderCount} pairs), with its sum in money or, when byScore, in score.
     */
    static JsonObject createOrder(ShopServer s, long memberId, List<long[]> lines, boolean byScore) {
        JsonArray items = new JsonArray();
        double subTotal = 0;
        long scoreTotal = 0;
        for (long[] line : lines) {
            JsonObject item = item(s, line[0]);
            item.addProperty("OrderCount", line[1]);
            subTotal += item.get("SalePrice").getAsDouble() * line[1];
            scoreTotal += item.get("Score").getAsLong() * line[1];
            items.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("MemberId", memberId);
        order.addProperty("OrderState", PENDING_PAY);
        order.addProperty("ByScore", byScore ? 1 : 0);
        order.addProperty("SubTotal", byScore ? 0 : subTotal);
        order.addProperty("ScoreTotal", byScore ? scoreTotal : 0);
        order.addProperty("AddressId", 0);
        order.addProperty("CreateTime", ShopServer.now());
        order.add("Items", items);
        return s.store.insert("Orders", order);
    }
}
