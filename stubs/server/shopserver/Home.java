package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page endpoints: banners, notices and the recommended goods page by page; help, articles
 * and messages. Articles of category 1 are VIP announcements, 2 home notices, 3 the beginner
 * guide (HTML ArticleText, or a PageUrl).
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
        s.on("api/mall/GetHelper", c -> {
            JsonObject help = s.store.find("Article", "ArticleCategoryId", 3);
            return help == null ? ShopServer.error("暂无新手指南") : article(help);
        });
        // Each read counts a click.
        s.on("api/mall/GetArticle", c -> {
            JsonObject article = s.store.byId("Article", c.longParam("Id"));
            if (article == null) {
                return ShopServer.error("文章不存在");
            }
            article.addProperty("ClickCount", article.get("ClickCount").getAsInt() + 1);
            return article(article);
        });
        s.on("api/mall/GetArticleList", c -> {
            List<JsonObject> rows = newestFirst(s.store.where("Article", a -> a.get("ArticleCategoryId").getAsInt() == c.intParam("ArticleCategoryId")), "CreateDate");
            for (JsonObject row : rows) {
                row.remove("ArticleText");
            }
            return ShopServer.page(ShopServer.ok(), rows, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/vip/GetMyMessageList", c -> {
            List<JsonObject> rows = newestFirst(s.store.where("Message", m -> m.get("MemberId").getAsLong() == c.memberId()), "CreateTime");
            return ShopServer.page(ShopServer.ok(), rows, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
    }

    private static JsonObject article(JsonObject row) {
        JsonObject reply = Store.copy(row);
        reply.addProperty("Result", "ok");
        reply.addProperty("Message", "");
        return reply;
    }

    /** Copies of the rows, newest first by the time field, numbered by RowNo. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String time) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : rows) {
            copies.add(Store.copy(row));
        }
        copies.sort((a, b) -> b.get(time).getAsString().compareTo(a.get(time).getAsString()));
        for (int i = 0; i < copies.size(); i++) {
            copies.get(i).addProperty("RowNo", i + 1);
        }
        return copies;
    }
}
