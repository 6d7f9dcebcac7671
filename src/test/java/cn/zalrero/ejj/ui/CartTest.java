/*
 * Runs the cart tab of MainActivity against the test server. It covers lines and selection totals,
 * the quantity buttons, deleting from the management page, checking out into an order, and the tab
 * badge. openCart logs member 1 in, selects tab 1, and returns the cart fragment's view through
 * its static instance. tap clicks and then settles, so server replies are applied before each
 * assertion. Each assertion compares on-screen text with the ShopCart or Orders records in
 * server.store. badge reads private state of MainActivity's badgeView by reflection.
 */
package cn.zalrero.ejj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.fragment.CartListFragment;
import cn.zalrero.ejj.ui.fragment.CartManagementFragment;

/**
 * The cart tab (issue 9): lines and selection, quantities, edit and delete, check out, badge.
 * Seed cart of member 1: line 1 (瓷砖胶 68.00 × 2, selected), line 2 (美缝剂 45.50 × 1).
 */
public class CartTest extends ShopTestCase {

    /**
     * Set by openCart. badge() and the started-activity checks read it, so openCart must run
     * first.
     */
    private MainActivity mMain;

    /** Logs member 1 in and opens the cart tab of the main screen. */
    private View openCart() {
        login("union-vip-001");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) mMain.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        return CartListFragment.instance.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of the page's goods list, as the list shows it. */
    private static View row(View page, int i) {
        ListView list = (ListView) page.findViewById(R.id.lst_goods);
        // The list's child at i is passed as convertView, so the adapter rebinds the row already
        // laid out, or inflates one if there is none. This matches position i only while the list
        // is scrolled to its top.
        return list.getAdapter().getView(i, list.getChildAt(i), list);
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    private JsonObject line(long id) {
        return server.store.byId("ShopCart", id);
    }

    /** The number the cart tab's badge shows, 0 when it is hidden. */
    private int badge() throws Exception {
        Field field = MainActivity.class.getDeclaredField("badgeView");
        field.setAccessible(true);
        Object badge = field.get(mMain);
        Field shown = badge.getClass().getDeclaredField("mShown");
        Field number = badge.getClass().getDeclaredField("mBadgeNumber");
        shown.setAccessible(true);
        number.setAccessible(true);
        // A hidden badge counts as 0 whatever number it still holds.
        return (boolean) shown.get(badge) ? (int) number.get(badge) : 0;
    }

    @Test
    public void cartShowsLinesAndTheServersCountAndSubtotalOfTheSelection() throws Exception {
        View page = openCart();
        assertEquals(2, ((ListView) page.findViewById(R.id.lst_goods)).getAdapter().getCount());
        assertEquals("¥136.00", text(page, R.id.txt_amount));
        assertEquals("结算(2)", text(page, R.id.txt_settle));
        assertEquals(2, badge());

        tap(row(page, 1).findViewById(R.id.img_check));
        assertEquals(1, line(2).get("Selected").getAsInt());
        assertEquals("¥181.50", text(page, R.id.txt_amount));
        assertEquals("结算(2)", text(page, R.id.txt_settle));

        tap(row(page, 0).findViewById(R.id.img_check));
        tap(row(page, 1).findViewById(R.id.img_check));
        assertEquals(0, line(1).get("Selected").getAsInt());
        assertEquals("¥0.00", text(page, R.id.txt_amount));
        // With nothing selected the total is 0.00, the button shows no count, and the badge is
        // hidden.
        assertEquals("结算", text(page, R.id.txt_settle));
        assertEquals(0, badge());
    }

    @Test
    public void plusAndMinusChangeTheCountAndTheSubtotalFollows() {
        View page = openCart();
        tap(row(page, 0).findViewById(R.id.img_plus));
        assertEquals(3, line(1).get("OrderCount").getAsInt());
        assertEquals("3", text(row(page, 0), R.id.txt_buy_count));
        assertEquals("¥204.00", text(page, R.id.txt_amount));

        tap(row(page, 0).findViewById(R.id.img_minus));
        tap(row(page, 0).findViewById(R.id.img_minus));
        assertEquals(1, line(1).get("OrderCount").getAsInt());
        assertEquals("¥68.00", text(page, R.id.txt_amount));

        // At 1 the minus sends nothing.
        int requests = server.logLines().size();
        tap(row(page, 0).findViewById(R.id.img_minus));
        // The log size does not change, so the minus at quantity 1 sent no request.
        assertEquals(requests, server.logLines().size());
        assertEquals(1, line(1).get("OrderCount").getAsInt());
        assertEquals("1", text(row(page, 0), R.id.txt_buy_count));
    }

    @Test
    public void editDeletesOnlyTheLinesTickedThereAfterTheConfirmDialog() throws Exception {
        View list = openCart();
        // The title's right button switches to the management page, whose list shows the same two
        // lines.
        tap(list.findViewById(R.id.title_right));
        View page = CartManagementFragment.instance.getView();
        assertEquals(2, ((ListView) page.findViewById(R.id.lst_goods)).getAdapter().getCount());

        // Line 1 comes ticked from the server; unticked here, it stays so.
        tap(row(page, 0).findViewById(R.id.img_check));
        tap(page.findViewById(R.id.layout_delete));
        // With nothing ticked, delete shows the please_select_goods toast and no confirm dialog.
        assertEquals(mMain.getString(R.string.please_select_goods), ShadowToast.getTextOfLatestToast());

        tap(row(page, 1).findViewById(R.id.img_check));
        tap(page.findViewById(R.id.layout_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        settle();
        assertNull(line(2));
        assertTrue(line(1) != null);

        // Select all, then none: nothing is ticked.
        tap(page.findViewById(R.id.layout_all_select));
        tap(page.findViewById(R.id.layout_all_select));
        // Resets the toast record, so the check below cannot pass on the earlier toast.
        ShadowToast.reset();
        tap(page.findViewById(R.id.layout_delete));
        assertEquals(mMain.getString(R.string.please_select_goods), ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.layout_all_select));
        tap(page.findViewById(R.id.layout_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        settle();
        // Selecting all and deleting removes every ShopCart record of member 1. The page then
        // shows the empty state and the badge hides.
        assertTrue(server.store.table("ShopCart").stream().noneMatch(l -> l.get("MemberId").getAsInt() == 1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(0, badge());
    }

    @Test
    public void settleTurnsTheSelectedLinesIntoAnOrderAndOpensIt() {
        View page = openCart();
        // Settling starts OrderConfirmActivity with buy-count editing off, and passes the new
        // order's id as an extra.
        tap(page.findViewById(R.id.layout_settle));
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("extra_key_enable_buy_count", true));
        JsonObject order = server.store.byId("Orders", next.getLongExtra("extra_key_order_id", 0));
        assertEquals(1, order.get("OrderState").getAsInt());
        // The order holds only the selected line: count 2, subtotal 68.00 × 2 = 136.00, state 1.
        assertEquals(136.0, order.get("SubTotal").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("Items").get(0).getAsJsonObject().get("OrderCount").getAsInt());
        assertNull(line(1));
        assertTrue(line(2) != null);

        // Nothing selected: the server refuses and says why.
        CartListFragment.instance.refresh();
        settle();
        tap(page.findViewById(R.id.layout_settle));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mMain).getNextStartedActivity());
    }

    @Test
    public void anEmptyCartShowsTheEmptyStateAndSettleDoesNothing() {
        // The cart is emptied before the tab opens, so the first load returns no lines.
        server.store.table("ShopCart").clear();
        View page = openCart();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_cart).getVisibility());
        tap(page.findViewById(R.id.layout_settle));
        // Settle sends no BalanceShopCart request and opens no screen.
        assertTrue(server.logLines().stream().noneMatch(l -> l.contains("BalanceShopCart")));
        assertNull(shadowOf(mMain).getNextStartedActivity());
    }
}
