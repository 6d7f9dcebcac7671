package shopserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Cart endpoints. A cart line (table ShopCart) is sent in the shape of a goods row whose Id is the
 * line's Id.
 */
class Cart {

    static void register(final ShopServer s) {
        s.onMember("api/mall/GetShopCartList", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("List", ShopServer.array(lines(s, c.memberId())));
            reply.addProperty("SubTotal", subTotal(s, c.memberId()));
            return reply;
        });
        s.onMember("api/mall/GetShopCartCount", c -> count(s, c.memberId()));
    }

    static List<JsonObject> rows(ShopServer s, long memberId) {
        return s.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == memberId);
    }

    /** The member's cart lines as goods rows. */
    static List<JsonObject> lines(ShopServer s, long memberId) {
        List<JsonObject> lines = rows(s, memberId);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i);
            JsonObject row = Catalog.item(s, line.get("OnSaledetailId").getAsLong());
            row.addProperty("Id", line.get("Id").getAsLong());
            row.addProperty("OrderCount", line.get("OrderCount").getAsLong());
            row.addProperty("Selected", line.get("Selected").getAsInt());
            lines.set(i, row);
        }
        return lines;
    }

    /** The sum of the selected lines. */
    static double subTotal(ShopServer s, long memberId) {
        double sum = 0;
        for (JsonObject line : lines(s, memberId)) {
            if (line.get("Selected").getAsInt() == 1) {
                sum += line.get("Price").getAsDouble() * line.get("OrderCount").getAsLong();
            }
        }
        return sum;
    }

    /** ShopCartCount: the lines in the cart; OrderCount: the selected ones; SubTotal: their sum. */
    static JsonObject count(ShopServer s, long memberId) {
        JsonObject reply = ShopServer.ok();
        List<JsonObject> rows = rows(s, memberId);
        int selected = 0;
        for (JsonObject line : rows) {
            selected += line.get("Selected").getAsInt() == 1 ? 1 : 0;
        }
        reply.addProperty("ShopCartCount", rows.size());
        reply.addProperty("OrderCount", selected);
        reply.addProperty("SubTotal", subTotal(s, memberId));
        return reply;
    }
}
