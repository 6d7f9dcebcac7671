/*
 * Exercises the VIP tab and the screens it opens, using VipTestCase's vipTab, open, started, text
 * and row helpers. A VIP member sees his own page with flipping announcements, and other members
 * see the VIP upgrade goods. The buy button on those goods starts an order, shows an alert, or
 * asks to file an upgrade request, depending on the member's rows in the server store. Further
 * tests page the announcements, filter bonuses by type, show commissions, and load the cash helper
 * picture and the share poster, checking results both on screen and in the store.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.zalrero.ejj.ui.activity.ArticleActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.VIPAnnounceActivity;
import cn.zalrero.ejj.ui.activity.VIPBonusActivity;
import cn.zalrero.ejj.ui.activity.VIPBuyDetailActivity;
import cn.zalrero.ejj.ui.activity.VIPCashHelperActivity;
import cn.zalrero.ejj.ui.activity.VIPCommissionActivity;
import cn.zalrero.ejj.ui.activity.VIPShareActivity;

/** Issue 16: the VIP tab, the VIP upgrade, announcements, bonus, cash helper, commission, share. */
public class VipTabTest extends VipTestCase {

    @Test
    public void aVipSeesHisVipPageAndItsAlertsOpenTheArticle() {
        MainActivity main = vipTab("union-vip-001");
        // isShown needs the view and each of its ancestors to be visible, so it also proves the
        // tab itself is on screen.
        assertTrue(vip.findViewById(R.id.yes_vip).isShown());
        assertEquals(View.GONE, vip.findViewById(R.id.no_vip).getVisibility());
        assertEquals("手机号码 : 王强", text(vip, R.id.vip_name));
        assertEquals("VIP会员", text(vip, R.id.vip_catename));

        ViewFlipper alerts = (ViewFlipper) vip.findViewById(R.id.vw_message);
        List<JsonObject> announcements = server.store.where("Article", a -> a.get("ArticleCategoryId").getAsInt() == 1);
        // The flipper holds one child per article of category 1 in the store, in store order.
        assertEquals(announcements.size(), alerts.getChildCount());
        assertEquals(announcements.get(0).get("ArticleTitle").getAsString(), ((TextView) alerts.getChildAt(0)).getText().toString());
        alerts.performClick();
        // The flipper's tap opens the article of its first child, passing the article id as a long
        // extra.
        assertEquals(announcements.get(0).get("Id").getAsLong(), started(main, ArticleActivity.class).getLongExtra("extra_key_article_id", 0));
    }

    @Test
    public void repliesToTheVipTabAfterTheAppClosedAreDropped() {
        login("union-vip-001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The server answers once the app has closed.
        synchronized (server.store) {
            ((ViewPager) controller.get().findViewById(R.id.vpage_home)).setCurrentItem(2);
            // Destroying the activity while the store's monitor is held means the tab's request
            // cannot be served before the app has closed.
            controller.pause().stop().destroy();
        }
        settle();
        // After settle, not one GetMyVip line reached the server log.
        assertTrue(server.logLines().stream().noneMatch(l -> l.startsWith("api/vip/GetMyVip ")));
    }

    @Test
    public void othersSeeTheVipGoodsWhichOpenTheirDetail() {
        MainActivity main = vipTab("union-member-002");
        assertTrue(vip.findViewById(R.id.no_vip).isShown());
        assertEquals(View.GONE, vip.findViewById(R.id.yes_vip).getVisibility());

        GridView goods = (GridView) vip.findViewById(R.id.lst_goods);
        // A member who is not VIP sees exactly one VIP goods card, and its tap passes goods id 8
        // as a string.
        assertEquals(1, goods.getAdapter().getCount());
        View card = row(goods, 0);
        assertEquals("VIP会员礼包", text(card, R.id.txt_goods_name));
        assertEquals("¥1980.00", text(card, R.id.txt_price));
        card.findViewById(R.id.layout_container).performClick();
        assertEquals("8", started(main, VIPBuyDetailActivity.class).getStringExtra("extra_key_goods_id"));
    }

    /** The VIP goods detail of the member after a tap on buy. */
    private VIPBuyDetailActivity buy(String unionId) {
        login(unionId);
        // The goods id travels as a string extra, as the VIP goods card sends it.
        Intent intent = new Intent().putExtra("extra_key_goods_id", "8");
        VIPBuyDetailActivity detail = Robolectric.buildActivity(VIPBuyDetailActivity.class, intent).setup().get();
        // Waiting for the price makes sure the goods have loaded before buy is tapped, and settle
        // lets the buy check with the server finish.
        waitFor(() -> text(detail, R.id.txt_price).equals("¥1980.00"));
        detail.findViewById(R.id.id_buy).performClick();
        settle();
        return detail;
    }

    @Test
    public void anAcceptedMemberBuysTheUpgradeGoods() {
        VIPBuyDetailActivity detail = buy("union-member-1602");
        // The new order's id reaches order confirmation as a long extra; looking it up in the
        // store proves the order was written by the server, not only shown.
        long orderId = started(detail, OrderConfirmActivity.class).getLongExtra("extra_key_order_id", 0);
        JsonObject order = server.store.byId("Orders", orderId);
        assertEquals(1602, order.get("MemberId").getAsLong());
        assertEquals(1980.0, order.get("SubTotal").getAsDouble(), 0);
        assertEquals(808, order.getAsJsonArray("Items").get(0).getAsJsonObject().get("OnSaledetailId").getAsLong());
        // The detail screen finishes itself after handing over to order confirmation.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aWaitingRequestOrAVipOnlyGetsAnAlert() {
        // Counting orders before and after proves that neither member's tap wrote an order.
        int orders = server.store.table("Orders").size();
        // Each pair is a union id and the alert it must see: a member whose request is waiting,
        // and a member who is already VIP.
        for (String[] c : new String[][]{{"union-member-1601", "您的升级申请正在等待推荐人审核"}, {"union-vip-001", "您已经是VIP会员了"}}) {
            VIPBuyDetailActivity detail = buy(c[0]);
            assertEquals(c[1], dialogText());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
        assertEquals(orders, server.store.table("Orders").size());
    }

    @Test
    public void aMemberWithAVipRecommenderConfirmsAnUpgradeRequest() {
        buy("union-member-002");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("升级VIP需要推荐人审核，是否提交升级申请？", dialogText());
        // Confirming files the request: the dialog reports it submitted, and the store holds one
        // request in state 0 naming member 1 as recommender.
        ask.findViewById(R.id.txt_confirm).performClick();
        settle();
        assertEquals("升级申请已提交，请等待推荐人审核", dialogText());

        List<JsonObject> requests = server.store.where("UpgradeRequest", r -> r.get("MemberId").getAsLong() == 2);
        assertEquals(1, requests.size());
        assertEquals(0, requests.get(0).get("State").getAsInt());
        assertEquals(1, requests.get(0).get("RecommendMemberId").getAsLong());
        // Now the request waits, so buying again only alerts.
        buy("union-member-002");
        assertEquals("您的升级申请正在等待推荐人审核", dialogText());
    }

    @Test
    public void announcementsLoadPageByPageAndOpenTheArticle() {
        MainActivity main = vipTab("union-vip-001");
        VIPAnnounceActivity announce = open(main, vip.findViewById(R.id.vip_announce), VIPAnnounceActivity.class);
        ListView list = (ListView) announce.findViewById(R.id.lst_article);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // Selecting the last of the first 10 rows asks for page 2; each round of the wait also
        // moves the clock 20 ms so delayed posts run until the 11th row arrives.
        list.setSelection(9);
        waitFor(() -> {
            advance(20);
            return list.getAdapter().getCount() == 11;
        });
        View first = row(list, 0);
        assertEquals("VIP订货会12月20日开幕", text(first, R.id.txt_title));
        assertEquals("阅读 21", text(first, R.id.txt_click_count));
        assertEquals("欢迎加入易家家VIP", text(row(list, 10), R.id.txt_title));
        first.findViewById(R.id.layout_container).performClick();
        // Row 0 is the newest article, and its tap passes article id 1601.
        assertEquals(1601, started(announce, ArticleActivity.class).getLongExtra("extra_key_article_id", 0));
    }

    @Test
    public void theVipToolsShowBonusesByTypeCommissionsAndPictures() {
        MainActivity main = vipTab("union-vip-001");
        VIPBonusActivity bonus = open(main, vip.findViewById(R.id.vip_bonus), VIPBonusActivity.class);
        ListView bonuses = (ListView) bonus.findViewById(R.id.lst_bonus);
        ViewGroup summary = (ViewGroup) bonus.findViewById(R.id.layout_summary_list);
        // The bonus adapter stays null until the first reply, hence the null check before
        // counting.
        waitFor(() -> bonuses.getAdapter() != null && bonuses.getAdapter().getCount() == 2);
        assertEquals("推荐新会员奖励", text(row(bonuses, 0), R.id.child_remark));
        assertEquals("合计金额：¥200.00", ((TextView) summary.getChildAt(1)).getText().toString());
        RecyclerView types = (RecyclerView) bonus.findViewById(R.id.categoryview);
        // The type strip is a RecyclerView with no layout pass here, so its row is made and bound
        // by hand at position 1; tapping that type reloads the list with bonuses of that type
        // only.
        RecyclerView.ViewHolder type = types.getAdapter().createViewHolder(types, 0);
        types.getAdapter().bindViewHolder(type, 1);
        assertEquals("200元红包", text(type.itemView, R.id.child_label));
        type.itemView.findViewById(R.id.container).performClick();
        // Filtering leaves 1 row, and the summary's first child switches to the count of that
        // type.
        waitFor(() -> bonuses.getAdapter().getCount() == 1);
        assertEquals("季度团队业绩奖励", text(row(bonuses, 0), R.id.child_remark));
        assertEquals("红包数量：1个", ((TextView) summary.getChildAt(0)).getText().toString());

        VIPCommissionActivity commission = open(main, vip.findViewById(R.id.vip_commission), VIPCommissionActivity.class);
        ListView commissions = (ListView) commission.findViewById(R.id.lst_commision);
        // Commissions list 3 rows with the newest first, and its order id shows as plain text.
        waitFor(() -> commissions.getAdapter().getCount() == 3);
        View newest = row(commissions, 0);
        assertEquals("刘洋", text(newest, R.id.txt_line1));
        assertEquals("佣金：¥28.30", text(newest, R.id.txt_line2));
        assertEquals("1602", text(newest, R.id.txt_order_id));
        ViewGroup sums = (ViewGroup) commission.findViewById(R.id.layout_summary);
        assertEquals("累计佣金：¥53.10", ((TextView) sums.getChildAt(0)).getText().toString());

        VIPCashHelperActivity cash = open(main, vip.findViewById(R.id.vip_cashhelper), VIPCashHelperActivity.class);
        ImageView picture = (ImageView) cash.findViewById(R.id.img_main);
        // A bitmap of any other height does not end the wait, only the 160-pixel-high cash helper
        // picture does.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 160);

        VIPShareActivity share = open(main, vip.findViewById(R.id.vip_share), VIPShareActivity.class);
        ImageView poster = (ImageView) share.findViewById(R.id.img_main);
        waitFor(() -> poster.getDrawable() instanceof BitmapDrawable);
        // The share tap wraps an ACTION_SEND intent in the chooser, and its text is the VIP poster
        // URL.
        share.findViewById(R.id.id_share).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.address() + "files/vipposter.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
