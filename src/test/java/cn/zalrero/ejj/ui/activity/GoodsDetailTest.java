/*
 * Checks the goods detail screen as the union-vip-001 login against the test server store. Tests
 * tap the attribute grids, the count buttons and the popup confirm, then check screen text,
 * toasts, the started intent and the rows in ShopCart, Orders and MemberCollect. A value picked in
 * the popup changes the shown price, the stock and the txt_choose summary, and the chosen
 * variant's OnSaledetailId decides which cart line or order item is written.
 */
package cn.zalrero.ejj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.m7.imkfsdk.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.http.api.GetGoodsPriceApi;
import cn.zalrero.ejj.http.model.GetGoodsPriceResult;
import shopserver.Store;

/**
 * The goods detail screen of the VIP member: price and attributes, evaluations, favourite, cart,
 * buying and customer service.
 */
public class GoodsDetailTest extends ShopTestCase {

    /** The detail screen as the lists open it, loaded. */
    private GoodsDetailActivity open(String goodsId, boolean byScore) {
        // The goods id travels as a String; the score flag is put only when true, so the money
        // case carries no such extra at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("extra_key_goods_id", goodsId);
        if (byScore) {
            intent.putExtra("extra_key_is_by_score", true);
        }
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    private static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cell of an attribute grid that shows the value. */
    private static View value(GoodsDetailActivity activity, int gridId, String value) {
        // Only cells the grid has created as children are searched; a value not among them fails
        // with an AssertionError naming it.
        ViewGroup grid = (ViewGroup) activity.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.txt_attrib_value);
            if (((TextView) cell).getText().toString().equals(value)) {
                return cell;
            }
        }
        throw new AssertionError("no value " + value);
    }

    /**
     * Member 1's cart lines for one OnSaledetailId, such as 801 or 803 below.
     */
    private List<JsonObject> cartLines(long onSaledetailId) {
        return server.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == 1 && l.get("OnSaledetailId").getAsLong() == onSaledetailId);
    }

    /** Confirms the buy popup and returns the order confirmation it opens, checked. */
    private JsonObject buy(GoodsDetailActivity detail, boolean byScore) {
        tap(detail.findViewById(R.id.layout_immediately_payment));
        tap(detail.findViewById(R.id.layout_pop_confirm));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_key_enable_buy_count", false));
        // Each default is the opposite of the expected value, so the check fails when the score
        // extra is missing in either case.
        assertEquals(byScore, next.getBooleanExtra("extra_key_is_by_score", !byScore));
        // The order already exists when the confirmation opens: its id comes from the intent and
        // it is pending in state 1 with one item.
        JsonObject order = server.store.byId("Orders", next.getLongExtra("extra_key_order_id", 0));
        assertEquals(1, order.get("MemberId").getAsLong());
        assertEquals(1, order.get("OrderState").getAsInt());
        assertEquals(1, order.get("Items").getAsJsonArray().size());
        return order;
    }

    @Test
    public void showsPriceAndAttributesAndTheChosenVariantsPriceAndStock() {
        login("union-vip-001");
        GoodsDetailActivity detail = open("1", false);
        // The default variant is already chosen and summarised in txt_choose before any popup
        // opens.
        assertEquals("¥68.00", text(detail, R.id.txt_price));
        assertEquals("瓷砖胶", text(detail, R.id.txt_desc));
        assertEquals("已选：20kg 灰色 \"1\"", text(detail, R.id.txt_choose));
        assertEquals("规格", text(detail, R.id.txt_attr_1));
        assertEquals("颜色", text(detail, R.id.txt_attr_2));

        tap(detail.findViewById(R.id.layout_add_cart));
        assertEquals("50", text(detail, R.id.txt_pop_inv_count));
        // Picking 5kg moves the popup price from the default's to 22.00 and the stock from 50 to
        // 2, keeping the other attribute's value.
        tap(value(detail, R.id.grd_attr_1, "5kg"));
        assertEquals("¥22.00", text(detail, R.id.txt_pop_price));
        assertEquals("2", text(detail, R.id.txt_pop_inv_count));
        assertEquals("已选：5kg 灰色 \"1\"", text(detail, R.id.txt_choose));
        // The chosen value stays chosen when its cell is recycled for another value.
        GridView grid = (GridView) detail.findViewById(R.id.grd_attr_1);
        // getView(0, child 1) rebinds child 1's cell to position 0; the plus tap after it shows
        // count 2 with 5kg still in the summary.
        grid.getAdapter().getView(0, grid.getChildAt(1), grid);
        tap(detail.findViewById(R.id.img_plus));
        assertEquals("已选：5kg 灰色 \"2\"", text(detail, R.id.txt_choose));

        // With one attribute the key's second part stays empty.
        GoodsDetailActivity single = open("3", false);
        assertEquals(View.GONE, single.findViewById(R.id.layout_attr_2).getVisibility());
        tap(single.findViewById(R.id.layout_add_cart));
        tap(value(single, R.id.grd_attr_1, "金色"));
        assertEquals("¥49.50", text(single, R.id.txt_pop_price));
        assertEquals("60", text(single, R.id.txt_pop_inv_count));
    }

    @Test
    public void aPriceNeedsAValueOfEveryAttribute() {
        login("union-vip-001");
        GetGoodsPriceResult[] reply = new GetGoodsPriceResult[1];
        GetGoodsPriceApi api = new GetGoodsPriceApi();
        api.setListener(new GetGoodsPriceApi.OnGetGoodsPriceResponseListener() {
            @Override
            public void onGetGoodsPriceSuccess(GetGoodsPriceResult result) {
                reply[0] = result;
            }

            @Override
            public void onGetGoodsPriceFailure(GetGoodsPriceResult result) {
                reply[0] = result;
            }
        });
        // Price keys are space-separated name:value pairs, one per attribute in grid order; here
        // the second pair is empty, so the server answers error.
        api.getGoodsPrice(1, "规格:5kg :");
        waitFor(() -> reply[0] != null);
        assertEquals("error", reply[0].getResult());
        assertEquals("请选择颜色", reply[0].getMessage());

        reply[0] = null;
        api.getGoodsPrice(1, "规格:5kg 颜色:白色");
        waitFor(() -> reply[0] != null);
        assertEquals("ok", reply[0].getResult());
        // With both values the key resolves to variant 803 with stock 0, the same variant the
        // count test below refuses.
        assertEquals(803, reply[0].getOnSaledetailId());
        assertEquals(0, reply[0].getStockCount());
    }

    @Test
    public void evaluationsShowTheirCountsTheListAndTheLatestOnTheGoodsPage() {
        login("union-vip-001");
        // Clearing member 2's photo URL leaves one evaluator without a photo, which the
        // recycled-row check below needs.
        server.store.byId("Member", 2).addProperty("HeadingUrl", "");
        GoodsDetailActivity detail = open("1", false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_eval).getVisibility());
        assertEquals("(3)", text(detail, R.id.txt_eval_count));
        assertEquals("娜娜", text(detail, R.id.txt_latest_evaluator));
        assertEquals("还行，就是包装有点破。", text(detail, R.id.txt_eval));

        tap(detail.findViewById(R.id.txt_all_eval));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vpg_detail)).getCurrentItem());
        assertEquals("好评 2", text(detail, R.id.txt_eval_good));
        assertEquals("中评 1", text(detail, R.id.txt_eval_average));
        // 2 good plus 1 average make all three, so the bad label, having none, is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_eval_bad).getVisibility());
        ListView evals = (ListView) detail.findViewById(R.id.lst_eval);
        assertEquals(3, evals.getAdapter().getCount());
        // A row with a photo recycled for an evaluator without one shows no photo.
        View row = evals.getAdapter().getView(1, null, evals);
        ImageView photo = (ImageView) row.findViewById(R.id.img_evaluator_photo);
        // waitFor holds until position 1's photo is a bitmap; rebinding that same row to position
        // 0 must then clear it.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        evals.getAdapter().getView(0, row, evals);
        settle();
        assertFalse(photo.getDrawable() instanceof BitmapDrawable);
        assertEquals("(3)", text(detail, R.id.txt_eval_count));

        GoodsDetailActivity none = open("2", false);
        // Goods 2 has no evaluations: both the summary and the kind filter are hidden and the
        // empty message shows.
        assertEquals(View.GONE, none.findViewById(R.id.layout_eval).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.layout_eval_kind).getVisibility());
        assertEquals("暂无评价", text(none, R.id.txt_empty_message));
    }

    @Test
    public void anEvaluationsPageThatFailedLoadsAtTheNextScroll() {
        for (int i = 0; i < 8; i++) {
            // Eight copies of evaluation 801 plus the three seed ones make 11: the first page
            // holds 10, so exactly one is left for the next page.
            server.store.insert("GoodsEval", Store.copy(server.store.byId("GoodsEval", 801)));
        }
        login("union-vip-001");
        GoodsDetailActivity detail = open("1", false);
        ListView evals = (ListView) detail.findViewById(R.id.lst_eval);
        assertEquals(10, evals.getAdapter().getCount());
        serverDown(true);
        // The scroll while the server is down loads nothing; the count reaches 11 only if the next
        // scroll retries that page.
        scrollToEnd(evals);
        serverDown(false);
        scrollToEnd(evals);
        assertEquals(11, evals.getAdapter().getCount());
    }

    @Test
    public void favouriteIsKeptOnceForTheMember() {
        login("union-vip-001");
        GoodsDetailActivity detail = open("1", false);
        tap(detail.findViewById(R.id.layout_favorite));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.layout_favorite));
        assertEquals("已经收藏过这件商品了", ShadowToast.getTextOfLatestToast());
        // Two taps leave a single row; the second only reports that it already exists.
        assertEquals(1, server.store.where("MemberCollect", m -> m.get("MemberId").getAsLong() == 1 && m.get("GoodsId").getAsLong() == 1).size());
    }

    @Test
    public void addingToTheCartAddsOrIncreasesTheLineAndOpensTheCartTab() {
        login("union-vip-001");
        // MainActivity is built first so the cart tab switch and its settle label can be checked
        // once the detail screen finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        GoodsDetailActivity detail = open("1", false);
        tap(detail.findViewById(R.id.layout_add_cart));
        tap(value(detail, R.id.grd_attr_2, "白色"));
        tap(detail.findViewById(R.id.img_plus));
        // Count 2 of variant 801 goes in; the detail screen closes and the main pager shows
        // position 1.
        tap(detail.findViewById(R.id.layout_pop_confirm));

        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(1, main.mContentViewpager.getCurrentItem());
        assertEquals(2, cartLines(801).get(0).get("OrderCount").getAsLong());
        assertEquals("结算(3)", ((TextView) main.findViewById(R.id.txt_settle)).getText().toString());

        detail = open("1", false);
        tap(detail.findViewById(R.id.layout_add_cart));
        tap(value(detail, R.id.grd_attr_2, "白色"));
        tap(detail.findViewById(R.id.layout_pop_confirm));
        // One more of 801 raises that line from 2 to 3, and member 1 still has three cart lines,
        // so no second line was added.
        assertEquals(3, cartLines(801).get(0).get("OrderCount").getAsLong());
        assertEquals(3, server.store.where("ShopCart", l -> l.get("MemberId").getAsLong() == 1).size());
    }

    @Test
    public void theCountStaysWithinOneAndTheStockAndNoStockIsRefused() {
        login("union-vip-001");
        GoodsDetailActivity detail = open("1", false);
        tap(detail.findViewById(R.id.layout_add_cart));
        tap(value(detail, R.id.grd_attr_1, "5kg"));
        for (int i = 0; i < 3; i++) {
            tap(detail.findViewById(R.id.img_plus));
        }
        // 5kg has stock 2, so three plus taps stop at 2 and three minus taps stop at 1.
        assertEquals("2", text(detail, R.id.ed_buy_count));
        for (int i = 0; i < 3; i++) {
            tap(detail.findViewById(R.id.img_minus));
        }
        assertEquals("1", text(detail, R.id.ed_buy_count));

        // This value makes the variant 803 with stock 0, so the count drops to 0 and confirming is
        // refused with no cart line and the screen left open.
        tap(value(detail, R.id.grd_attr_2, "白色"));
        assertEquals("0", text(detail, R.id.ed_buy_count));
        tap(detail.findViewById(R.id.layout_pop_confirm));
        assertEquals(detail.getString(R.string.msg_order_count_miss), ShadowToast.getTextOfLatestToast());
        assertTrue(cartLines(803).isEmpty());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void buyingNowMakesAPendingOrderAndOpensItsConfirmation() {
        login("union-vip-001");
        JsonObject order = buy(open("1", false), false);
        // 68.0 is the default variant's price times count 1, and its item is variant 101.
        assertEquals(68.0, order.get("SubTotal").getAsDouble(), 0);
        assertEquals(101, order.get("Items").getAsJsonArray().get(0).getAsJsonObject().get("OnSaledetailId").getAsLong());
    }

    @Test
    public void scoreGoodsHideCartFavouriteAndServiceAndAreBoughtByScore() {
        login("union-vip-001");
        // Goods 704 opened by score hides the client, favourite, add-cart and cart layouts and
        // shows its price in points.
        GoodsDetailActivity detail = open("704", true);
        for (int id : new int[]{R.id.layout_client, R.id.layout_favorite, R.id.layout_add_cart, R.id.layout_cart}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        assertEquals("300积分", text(detail, R.id.txt_price));
        assertEquals("立即兑换", text(detail, R.id.txt_immediately_payment));

        JsonObject order = buy(detail, true);
        // The order is marked ByScore 1 with a ScoreTotal equal to the 300 shown.
        assertEquals(1, order.get("ByScore").getAsInt());
        assertEquals(300, order.get("ScoreTotal").getAsLong());

        // A value chosen on a points item keeps its price in points.
        GoodsDetailActivity colours = open("3", true);
        tap(colours.findViewById(R.id.layout_immediately_payment));
        tap(value(colours, R.id.grd_attr_1, "金色"));
        assertEquals("495积分", text(colours, R.id.txt_pop_price));
    }

    @Test
    public void customerServiceOpensTheChatOrSaysThereIsNoNetwork() {
        login("union-vip-001");
        GoodsDetailActivity detail = open("1", false);
        tap(detail.findViewById(R.id.layout_client));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets PeerId "1"; then a null active network makes the same tap show a toast and
        // start nothing.
        assertEquals("1", chat.getStringExtra("PeerId"));

        ConnectivityManager manager = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        tap(detail.findViewById(R.id.layout_client));
        assertEquals("当前没有网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
