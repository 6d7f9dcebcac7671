package shopserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Mine endpoints: score history, sharing, the collection and the share poster. Score records
 * (table ScoreRecord: MemberId, Score, Remark, CreateTime, Share) with Share 1 come from sharing;
 * the others are the consume-score history. The collection is table MemberCollect (MemberId,
 * GoodsId).
 */
class Mine {

    /** The score a share earns. */
    static final int SHARE_SCORE = 10;

    static void register(final ShopServer s) {
        s.onMember("api/vip/GetMyScoreList", c -> scores(s, c, 0));
        s.onMember("api/vip/GetMyShareScoreList", c -> scores(s, c, 1));
        // Records the share with its score, adds the score to the member's and sends the poster
        // link to share.
        s.onMember("api/vip/ShareTo", c -> {
            JsonObject record = new JsonObject();
            record.addProperty("MemberId", c.memberId());
            record.addProperty("Score", SHARE_SCORE);
            record.addProperty("Remark", "分享奖励");
            record.addProperty("CreateTime", ShopServer.now());
            record.addProperty("Share", 1);
            s.store.insert("ScoreRecord", record);
            c.member.addProperty("Score", c.member.get("Score").getAsInt() + SHARE_SCORE);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Url", poster(s, c));
            reply.addProperty("ShareScore", SHARE_SCORE);
            return reply;
        });
        // The member's collected goods as goods rows, the latest first.
        s.onMember("api/vip/GetMyMemberCollectList", c -> {
            List<JsonObject> goods = s.store.where("MemberCollect", m -> m.get("MemberId").getAsLong() == c.memberId());
            Collections.reverse(goods);
            goods.replaceAll(m -> s.store.byId("Goods", m.get("GoodsId").getAsLong()));
            return ShopServer.page(ShopServer.ok(), goods, c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        s.onMember("api/mall/GetRecommendPicture_member", c -> {
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Url", poster(s, c));
            return reply;
        });
    }

    /** The member's recommend poster; the query names the member who recommends. */
    static String poster(ShopServer s, Call c) {
        return s.address() + "files/poster.png?member=" + c.memberId();
    }

    /** One page of the member's score records of the kind (Share 0 or 1), the latest first. */
    static JsonObject scores(ShopServer s, Call c, int share) {
        List<JsonObject> rows = s.store.where("ScoreRecord", r -> r.get("MemberId").getAsLong() == c.memberId() && r.get("Share").getAsInt() == share);
        Collections.reverse(rows);
        JsonObject reply = ShopServer.ok();
        reply.addProperty("Score", c.member.get("Score").getAsInt());
        return ShopServer.page(reply, rows, c.intParam("PageIndex"), c.intParam("PageSize"));
    }
}
