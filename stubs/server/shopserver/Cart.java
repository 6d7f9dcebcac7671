/*
 * Registers cart handlers over table ShopCart, each scoped to the calling member: a line is looked
 * up by Id and ignored unless its MemberId matches. Lines are read back through Catalog.item, so
 * each reply shows the goods fields with the line's Id, count and selection, and the count reply
 * totals only selected lines at their Price. Checkout turns the selected lines into one order
 * through Catalog.createOrder before removing them from the cart.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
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
        s.onMember("api/mall/SetShopCartSelectState", c -> {
            JsonObject line = line(s, c);
            if (line == null) {
                return ShopServer.error("购物车里没有这件商品");
            }
            line.addProperty("Selected", c.intParam("Selected") == 1 ? 1 : 0);
            return count(s, c.memberId());
        });
        s.onMember("api/mall/IncShopCart", c -> {
            JsonObject line = line(s, c);
            if (line == null) {
                return ShopServer.error("购物车里没有这件商品");
            }
            line.addProperty("OrderCount", line.get("OrderCount").getAsLong() + 1);
            return count(s, c.memberId());
        });
        s.onMember("api/mall/DecShopCart", c -> {
            JsonObject line = line(s, c);
            if (line == null) {
                return ShopServer.error("购物车里没有这件商品");
            }
            if (line.get("OrderCount").getAsLong() <= 1) {
                return ShopServer.error("数量不能少于1");
            }
            line.addProperty("OrderCount", line.get("OrderCount").getAsLong() - 1);
            return count(s, c.memberId());
        });
        // IdString: the line ids joined with commas, e.g. "3,7".
        s.onMember("api/mall/DeleteShopCart", c -> {
            List<String> ids = Arrays.asList(c.text("IdString").split(","));
            s.store.table("ShopCart").removeAll(s.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == c.memberId()
                    && ids.contains(l.get("Id").getAsString())));
            return ShopServer.ok();
        });
        // The selected lines become a pending-pay order and leave the cart.
        s.onMember("api/mall/BalanceShopCart", c -> {
            List<JsonObject> selected = s.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == c.memberId()
                    && l.get("Selected").getAsInt() == 1);
            if (selected.isEmpty()) {
                return ShopServer.error("请选择商品");
            }
            List<long[]> lines = new ArrayList<>();
            for (JsonObject line : selected) {
                lines.add(new long[]{line.get("OnSaledetailId").getAsLong(), line.get("OrderCount").getAsLong()});
            }
            JsonObject order = Catalog.createOrder(s, c.memberId(), lines, false);
            s.store.table("ShopCart").removeAll(selected);
            JsonObject reply = count(s, c.memberId());
            reply.addProperty("OrderId", order.get("Id").getAsLong());
            return reply;
        });
    }

    /** The member's cart line named by the Id field, or null. */
    static JsonObject line(ShopServer s, Call c) {
        JsonObject line = s.store.byId("ShopCart", c.longParam("Id"));
        return line != null && line.get("MemberId").getAsLong() == c.memberId() ? line : null;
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
