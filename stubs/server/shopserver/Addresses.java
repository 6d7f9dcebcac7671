package shopserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Address endpoints: the member's addresses (table Address, in AddressResult's keys with
 * provinceId, cityId and districtId; one of them has ifdefault 1) and the region lists (table
 * Region: Id, Name and ParentId, which is 0 for a province).
 */
class Addresses {

    /** The fields AddAddress sends and an address row keeps. */
    private static final String[] FIELDS = {"memberName", "tele", "provinceId", "province", "cityId", "city",
            "districtId", "district", "address", "zip"};

    static void register(final ShopServer s) {
        s.onMember("api/mall/GetAddressList", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("List", ShopServer.array(mine(s, c.memberId())));
            return reply;
        });
        s.onMember("api/mall/GetAddress", c -> {
            JsonObject row = find(s, c);
            return row == null ? ShopServer.error("地址不存在") : reply(row);
        });
        s.onMember("api/mall/GetDefaultAddress", c -> {
            for (JsonObject row : mine(s, c.memberId())) {
                if (row.get("ifdefault").getAsInt() == 1) {
                    return reply(row);
                }
            }
            return ShopServer.error("请先添加收货地址");
        });
        // Id 0 adds an address, which is the default when it is the member's first; any other id
        // updates that address.
        s.onMember("api/mall/AddAddress", c -> {
            if (c.text("memberName").isEmpty() || c.text("tele").isEmpty() || c.text("address").isEmpty()
                    || s.store.byId("Region", c.longParam("provinceId")) == null || s.store.byId("Region", c.longParam("cityId")) == null) {
                return ShopServer.error("请填写完整的收货地址");
            }
            JsonObject row;
            if (c.longParam("id") == 0) {
                row = new JsonObject();
                row.addProperty("memberId", c.memberId());
                row.addProperty("ifdefault", mine(s, c.memberId()).isEmpty() ? 1 : 0);
                s.store.insert("Address", row);
            } else if ((row = find(s, c)) == null) {
                return ShopServer.error("地址不存在");
            }
            for (String field : FIELDS) {
                row.addProperty(field, c.text(field));
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("ifDefault", row.get("ifdefault").getAsInt());
            return reply;
        });
        s.onMember("api/mall/DeleteAddress", c -> {
            JsonObject row = find(s, c);
            if (row == null) {
                return ShopServer.error("地址不存在");
            }
            s.store.table("Address").remove(row);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("id", row.get("Id").getAsLong());
            return reply;
        });
        s.onMember("api/mall/SetDefaultAddress", c -> {
            JsonObject row = find(s, c);
            if (row == null) {
                return ShopServer.error("地址不存在");
            }
            for (JsonObject other : mine(s, c.memberId())) {
                other.addProperty("ifdefault", other == row ? 1 : 0);
            }
            return ShopServer.ok();
        });
        s.on("api/mall/GetProvinceList", c -> regions(s, 0));
        s.on("api/mall/GetCityList", c -> regions(s, c.longParam("Id")));
        s.on("api/mall/GetRegionList", c -> regions(s, c.longParam("Id")));
    }

    static List<JsonObject> mine(ShopServer s, long memberId) {
        return s.store.where("Address", a -> a.get("memberId").getAsLong() == memberId);
    }

    /** The member's address named by the call's id, or null. */
    private static JsonObject find(ShopServer s, Call c) {
        JsonObject row = s.store.byId("Address", c.longParam("id"));
        return row == null || row.get("memberId").getAsLong() != c.memberId() ? null : row;
    }

    private static JsonObject reply(JsonObject row) {
        JsonObject reply = Store.copy(row);
        reply.addProperty("Result", "ok");
        reply.addProperty("Message", "");
        return reply;
    }

    /** The regions under the parent as List: provinces under 0, cities, then districts. */
    private static JsonObject regions(ShopServer s, long parentId) {
        JsonObject reply = ShopServer.ok();
        reply.add("List", ShopServer.array(s.store.where("Region", r -> r.get("ParentId").getAsLong() == parentId)));
        return reply;
    }
}
