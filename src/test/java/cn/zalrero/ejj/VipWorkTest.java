/*
 * Drives the VIP work screens against the server through VipTestCase's helpers. It covers review
 * of team upgrade requests, team sales in a chosen date range, quote replies, the craftsman
 * showcase with uploaded pictures, and stock ordering, including paging after failed loads. Each
 * test seeds or reads the server store directly and checks that taps in the screens change it. The
 * helpers rows, rowWith, confirm, pick and sales take care of the list header offset, the last
 * dialog and the gallery result, so tests read rows below the header and confirm each dialog right
 * after the tap that showed it.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.http.model.TeamMemberResult;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MyTeamSaleListActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.SelectDateActivity;
import cn.zalrero.ejj.ui.activity.VIPBuyDetailActivity;
import cn.zalrero.ejj.ui.activity.VIPInqueryListActivity;
import cn.zalrero.ejj.ui.activity.VIPOrderActivity;
import cn.zalrero.ejj.ui.activity.VIPQuoteActivity;
import cn.zalrero.ejj.ui.activity.VIPReceiptActivity;
import cn.zalrero.ejj.ui.activity.VIPTeamActivity;
import cn.zalrero.ejj.ui.activity._VIPOrderActivity;
import shopserver.Store;

/** Issue 17: team and upgrade requests, sales by date, quote requests, showcase, stock ordering. */
public class VipWorkTest extends VipTestCase {

    /** Rows of a list below its header. */
    static int rows(ListView list) {
        // Counts rows below the headers: 6 adapter items with one header give 5, and -1 means no
        // adapter yet, which lets waitFor poll before the first reply arrives.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Taps OK in the confirm dialog shown last and waits for the replies. */
    void confirm(String question) {
        assertEquals(question, dialogText());
        // The confirm button sits in the last dialog's own view tree; settle afterwards lets the
        // request and the list reload finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        settle();
    }

    JsonObject request(long memberId) {
        // Returns the member's first upgrade request, or null once none is left.
        return server.store.find("UpgradeRequest", "MemberId", memberId);
    }

    @Test
    public void acceptingOrRejectingARequestChangesTheRequestersState() {
        // Adds a waiting request from member 2 to VIP member 1, so the applied tab holds two
        // waiting requests.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("MemberId", 2);
        waiting.addProperty("RecommendMemberId", 1);
        waiting.addProperty("State", 0);
        waiting.addProperty("CreateTime", "2026-12-11 08:00:00");
        server.store.insert("UpgradeRequest", waiting);
        MainActivity main = vipTab("union-vip-001");
        VIPTeamActivity team = open(main, vip.findViewById(R.id.vip_team), VIPTeamActivity.class);
        ListView list = (ListView) team.findViewById(R.id.lst_team);
        // The default tab lists 5 team rows, the last being a rejected member.
        waitFor(() -> rows(list) == 5);
        assertEquals("陈静（已拒绝）", text(row(list, 4), R.id.child_name));

        // The applied tab lists the waiting requests; the header takes position 0, so rows start
        // at position 1.
        team.findViewById(R.id.txt_applyed).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals("李娜（待审核）", text(row(list, 1), R.id.child_name));
        // Denying the row at position 1 removes it and moves the other request up to position 1;
        // accepting that one empties the tab, leaving state -1 on member 2's request and 1 on
        // member 1601's.
        row(list, 1).findViewById(R.id.child_deny).performClick();
        confirm("您确认执行拒绝操作吗？");
        assertEquals(1, rows(list));
        assertEquals("张伟（待审核）", text(row(list, 1), R.id.child_name));
        row(list, 1).findViewById(R.id.child_accept).performClick();
        confirm("您确认执行通过操作吗？");
        assertEquals(0, rows(list));
        assertEquals(-1, request(2).get("State").getAsInt());
        assertEquals(1, request(1601).get("State").getAsInt());

        // The accepted member may buy the upgrade goods now; the rejected one is asked again.
        for (String[] c : new String[][]{{"union-member-1601", null}, {"union-member-002", "您的升级申请未通过审核，是否重新申请？"}}) {
            // A null expected text means the buy must start order confirmation instead of showing
            // a dialog.
            login(c[0]);
            VIPBuyDetailActivity buy = Robolectric.buildActivity(VIPBuyDetailActivity.class,
                    new Intent().putExtra("extra_key_goods_id", "8")).setup().get();
            settle();
            buy.findViewById(R.id.id_buy).performClick();
            settle();
            if (c[1] == null) {
                started(buy, OrderConfirmActivity.class);
            } else {
                assertEquals(c[1], dialogText());
            }
        }

        // The passed tab lists the acceptance, which the team screen can also cancel.
        login("union-vip-001");
        // The login above puts the VIP member's token back, since the loop left another member
        // logged in; the passed tab then shows 3 rows, including the acceptance just made.
        team.findViewById(R.id.txt_passed).performClick();
        waitFor(() -> rows(list) == 3);
        assertEquals("张伟（已通过）", text(row(list, 1), R.id.child_name));
        // The cancel action is called on the activity with the adapter's item rather than through
        // a row tap; once confirmed, the request of member 1601 is deleted, so request(1601)
        // returns null.
        team.onSelectVipTeamMember((TeamMemberResult) list.getAdapter().getItem(1), Global.VipTeamAction.cancel);
        confirm("您确认执行取消操作吗？");
        assertEquals(2, rows(list));
        assertEquals(null, request(1601));
    }

    /** The row of the list whose view of the id shows the text, or null. */
    static View rowWith(ListView list, int id, String text) {
        // Starting after the header views means a header is never matched; each match rebuilds the
        // row through the adapter, so the view returned is a fresh one, not the row on screen.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (text(row(list, i), id).equals(text)) {
                return row(list, i);
            }
        }
        return null;
    }

    /** Opens the sales of the team member named, from the member tab of the team screen. */
    MyTeamSaleListActivity sales(VIPTeamActivity team, ListView list, String name) {
        // With no row showing the name, rowWith gives null and this throws a NullPointerException.
        return open(team, rowWith(list, R.id.child_name, name).findViewById(R.id.child_result), MyTeamSaleListActivity.class);
    }

    @Test
    public void teamSalesAreFilteredByTheChosenDateRange() {
        MainActivity main = vipTab("union-vip-001");
        VIPTeamActivity team = open(main, vip.findViewById(R.id.vip_team), VIPTeamActivity.class);
        ListView list = (ListView) team.findViewById(R.id.lst_team);
        settle();
        team.findViewById(R.id.txt_member).performClick();
        View head = row(list, 0);
        // The date range sits in the header at row 0, which becomes visible only once the member
        // tab has loaded.
        waitFor(() -> head.findViewById(R.id.layout_date_range).getVisibility() == View.VISIBLE);
        // With no range chosen, it runs from the team's first sale to today.
        MyTeamSaleListActivity all = sales(team, list, "刘洋");
        ListView allSales = (ListView) all.findViewById(R.id.lst_list);
        waitFor(() -> allSales.getAdapter().getCount() == 3);
        assertEquals("销售额：¥579.00（3单）", text(all, R.id.txt_line3));

        team.findViewById(R.id.layout_calendar).performClick();
        // The calendar tap starts the date picker, and its start picker opens on the start date
        // the header shows, as the format check compares.
        SelectDateActivity pick = Robolectric.buildActivity(SelectDateActivity.class, started(team, SelectDateActivity.class)).setup().get();
        DatePicker start = (DatePicker) pick.findViewById(R.id.dp_start);
        DatePicker end = (DatePicker) pick.findViewById(R.id.dp_end);
        assertEquals(text(head, R.id.txt_start_date),
                String.format("%d-%02d-%02d", start.getYear(), start.getMonth() + 1, start.getDayOfMonth()));
        // DatePicker months count from zero, so month index 11 is month 12 in the header text;
        // confirming finishes the picker and hands the range back to the team screen.
        start.updateDate(2026, 11, 1);
        end.updateDate(2026, 11, 10);
        pick.findViewById(R.id.txt_confirm).performClick();
        assertTrue(pick.isFinishing());
        settle();
        assertEquals("2026-12-01", text(head, R.id.txt_start_date));
        assertEquals("2026-12-10", text(head, R.id.txt_end_date));

        // Sales opened after the range was chosen carry its start as the d1 extra, and only order
        // 1603 falls inside it.
        MyTeamSaleListActivity december = sales(team, list, "刘洋");
        ListView decemberSales = (ListView) december.findViewById(R.id.lst_list);
        waitFor(() -> decemberSales.getAdapter().getCount() == 1);
        assertEquals("1603", text(row(decemberSales, 0), R.id.txt_order_id));
        assertEquals("金额：¥160.00", text(row(decemberSales, 0), R.id.txt_line2));
        assertEquals("销售额：¥160.00（1单）", text(december, R.id.txt_line3));
        assertEquals("2026-12-01", december.getIntent().getStringExtra("extra_key_d1"));
    }

    @Test
    public void aVipQuotesAnOpenRequestOnce() {
        // Member 1604's quote list holds an open request of area 60 and a traded one of area 120,
        // which is left out.
        MainActivity main = vipTab("union-vip-1604");
        vip.findViewById(R.id.vip_quote).performClick();
        ActivityController<VIPInqueryListActivity> asks = Robolectric.buildActivity(VIPInqueryListActivity.class,
                started(main, VIPInqueryListActivity.class)).setup();
        ListView list = (ListView) asks.get().findViewById(R.id.lst_inquery);
        waitFor(() -> list.getAdapter().getCount() > 0);
        View ask = rowWith(list, R.id.txt_area, "面积: 60");
        assertEquals("全屋美缝", text(ask, R.id.txt_actiontype));
        assertEquals("我要报价", text(ask, R.id.txt_reply));
        // The traded request is not offered.
        assertEquals(null, rowWith(list, R.id.txt_area, "面积: 120"));
        ask.findViewById(R.id.layout_container).performClick();
        VIPQuoteActivity quote = Robolectric.buildActivity(VIPQuoteActivity.class, started(asks.get(), VIPQuoteActivity.class)).setup().get();

        // An empty reply only shows a toast and sends nothing.
        quote.findViewById(R.id.id_submit).performClick();
        assertEquals("Emptry Field", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) quote.findViewById(R.id.edt_content)).setText(" 全屋美缝2400元，含材料 ");
        // The stored reply has lost the outer spaces of the typed text, so the text is trimmed
        // before it is saved.
        quote.findViewById(R.id.id_submit).performClick();
        // The quote screen finishes once the reply is stored against request 1702.
        waitFor(quote::isFinishing);
        List<JsonObject> replies = server.store.where("AskPriceReply", r -> r.get("MemberId").getAsLong() == 1604);
        assertEquals(1, replies.size());
        assertEquals(1702, replies.get(0).get("AskPriceId").getAsLong());
        assertEquals("全屋美缝2400元，含材料", replies.get(0).get("ReplyPriceString").getAsString());

        // Pausing and resuming reloads the list, after which the same request reads as quoted.
        asks.pause().resume();
        waitFor(() -> rowWith(list, R.id.txt_area, "面积: 60") != null);
        assertEquals("已报价", text(rowWith(list, R.id.txt_area, "面积: 60"), R.id.txt_reply));
    }

    /** Taps the picture, picks the file in the gallery and waits for the upload. */
    void pick(Activity activity, int id, File file) {
        // Runs the tasks already due on the main looper before the tap.
        advance(0);
        activity.findViewById(id).performClick();
        // The tap starts the gallery for a result; returning a file URI as its data is what the
        // screen takes as the picked picture, and settle waits for the upload and the reload.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void theCraftsmanShowcaseIsEditedWithPicturesAndSaved() throws Exception {
        // The picture is copied to a temp file so the upload reads a real PNG from an ordinary
        // file URI.
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("stubs/server/files/goods1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MainActivity main = vipTab("union-vip-1604");
        VIPReceiptActivity receipt = open(main, vip.findViewById(R.id.vip_receipt), VIPReceiptActivity.class);
        waitFor(() -> text(receipt, R.id.edt_name).equals("赵磊"));
        settle();
        pick(receipt, R.id.img_photo, photo);
        pick(receipt, R.id.img_sfzh1, photo);
        pick(receipt, R.id.img_photo1, photo);
        // Each pick uploads at once: the photo and ID slots set URLs on the member's showcase row,
        // and a case slot adds an entry to its List.
        JsonObject show = server.store.find("MemberShow", "MemberId", 1604);
        assertTrue(show.get("PhotoUrl").getAsString().startsWith(server.address() + "files/_memberShow"));
        assertTrue(show.get("SfzhUrl1").getAsString().endsWith(".png"));
        JsonArray cases = show.getAsJsonArray("List");
        assertEquals(1, cases.size());
        String first = cases.get(0).toString();
        // Picking the slot again replaces its case; each upload reloads the showcase.
        pick(receipt, R.id.img_photo1, photo);
        assertEquals(1, cases.size());
        assertNotEquals(first, cases.get(0).toString());

        ((EditText) receipt.findViewById(R.id.edt_name)).setText("赵磊师傅");
        ((EditText) receipt.findViewById(R.id.edt_phone)).setText("13900000001");

        // The province tap opens the wheels; picking province index 3 reloads the city wheel,
        // whose first city ends the wait, and city index 1 is then picked.
        receipt.findViewById(R.id.txt_province).performClick();
        WheelView provinces = (WheelView) receipt.findViewById(R.id.wv_pop_province);
        WheelView cities = (WheelView) receipt.findViewById(R.id.wv_pop_city);
        provinces.setSelection(3);
        waitFor(() -> ((DistrictResult) cities.getAdapter().getItem(0)).getName().equals("杭州市"));
        cities.setSelection(1);
        receipt.findViewById(R.id.btn_pop_ok).performClick();
        assertEquals("浙江省", text(receipt, R.id.txt_province));
        assertEquals("宁波市", text(receipt, R.id.txt_city));

        // Due tasks are run before submitting, as pick does before its tap.
        advance(0);
        receipt.findViewById(R.id.id_submit).performClick();
        // Submit finishes the screen after the save, and the stored showcase then holds the edited
        // name, the phone, and province and city joined with no separator.
        waitFor(receipt::isFinishing);
        assertEquals("赵磊师傅", show.get("MemberName").getAsString());
        assertEquals("13900000001", show.get("Tele").getAsString());
        assertEquals("浙江省宁波市", show.get("ProvinceCity").getAsString());
    }

    @Test
    public void aStockOrderingPageThatFailedLoadsAtTheNextScroll() {
        // With the 2 goods listed before, nine copies give 11: a full first page of 10 and 1 more
        // on page 2.
        for (int i = 0; i < 9; i++) {
            server.store.insert("Goods", Store.copy(server.store.byId("Goods", 1701)));
        }
        MainActivity main = vipTab("union-vip-001");
        _VIPOrderActivity order = open(main, vip.findViewById(R.id.vip_order), _VIPOrderActivity.class);
        ListView goods = (ListView) order.findViewById(R.id.grd_Goods);
        waitFor(() -> goods.getAdapter().getCount() == 10);
        // The first scroll's page request fails at the closed port; the scroll after the server is
        // back has to request that page again.
        serverDown(true);
        scrollToEnd(goods);
        serverDown(false);
        scrollToEnd(goods);
        assertEquals(11, goods.getAdapter().getCount());
    }

    @Test
    public void vipOrderingPagesACategoryWithoutSubCategoriesAfterAnOfflineScroll() {
        // Adds a sub-category under category 11 that lists goods 1701, plus ten copies of goods
        // 1703, giving the tapped category 11 goods, 10 of them on its first page.
        JsonObject sub = new JsonObject();
        sub.addProperty("GoodsCategoryName", "C1");
        sub.addProperty("ParentId", 11);
        JsonArray ids = new JsonArray();
        ids.add(1701);
        sub.add("GoodsIds", ids);
        server.store.insert("GoodsCategory", sub);
        for (int i = 0; i < 10; i++) {
            server.store.insert("Goods", Store.copy(server.store.byId("Goods", 1703)));
        }
        login("union-vip-001");
        // The category strips take their colours from the main screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        // This screen is built without an intent, unlike _VIPOrderActivity, which is reached from
        // the tab.
        VIPOrderActivity order = Robolectric.buildActivity(VIPOrderActivity.class).setup().get();
        settle();
        ((ViewGroup) order.findViewById(R.id.categoryview)).getChildAt(1).findViewById(R.id.layout_container).performClick();
        settle();
        ListView goods = (ListView) order.findViewById(R.id.grd_Goods);
        assertEquals(10, goods.getAdapter().getCount());
        // Here the device loses its network instead of the server going down; the offline scroll
        // must not end the paging, and the next scroll loads the 11th goods.
        online(false);
        scrollToEnd(goods);
        online(true);
        scrollToEnd(goods);
        assertEquals(11, goods.getAdapter().getCount());
    }

    @Test
    public void stockOrderingSumsTheCountsAndSubmitsAnOrder() {
        MainActivity main = vipTab("union-vip-001");
        _VIPOrderActivity order = open(main, vip.findViewById(R.id.vip_order), _VIPOrderActivity.class);
        ListView goods = (ListView) order.findViewById(R.id.grd_Goods);
        GridView categories = (GridView) order.findViewById(R.id.categoryview);
        ListView variants = (ListView) order.findViewById(R.id.lst_pop_goods);
        waitFor(() -> goods.getAdapter().getCount() == 2);
        assertEquals(2, categories.getAdapter().getCount());
        // Nothing is ordered yet, so the sum starts at zero.
        assertEquals("¥ 0.00", text(order, R.id.txt_sum));

        // 2 × 58.00 and 1 × 62.00 of the two variants
        row(goods, 1).findViewById(R.id.layout_container).performClick();
        // Tapping goods row 1 opens the variants popup; once confirmed, 116.00 plus 62.00 makes
        // 178.00, and 3 pieces are marked on the category and on the goods row.
        waitFor(() -> variants.getAdapter().getCount() >= 2);
        row(variants, 0).findViewById(R.id.txt_add).performClick();
        row(variants, 0).findViewById(R.id.txt_add).performClick();
        row(variants, 1).findViewById(R.id.txt_add).performClick();
        assertEquals("2", text(row(variants, 0), R.id.txt_count));
        order.findViewById(R.id.layout_pop_confirm).performClick();
        waitFor(() -> text(order, R.id.txt_sum).equals("¥ 178.00"));
        assertEquals("瓷砖胶(3)", text(row(categories, 0), R.id.txt_cates_name));
        assertEquals("已订3", text(row(goods, 1), R.id.txt_count));

        // More than the 5 in stock is refused; then 1 × 58.00 and 5 × 62.00.
        advance(500);
        // Reopening shows the counts already ordered; one dec and five adds give counts 1 and 6,
        // and 6 is over the stock of 5, so confirm is refused with a toast and the sum stays; one
        // more dec gives 58.00 plus 310.00, which is 368.00.
        row(goods, 1).findViewById(R.id.layout_container).performClick();
        settle();
        assertEquals("1", text(row(variants, 1), R.id.txt_count));
        row(variants, 0).findViewById(R.id.txt_dec).performClick();
        for (int i = 0; i < 5; i++) {
            row(variants, 1).findViewById(R.id.txt_add).performClick();
        }
        order.findViewById(R.id.layout_pop_confirm).performClick();
        settle();
        assertEquals("瓷砖胶 C2 加强型 白色 25kg库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("¥ 178.00", text(order, R.id.txt_sum));
        row(variants, 1).findViewById(R.id.txt_dec).performClick();
        order.findViewById(R.id.layout_pop_confirm).performClick();
        waitFor(() -> text(order, R.id.txt_sum).equals("¥ 368.00"));

        // Each time it opens, the popup shows the goods' pictures once.
        for (int i = 0; i < 2; i++) {
            advance(500);
            row(goods, 0).findViewById(R.id.layout_container).performClick();
            settle();
            // A second footer after the second opening would mean the pictures were added again;
            // the back press closes the popup for the next round.
            assertEquals(1, variants.getFooterViewsCount());
            order.onBackPressed();
        }
        advance(500);

        // Submitting writes one order with the two variants, 368.00 in all, starts order
        // confirmation and resets the sum to zero.
        order.findViewById(R.id.txt_submit).performClick();
        settle();
        JsonObject placed = server.store.byId("Orders", started(order, OrderConfirmActivity.class).getLongExtra("extra_key_order_id", 0));
        assertEquals(368.0, placed.get("SubTotal").getAsDouble(), 0);
        assertEquals(2, placed.getAsJsonArray("Items").size());
        assertEquals("¥ 0.00", text(order, R.id.txt_sum));
    }
}
