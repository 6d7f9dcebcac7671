/*
 * Drives the My orders screen against the test server as the union-vip-001 login. Each test finds
 * an order's row through the pager fragment of a tab, taps one of its buttons, and then checks
 * both the server store's OrderState and which tab's list still holds the order. The list and row
 * helpers are also used by OrderConfirmTest. Every action is followed by settle() before anything
 * is read.
 */
package cn.zalrero.ejj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.http.model.OrderResult;
import cn.zalrero.ejj.ui.activity.CargoStreamDetailActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MyCustomServiceActivity;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;
import cn.zalrero.ejj.ui.activity.SubmitEvalActivity;

/**
 * My orders (issue 11): the lists by state with their buttons, cancel, confirm receipt, shipment,
 * evaluation and after-sale. Seed orders of member 1: 1101 pending pay … 1105 completed.
 */
public class MyOrdersTest extends ShopTestCase {

    /**
     * Index i is the seed order expected on tab i; the first test checks that tab i holds
     * ORDER_OF_TAB[i] and none of the other four.
     */
    private static final long[] ORDER_OF_TAB = {1101, 1102, 1103, 1104, 1105};

    /**
     * Each BUTTONS_OF_TAB string has one character per button here, in this order, with '1'
     * meaning visible; tab 2's "0001100", for example, shows only cargo stream and confirm
     * receive.
     */
    private static final int[] BUTTONS = {R.id.txt_cancel_order, R.id.txt_others_pay, R.id.txt_pay,
            R.id.txt_cargo_stream, R.id.txt_confirm_receive, R.id.txt_eval, R.id.txt_apply_after_sale};

    /** Which of BUTTONS each tab's rows show. */
    private static final String[] BUTTONS_OF_TAB = {"1110000", "0000000", "0001100", "0001010", "0000001"};

    /**
     * Returns with tab 0 showing; a test that needs another tab calls showTab first, because
     * list() only finds a page the pager has created.
     */
    private MyOrderActivity open() {
        login("union-vip-001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        settle();
        return orders;
    }

    private void showTab(MyOrderActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.vpg_detail)).setCurrentItem(tab);
        settle();
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    /**
     * Clicks txt_confirm in whichever dialog was shown last, so it must directly follow the tap
     * that opened the confirmation.
     */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        settle();
    }

    /**
     * Reads the state from the server store, not the screen; the tests expect 0 after cancelling,
     * 4 after confirming receipt and 5 after evaluating.
     */
    private int state(long orderId) {
        return server.store.byId("Orders", orderId).get("OrderState").getAsInt();
    }

    /** The order list of a tab. */
    static ListView list(MyOrderActivity orders, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's view id and
        // position; for a page not yet created the lookup is null and the next line throws.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpg_detail + ":" + tab);
        return (ListView) page.getView().findViewById(R.id.lst_order);
    }

    /** The order's row in the list, or null when the list doesn't have it. */
    static View row(ListView list, long orderId) {
        // Matches on each item's OrderResult id, so the order is found wherever it sits in the
        // list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OrderResult) list.getAdapter().getItem(i)).getId() == orderId) {
                // Binds the row through the adapter itself, reusing the list's child at the same
                // index when there is one, so clicks on the returned view go through the adapter's
                // binding for that order.
                return list.getAdapter().getView(i, list.getChildAt(i), list);
            }
        }
        return null;
    }

    @Test
    public void mineOpensMyOrdersWithATabPerStateAndItsButtons() {
        // Selecting tab 3 brings up the page with my_order; the orders activity is then built from
        // the recorded intent so it gets whatever extras the main screen sent.
        login("union-vip-001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        settle();
        tap(main.findViewById(R.id.my_order));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        settle();
        assertEquals("瓷砖胶", ((TextView) row(list(orders, 0), 1101).findViewById(R.id.txt_desc)).getText().toString());
        assertEquals("2", ((TextView) row(list(orders, 0), 1101).findViewById(R.id.txt_total_count)).getText().toString());

        // For each tab: show it, check it holds only its own seed order, then compare every
        // button's visibility with that tab's string; tab 1 also has its whole button group gone.
        for (int tab = 0; tab < ORDER_OF_TAB.length; tab++) {
            showTab(orders, tab);
            for (int other = 0; other < ORDER_OF_TAB.length; other++) {
                assertEquals(tab == other, row(list(orders, tab), ORDER_OF_TAB[other]) != null);
            }
            View row = row(list(orders, tab), ORDER_OF_TAB[tab]);
            assertEquals(tab == 1 ? View.GONE : View.VISIBLE, row.findViewById(R.id.layout_button_group).getVisibility());
            for (int b = 0; b < BUTTONS.length; b++) {
                assertEquals("tab " + tab + " button " + b, BUTTONS_OF_TAB[tab].charAt(b) == '1',
                        row.findViewById(BUTTONS[b]).getVisibility() == View.VISIBLE);
            }
        }
        // After-sale of a completed order goes to customer service.
        tap(row(list(orders, 4), 1105).findViewById(R.id.txt_apply_after_sale));
        assertEquals(MyCustomServiceActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheList() {
        MyOrderActivity orders = open();
        // 1101 sits on tab 0, whose rows carry a cancel button; the dialog's message is checked
        // before it is confirmed.
        tap(row(list(orders, 0), 1101).findViewById(R.id.txt_cancel_order));
        assertEquals(orders.getString(R.string.do_you_want_to_cancel_order),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_empty_message)).getText().toString());
        confirmDialog();
        // The row leaves tab 0 without any tab switch or reload by the test.
        assertEquals(0, state(1101));
        assertNull(row(list(orders, 0), 1101));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToPendingEvaluation() {
        MyOrderActivity orders = open();
        showTab(orders, 2);
        tap(row(list(orders, 2), 1103).findViewById(R.id.txt_confirm_receive));
        confirmDialog();
        assertEquals(4, state(1103));
        assertNull(row(list(orders, 2), 1103));
        showTab(orders, 3);
        assertNotNull(row(list(orders, 3), 1103));
    }

    @Test
    public void cargoStreamShowsTheOrdersShipment() {
        MyOrderActivity orders = open();
        showTab(orders, 2);
        tap(row(list(orders, 2), 1103).findViewById(R.id.txt_cargo_stream));
        // The cargo stream button hands the order id and the goods image URL to the shipment
        // screen as extras.
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(1103, next.getLongExtra("extra_key_order_id", 0));
        assertTrue(next.getStringExtra("extra_key_goods_image_url").endsWith("/files/goods2.png"));
        CargoStreamDetailActivity cargo = Robolectric.buildActivity(CargoStreamDetailActivity.class, next).setup().get();
        settle();
        assertEquals("物流公司：顺丰速运", ((TextView) cargo.findViewById(R.id.txt_company)).getText().toString());
        assertEquals("运单编号：SF1234567890123", ((TextView) cargo.findViewById(R.id.txt_exp_no)).getText().toString());
        ListView timeline = (ListView) cargo.findViewById(R.id.lst_exp);
        // Three timeline entries for 1103's shipment; position 0 is bound straight from the
        // adapter rather than read from laid-out children.
        assertEquals(3, timeline.getAdapter().getCount());
        View newest = timeline.getAdapter().getView(0, null, timeline);
        assertEquals("11-17", ((TextView) newest.findViewById(R.id.txt_date)).getText().toString());

        // An order not yet shipped has no shipment.
        Robolectric.buildActivity(CargoStreamDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CargoStreamDetailActivity.class).putExtra("extra_key_order_id", 1102L)).setup();
        settle();
        // 1102 is tab 1's order, whose row shows no buttons; opening the shipment screen for it
        // directly only raises a toast.
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluatingCompletesTheOrderAndEvaluatesItsGoods() {
        MyOrderActivity orders = open();
        showTab(orders, 3);
        tap(row(list(orders, 3), 1104).findViewById(R.id.txt_eval));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(SubmitEvalActivity.class.getName(), next.getComponent().getClassName());
        SubmitEvalActivity eval = Robolectric.buildActivity(SubmitEvalActivity.class, next).setup().get();
        // Tapping the average rating is what makes the stored evaluation carry EvalId 2, as
        // checked below.
        tap(eval.findViewById(R.id.layout_eval_average));
        ((EditText) eval.findViewById(R.id.ed_eval)).setText("粘得牢，就是干得慢");
        tap(eval.findViewById(R.id.layout_submit));

        assertTrue(eval.isFinishing());
        assertEquals(5, state(1104));
        // The evaluation row is found by OrderId and must carry the order's goods, the chosen
        // rating and the text as typed.
        JsonObject goodsEval = server.store.find("GoodsEval", "OrderId", 1104);
        assertEquals(7, goodsEval.get("GoodsId").getAsInt());
        assertEquals(2, goodsEval.get("EvalId").getAsInt());
        assertEquals("粘得牢，就是干得慢", goodsEval.get("EvalString").getAsString());
        // The same activity is checked again: 1104 leaves tab 3 and appears on tab 4 once that tab
        // is shown.
        assertNull(row(list(orders, 3), 1104));
        showTab(orders, 4);
        assertNotNull(row(list(orders, 4), 1104));
    }
}
