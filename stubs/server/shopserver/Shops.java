package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop endpoints: search, flash sale, building materials, the glue shop and the points shop.
 * Goods lists are by GoodsPropertyId (3 materials, 4 glue, 5 flash sale, 6 score goods). A goods'
 * main category is its GoodsCategoryId (0: none); sub categories are table GoodsCategory (Id,
 * GoodsCategoryName, ParentId = the main category, GoodsIds). A list without a chosen category is
 * of the first one, as the screens page on with the first category chosen.
 */
class Shops {

    static void register(final ShopServer s) {
        s.onMember("api/vip/GetSearchGoodsList", c -> {
            String keyword = c.text("keyword").trim();
            JsonObject reply = ShopServer.ok();
            reply.addProperty("keyword", keyword);
            return ShopServer.page(reply, s.store.where("Goods", g -> g.get("Label").getAsString().contains(keyword)), c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/mall2/GetGoodsList", c -> {
            int property = c.intParam("GoodsPropertyId");
            Map<Integer, JsonObject> mains = new LinkedHashMap<>();
            for (JsonObject g : s.store.where("Goods", g -> g.get("GoodsPropertyId").getAsInt() == property && g.get("GoodsCategoryId").getAsInt() != 0)) {
                JsonObject category = new JsonObject();
                category.addProperty("Id", g.get("GoodsCategoryId").getAsInt());
                category.addProperty("GoodsCategoryName", g.get("GoodsCategoryName").getAsString());
                mains.putIfAbsent(g.get("GoodsCategoryId").getAsInt(), category);
            }
            JsonObject reply = withSubs(s, c, property, mains.isEmpty() ? 0 : mains.keySet().iterator().next(), "GoodsCategoryList2");
            reply.add("GoodsCategoryList1", ShopServer.array(new ArrayList<>(mains.values())));
            return reply;
        });
        s.onMember("api/mall2/GetGoodsList_GoodsCategory_1", c -> withSubs(s, c, c.intParam("GoodsPropertyId"), c.intParam("GoodsCategoryId"), "GoodsCategoryList"));
        s.onMember("api/mall2/GetGoodsList_GoodsCategory_2", c -> list(s, c, c.intParam("GoodsPropertyId"), c.intParam("GoodsCategoryId1"), c.intParam("GoodsCategoryId2")));
    }

    /** As list(), of the main category's first sub category; the reply has them all under key. */
    private static JsonObject withSubs(ShopServer s, Call c, int property, int main, String key) {
        List<JsonObject> subs = s.store.where("GoodsCategory", sub -> sub.get("ParentId").getAsInt() == main
                && !goods(s, property, main, sub.get("Id").getAsInt()).isEmpty());
        JsonObject reply = list(s, c, property, main, subs.isEmpty() ? 0 : subs.get(0).get("Id").getAsInt());
        reply.add(key, ShopServer.array(subs));
        return reply;
    }

    /** A page of goods(). */
    private static JsonObject list(ShopServer s, Call c, int property, int main, int sub) {
        JsonObject reply = ShopServer.ok();
        reply.addProperty("GoodsCategoryId1", main);
        reply.addProperty("GoodsCategoryId2", sub);
        return ShopServer.page(reply, goods(s, property, main, sub), c.intParam("PageIndex"), c.intParam("PageSize"));
    }

    /** The property's goods in the main and sub category (0: any). */
    private static List<JsonObject> goods(ShopServer s, int property, int main, int sub) {
        JsonObject category = s.store.byId("GoodsCategory", sub);
        return s.store.where("Goods", g -> g.get("GoodsPropertyId").getAsInt() == property
                && (main == 0 || g.get("GoodsCategoryId").getAsInt() == main)
                && (category == null || category.get("GoodsIds").getAsJsonArray().contains(g.get("Id"))));
    }
}
