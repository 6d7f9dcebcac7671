package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * My orders endpoints: lists by state, cancel, confirm receipt, shipment and evaluation. An order
 * moves on only through these calls and the pay calls: paid, it waits for delivery (2); shipped
 * by the shop (seed data, with its shipment record "Exp"), it waits for receipt (3); received,
 * for evaluation (4); evaluated, it is completed (5). A cancelled order (0) is in no list.
 */
class Orders {

    static final int CANCELLED = 0;
    static final int PENDING_DELIVERY = 2;
    static final int PENDING_RECEIVE = 3;
    static final int PENDING_EVAL = 4;
    static final int COMPLETED = 5;

    static void register(final ShopServer s) {
        // Newest first.
        s.onMember("api/vip/GetOrderList", c -> {
            List<JsonObject> orders = s.store.where("Orders", o -> o.get("MemberId").getAsLong() == c.memberId()
                    && o.get("OrderState").getAsInt() == c.intParam("orderState"));
            orders.sort((a, b) -> b.get("CreateTime").getAsString().compareTo(a.get("CreateTime").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                list.add(row(order));
            }
            JsonObject reply = ShopServer.ok();
            reply.add("List", list);
            return reply;
        });
        s.onMember("api/vip/CancelOrders", c -> {
            JsonObject order = order(s, c, "Id");
            if (order == null || order.get("OrderState").getAsInt() != Catalog.PENDING_PAY) {
                return ShopServer.error("只能取消待付款的订单");
            }
            order.addProperty("OrderState", CANCELLED);
            return ShopServer.ok();
        });
        s.onMember("api/vip/ConfirmCollectGoods", c -> {
            JsonObject order = order(s, c, "Id");
            if (order == null || order.get("OrderState").getAsInt() != PENDING_RECEIVE) {
                return ShopServer.error("订单不是待收货状态");
            }
            order.addProperty("OrderState", PENDING_EVAL);
            return ShopServer.ok();
        });
        s.onMember("api/vip/GetExpList", c -> {
            JsonObject order = order(s, c, "Id");
            if (order == null || !order.has("Exp")) {
                return ShopServer.error("订单尚未发货");
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Id", order.get("Id").getAsLong());
            for (String key : order.getAsJsonObject("Exp").keySet()) {
                reply.add(key, order.getAsJsonObject("Exp").get(key));
            }
            return reply;
        });
        // Each goods of the order gets the evaluation (table GoodsEval, read by the goods'
        // evaluation list).
        s.onMember("api/vip/EvalOrders", c -> {
            JsonObject order = order(s, c, "OrderId");
            int evalId = c.intParam("EvalId");
            if (order == null || order.get("OrderState").getAsInt() != PENDING_EVAL) {
                return ShopServer.error("订单不是待评价状态");
            }
            if (evalId < 1 || evalId > 3) {
                return ShopServer.error("请选择好评、中评或差评");
            }
            for (JsonElement item : order.getAsJsonArray("Items")) {
                JsonObject eval = new JsonObject();
                eval.addProperty("GoodsId", item.getAsJsonObject().get("Id").getAsLong());
                eval.addProperty("OrderId", order.get("Id").getAsLong());
                eval.addProperty("MemberId", c.memberId());
                eval.addProperty("EvalId", evalId);
                eval.addProperty("EvalString", c.text("EvalString"));
                s.store.insert("GoodsEval", eval);
            }
            order.addProperty("OrderState", COMPLETED);
            return ShopServer.ok();
        });
    }

    /** The member's order that the field names, or null. */
    static JsonObject order(ShopServer s, Call c, String field) {
        JsonObject order = s.store.byId("Orders", c.longParam(field));
        return order != null && order.get("MemberId").getAsLong() == c.memberId() ? order : null;
    }

    /** An order as a list row: its goods' names, count and first picture, and its sum. */
    static JsonObject row(JsonObject order) {
        JsonArray items = order.getAsJsonArray("Items");
        long count = 0;
        StringBuilder names = new StringBuilder();
        for (JsonElement item : items) {
            count += item.getAsJsonObject().get("OrderCount").getAsLong();
            names.append(names.length() > 0 ? "、" : "").append(item.getAsJsonObject().get("GName").getAsString());
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", order.get("Id").getAsLong());
        row.addProperty("createTime", order.get("CreateTime").getAsString());
        row.addProperty("OrderCount", count);
        row.addProperty("GNameString", names.toString());
        row.addProperty("subTotal", order.get("SubTotal").getAsDouble());
        row.add("ImgUrl", items.get(0).getAsJsonObject().get("ImgUrl"));
        return row;
    }
}
