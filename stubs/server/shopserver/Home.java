package shopserver;

import com.google.gson.JsonObject;

/**
 * Home page endpoints: banners, notices and the recommended goods page by page; help, articles
 * and messages.
 */
class Home {

    static void register(final ShopServer s) {
        s.onMember("api/mall/GetHome", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("BannerList", ShopServer.array(s.store.where("Banner", b -> b.get("Place").getAsString().equals("home"))));
            reply.add("NoticeList", ShopServer.array(s.store.where("Article", a -> a.get("ArticleCategoryId").getAsInt() == 2)));
            reply.addProperty("HelpImgUrl", s.store.setting("HelpImgUrl"));
            reply.addProperty("GoodsLimitImgUrl", s.store.setting("GoodsLimitImgUrl"));
            ShopServer.page(reply, s.store.where("Goods", g -> g.get("Home").getAsInt() == 1), c.intParam("PageIndex"), c.intParam("PageSize"));
            reply.add("GoodsList", reply.remove("List"));
            return reply;
        });
    }
}
