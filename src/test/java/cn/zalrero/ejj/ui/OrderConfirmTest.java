/*
 * Exercises order confirmation and payment as the union-vip-001 login against the test server's
 * store. confirm() opens OrderConfirmActivity with an order id and the score flag as extras; each
 * test then taps pay, address or others-pay controls and checks toasts, started intents, the
 * request log and the stored OrderState, AddressId or member Score. WeChat pay is seen only
 * through its GetPayData request and a PayResp built by hand for WXPayEntryActivity, and others
 * pay through OthersPayDialog's polling across advance() calls.
 */
package cn.zalrero.ejj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.ui.activity.AddressManagementActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;
import cn.zalrero.ejj.ui.activity.OrderConfirmActivity;
import cn.zalrero.ejj.ui.activity.UploadAddressActivity;
import cn.zalrero.ejj.ui.fragment.MainFragment;
import cn.zalrero.ejj.ui.fragment.PaySuccessFragment;
import cn.zalrero.ejj.ui.fragment.RecipientAddressListFragment;
import cn.zalrero.ejj.ui.view.OthersPayDialog;
import cn.zalrero.ejj.wxapi.WXPayEntryActivity;

/**
 * Confirming and paying an order (issue 10): goods, sum and recipient, choosing the address,
 * WeChat pay (which can't pay here), points pay and others pay. Seed orders of member 1: 1001 and
 * 1002 score orders (455 and 2290 score; member 1 has 800), 1003 without an address (54.00 after
 * a discount), 1101 pending pay (136.00); addresses 1 (default) and 2.
 */
public class OrderConfirmTest extends ShopTestCase {

    /**
     * Both extras are put on every intent, the score flag included when it is false.
     */
    private OrderConfirmActivity confirm(long orderId, boolean byScore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("extra_key_order_id", orderId).putExtra("extra_key_is_by_score", byScore);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        settle();
        return confirm;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    private int state(long orderId) {
        return server.store.byId("Orders", orderId).get("OrderState").getAsInt();
    }

    /**
     * startsWith is case-sensitive, so the prefix must match the logged path exactly, as the
     * lower-case api/pay does for the others-pay polls.
     */
    private long requests(String path) {
        return server.logLines().stream().filter(l -> l.startsWith(path)).count();
    }

    @Test
    public void confirmShowsTheOrderAndTakesTheDefaultAddress() {
        login("union-vip-001");
        // Opening 1003 writes address 1, the default, onto the order, which the last check reads
        // back from the store.
        OrderConfirmActivity confirm = confirm(1003, false);
        assertEquals(1, ((ListView) confirm.findViewById(R.id.lst_goods)).getAdapter().getCount());
        ListView discounts = (ListView) confirm.findViewById(R.id.lst_discount);
        assertEquals(View.VISIBLE, discounts.getVisibility());
        assertEquals("新人首单立减", text(discounts.getAdapter().getView(0, null, discounts), R.id.txt_discount_text));
        assertEquals("¥54.00", text(confirm, R.id.txt_sum));
        assertEquals("王强", text(confirm, R.id.txt_recipient));
        assertEquals("13800000001", text(confirm, R.id.txt_telephone));
        assertEquals("广东省深圳市南山区科技园路1号3栋501", text(confirm, R.id.txt_address));
        assertEquals(1, server.store.byId("Orders", 1003).get("AddressId").getAsInt());
    }

    @Test
    public void withoutAnAddressTheRecipientIsToChooseAndPayIsRefused() {
        login("union-vip-001");
        // An empty Address table leaves no default to fill in, so the address stays blank, pay is
        // refused with a toast and the order stays in state 1.
        server.store.table("Address").clear();
        OrderConfirmActivity confirm = confirm(1003, false);
        assertEquals("", text(confirm, R.id.txt_address));
        tap(confirm.findViewById(R.id.txt_pay));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state(1003));
    }

    @Test
    public void theChosenAddressIsSetOnTheOrderAndShown() {
        login("union-vip-001");
        OrderConfirmActivity confirm = confirm(1101, false);
        assertEquals("王强", text(confirm, R.id.txt_recipient));
        tap(confirm.findViewById(R.id.layout_address));
        // The address list is read through the fragment's static instance, which is set while the
        // list shows and null once an address is picked.
        View list = RecipientAddressListFragment.instance.getView();
        ListView addresses = (ListView) list.findViewById(R.id.lst_recipient_address);
        assertEquals(2, addresses.getAdapter().getCount());

        tap(list.findViewById(R.id.title_right));
        assertEquals(AddressManagementActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        tap(list.findViewById(R.id.layout_add_new_address));
        Intent add = shadowOf(confirm).getNextStartedActivity();
        assertEquals(UploadAddressActivity.class.getName(), add.getComponent().getClassName());
        // The default -1 makes this check fail when the extra is absent, so the add screen must be
        // opened with an explicit id of 0.
        assertEquals(0, add.getLongExtra("extra_key_address_id", -1));

        // Picking position 1 writes address 2 onto 1101, closes the list and refreshes the
        // recipient and address fields.
        tap(addresses.getAdapter().getView(1, null, addresses));
        assertEquals(2, server.store.byId("Orders", 1101).get("AddressId").getAsInt());
        assertNull(RecipientAddressListFragment.instance);
        assertEquals("王丽", text(confirm, R.id.txt_recipient));
        assertEquals("广东省广州市天河区天河路208号12楼", text(confirm, R.id.txt_address));
    }

    @Test
    public void weChatPayWithoutTheWeChatAppLeavesTheOrderUnpaid() {
        login("union-vip-001");
        OrderConfirmActivity confirm = confirm(1101, false);
        tap(confirm.findViewById(R.id.txt_pay));
        // Pay only logs a GetPayData request carrying 136.0, the order's sum as a double; the
        // screen stays open and the order unpaid.
        assertTrue(server.logLines().stream().anyMatch(l -> l.startsWith("api/Pay/GetPayData") && l.contains("money=136.0")));
        assertFalse(confirm.isFinishing());
        assertEquals(1, state(1101));

        // The same from My orders; an order without an address is refused and opened to confirm.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        settle();
        tap(MyOrdersTest.row(MyOrdersTest.list(orders, 0), 1101).findViewById(R.id.txt_pay));
        // A count of 2 means the My orders pay button sent its own GetPayData request after the
        // one from the confirmation screen.
        assertEquals(2, server.logLines().stream().filter(l -> l.startsWith("api/Pay/GetPayData")).count());
        assertEquals(1, state(1101));
        // Clearing 1003's AddressId makes the list's pay button refuse it and open the
        // confirmation screen for that order instead.
        server.store.byId("Orders", 1003).addProperty("AddressId", 0);
        tap(MyOrdersTest.row(MyOrdersTest.list(orders, 0), 1003).findViewById(R.id.txt_pay));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getLongExtra("extra_key_order_id", 0));
    }

    @Test
    public void wxPayEntrySendsPaidOnlyForAPaidResponse() {
        List<Integer> messages = new ArrayList<>();
        // setPayHandler is static, so this handler stays registered for both entry activities
        // below; it collects each message's what.
        WXPayEntryActivity.setPayHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(resp);
        // Idling the main looper delivers any message already sent to the handler; without it the
        // empty-list check would pass even if one had been posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isEmpty());
        assertEquals(cancelled.getString(R.string.wx_pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The same PayResp is reused with errCode switched to ERR_OK; only this response yields a
        // message, whose what is 20001.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        paid.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
        assertEquals(20001, (int) messages.get(0));
        assertTrue(paid.isFinishing());
    }

    @Test
    public void anUnpaidPointsOrderFromMyOrdersIsPaidWithPoints() {
        login("union-vip-001");
        // MainActivity is built first because the later checks read MainFragment.instance and
        // PaySuccessFragment.mInstance and expect main to start MyOrderActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        settle();
        // Paying 1001, a points order, from tab 0 is refused with a toast, and the confirmation
        // screen opens from the recorded intent instead.
        tap(MyOrdersTest.row(MyOrdersTest.list(orders, 0), 1001).findViewById(R.id.txt_pay));
        assertEquals("积分订单请用积分支付", ShadowToast.getTextOfLatestToast());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("455积分", text(confirm, R.id.txt_sum));
        ListView goods = (ListView) confirm.findViewById(R.id.lst_goods);
        assertEquals("积分", text(goods.getAdapter().getView(0, null, goods), R.id.txt_score));
        assertEquals("可用积分：800", text(confirm, R.id.txt_member_score));
        tap(confirm.findViewById(R.id.txt_pay));
        // 800 - 455 leaves 345 points; the order goes to state 2 and the main pager moves to
        // position 1 once the confirmation closes.
        assertEquals(345, server.store.byId("Member", 1).get("Score").getAsInt());
        assertEquals(2, state(1001));
        assertTrue(confirm.isFinishing());
        assertEquals(1, MainFragment.instance.getPosition());

        tap(PaySuccessFragment.mInstance.getView().findViewById(R.id.txt_order_detail));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsPayIsRefusedWhenTheScoreIsShort() {
        login("union-vip-001");
        OrderConfirmActivity confirm = confirm(1002, true);
        tap(confirm.findViewById(R.id.txt_pay));
        // 2290 needed against 800 held: the toast names both numbers, and neither the score nor
        // the order state changes.
        assertEquals("积分不足，您有800积分，需要2290积分", ShadowToast.getTextOfLatestToast());
        assertEquals(800, server.store.byId("Member", 1).get("Score").getAsInt());
        assertEquals(1, state(1002));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void othersPayPollsAnUnpaidOrderUntilCancelOrTimeout() throws Exception {
        login("union-vip-001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        settle();
        View row = MyOrdersTest.row(MyOrdersTest.list(orders, 0), 1101);
        tap(row.findViewById(R.id.txt_others_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OthersPayDialog && dialog.isShowing());
        assertEquals("136.00", text(dialog.findViewById(R.id.layout_amount), R.id.txt_amount));
        // The baseline is taken before advancing, so the next check proves at least one new poll
        // within 2000 ms while the dialog stays up.
        long polls = requests("api/pay/GetPayOrderState");
        advance(2000);
        settle();
        assertTrue(requests("api/pay/GetPayOrderState") > polls);
        assertTrue(dialog.isShowing());

        tap(dialog.findViewById(R.id.txt_cancel));
        assertFalse(dialog.isShowing());
        polls = requests("api/pay/GetPayOrderState");
        advance(4000);
        settle();
        // After cancel, 4000 ms pass with no new poll.
        assertEquals(polls, requests("api/pay/GetPayOrderState"));

        // At its deadline the dialog gives up and says the order isn't paid yet.
        tap(row.findViewById(R.id.txt_others_pay));
        dialog = ShadowDialog.getLatestDialog();
        // Reflection on the private mTimeout field puts the deadline at new Date(0), a time
        // already past, so the next poll gives up; renaming that field makes this fail with
        // NoSuchFieldException.
        Field deadline = OthersPayDialog.class.getDeclaredField("mTimeout");
        deadline.setAccessible(true);
        deadline.set(dialog, new Date(0));
        advance(2000);
        settle();
        assertFalse(dialog.isShowing());
        // The error dialog is the newest one, and the order is still in state 1.
        assertEquals(orders.getString(R.string.others_pay_error), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_empty_message));
        assertEquals(1, state(1101));
    }
}
