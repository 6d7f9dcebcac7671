/*
 * Drives the after-sale work-order screens under Robolectric and checks two things: what the
 * screens show, and the records the test server keeps in server.store. The helpers click a view
 * and idle the main looper, build a list row for a given position, open the screen another screen
 * started, and count server log lines by request path. Each test logs in member union-vip-001. It
 * then steps from list to detail, from list through the category picker to the editor, or from
 * detail to the reply editor, and checks the stored WorkOrder and WorkOrderEntry records after
 * each submit. Tests that open the editor directly set the static
 * EditWorkOrderActivity.mCategoryInfo to null first, because that field is shared between screens.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import cn.zalrero.ejj.ui.activity.EditWorkOrderActivity;
import cn.zalrero.ejj.ui.activity.MyCustomServiceActivity;
import cn.zalrero.ejj.ui.activity.SelectWorkOrderActivity;
import cn.zalrero.ejj.ui.activity.WorkOrderDetailActivity;

/** Issue 14: after-sale work orders: list and view, create with a photo, reply, close. */
public class WorkOrderTest extends ShopTestCase {

    /**
     * JUnit gives each test a new directory for the picked photo file and deletes it when the test
     * ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps the view and lets the main looper run, which also lets ButterKnife take the next tap. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the row, as the list's adapter makes it. */
    private static View row(Activity activity, int listId, int position, int id) {
        AbsListView list = (AbsListView) activity.findViewById(listId);
        // A null convertView makes the adapter inflate a new row bound to that position, not the
        // row the list happens to have laid out. The row lives outside the list, so a click on it
        // runs only the listeners the adapter attached.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static int count(Activity activity, int listId) {
        AbsListView list = (AbsListView) activity.findViewById(listId);
        // A list whose adapter is not set yet counts as empty, so waitFor conditions can be tested
        // before the first response has filled the list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent the screen started last, then removes it from the shadow. The class
        // check fails at once if a different screen was opened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The same intent, with its extras, builds the next activity, and setup() runs it through
        // create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private List<JsonObject> entries(long orderId) {
        // Matches entries by their WorkOrderId field, read as a long, against the order id.
        return server.store.where("WorkOrderEntry", e -> e.get("WorkOrderId").getAsLong() == orderId);
    }

    private long requests(String path) {
        // The trailing space makes the path match exactly, so a longer path that begins with the
        // same text is not counted.
        return server.logLines().stream().filter(l -> l.startsWith(path + " ")).count();
    }

    private WorkOrderDetailActivity detail(long orderId) {
        WorkOrderDetailActivity activity = Robolectric.buildActivity(WorkOrderDetailActivity.class,
                new Intent().putExtra("extra_key_order_id", orderId)).setup().get();
        // Waits until the list shows one row per stored entry of that order, e.g. three rows for
        // order 2 after the reply test adds one.
        waitFor(() -> count(activity, R.id.lst_orders) == entries(orderId).size());
        return activity;
    }

    @Test
    public void listsPendingAndCompletedAndShowsEntriesOldestFirstWithPhotos() {
        login("union-vip-001");
        MyCustomServiceActivity list = Robolectric.buildActivity(MyCustomServiceActivity.class).setup().get();
        // The member starts with one pending order, shown on the list's default tab.
        waitFor(() -> count(list, R.id.lst_workorder) == 1);
        assertEquals("瓷砖胶开封后结块，没法使用", text(row(list, R.id.lst_workorder, 0, R.id.child_name)));
        click(list.findViewById(R.id.txt_completed));
        // The row count stays 1 across the tab switch, so the wait also checks the text. Otherwise
        // the old pending row could satisfy it.
        waitFor(() -> count(list, R.id.lst_workorder) == 1 && text(row(list, R.id.lst_workorder, 0, R.id.child_name)).startsWith("订单显示已签收"));
        click(list.findViewById(R.id.txt_pending));
        waitFor(() -> count(list, R.id.lst_workorder) == 1 && text(row(list, R.id.lst_workorder, 0, R.id.child_name)).startsWith("瓷砖胶"));

        click(row(list, R.id.lst_workorder, 0, R.id.layout_container));
        WorkOrderDetailActivity detail = follow(list, WorkOrderDetailActivity.class);
        // Entries run oldest first. The customer's entry comes first, with one photo slot used.
        // The service reply comes second, with no photo.
        waitFor(() -> count(detail, R.id.lst_orders) == 2);
        assertEquals("王强", text(row(detail, R.id.lst_orders, 0, R.id.child_name)));
        assertEquals(View.VISIBLE, row(detail, R.id.lst_orders, 0, R.id.img_photo1).getVisibility());
        assertEquals(View.GONE, row(detail, R.id.lst_orders, 0, R.id.img_photo2).getVisibility());
        assertEquals("客服小易", text(row(detail, R.id.lst_orders, 1, R.id.child_name)));
        assertEquals(View.GONE, row(detail, R.id.lst_orders, 1, R.id.img_photo1).getVisibility());
    }

    @Test
    public void newWorkOrderWithItsCategoryAndAnUploadedPhoto() throws Exception {
        login("union-vip-001");
        MyCustomServiceActivity list = Robolectric.buildActivity(MyCustomServiceActivity.class).setup().get();
        // From the list, the button opens the picker in non-popup mode, so confirming there goes
        // on to the editor.
        click(list.findViewById(R.id.id_buy));
        assertFalse(SelectWorkOrderActivity.mbIsPopup);
        SelectWorkOrderActivity select = follow(list, SelectWorkOrderActivity.class);
        // The first category's sub-categories load at once; another category loads its own.
        waitFor(() -> count(select, R.id.grd_category) == 3 && count(select, R.id.grd_sub_category) == 3);
        // Tapping the second category replaces the three sub-categories with that category's two.
        click(row(select, R.id.grd_category, 1, R.id.layout_container));
        waitFor(() -> count(select, R.id.grd_sub_category) == 2);
        click(row(select, R.id.grd_sub_category, 1, R.id.layout_container));
        // Not in popup mode, confirm closes the picker and starts the editor with the chosen
        // sub-category.
        click(select.findViewById(R.id.txt_confirm));
        assertTrue(select.isFinishing());
        EditWorkOrderActivity editor = follow(select, EditWorkOrderActivity.class);
        assertEquals("包装破损", text(editor.findViewById(R.id.txt_category)));

        // A photo picked from the gallery is uploaded at once.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        File file = folder.newFile("box.png");
        Files.write(file.toPath(), png);
        click(editor.findViewById(R.id.img_photo1));
        // Tapping the empty photo slot asks for an ACTION_GET_CONTENT result. Feeding back the
        // temp file's URI behaves like a gallery pick.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Exactly one upload request is expected, sent as soon as the pick comes back and before
        // the order is submitted.
        waitFor(() -> requests("api/Upload/Post_File") == 1);
        settle();

        ((EditText) editor.findViewById(R.id.edt_content)).setText("外箱破了，两桶漏了");
        click(editor.findViewById(R.id.id_buy));
        waitFor(editor::isFinishing);
        // The submitted order is read back as WorkOrder 4, and the id of the tapped sub-category
        // is stored on it.
        JsonObject order = server.store.byId("WorkOrder", 4);
        assertEquals(202, order.get("WorkOrderCategoryId").getAsInt());
        String url = entries(4).get(0).getAsJsonArray("UrlList").get(0).getAsJsonObject().get("Url").getAsString();
        assertTrue(url, url.startsWith(server.address() + "files/_workOrder"));
        // Downloading the stored URL must return the exact bytes written to the temp file. This
        // shows the upload kept the file whole.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }

        // Tapping the pending tab reloads the list. The new order shows first, next to the seeded
        // pending one.
        click(list.findViewById(R.id.txt_pending));
        waitFor(() -> count(list, R.id.lst_workorder) == 2);
        assertEquals("外箱破了，两桶漏了", text(row(list, R.id.lst_workorder, 0, R.id.child_name)));
    }

    @Test
    public void editorTakesTheCategoryFromThePopupAndNeedsOne() {
        login("union-vip-001");
        // Clears any category left in the static field by an earlier screen, so the editor starts
        // with none.
        EditWorkOrderActivity.mCategoryInfo = null;
        ActivityController<EditWorkOrderActivity> controller = Robolectric.buildActivity(EditWorkOrderActivity.class).setup();
        EditWorkOrderActivity editor = controller.get();
        ((EditText) editor.findViewById(R.id.edt_content)).setText("少了一桶");
        click(editor.findViewById(R.id.id_buy));
        settle();
        // Without a category the editor sends no add request and stays open, whatever the text.
        assertEquals(0, requests("api/WorkOrder/App_AddWorkOrder"));
        assertFalse(editor.isFinishing());

        // Opened from the editor, the picker is in popup mode.
        click(editor.findViewById(R.id.ll_category));
        assertTrue(SelectWorkOrderActivity.mbIsPopup);
        SelectWorkOrderActivity select = follow(editor, SelectWorkOrderActivity.class);
        waitFor(() -> count(select, R.id.grd_sub_category) == 3);
        click(row(select, R.id.grd_sub_category, 2, R.id.layout_container));
        click(select.findViewById(R.id.txt_confirm));
        assertTrue(select.isFinishing());
        // In popup mode, confirm only closes the picker and starts nothing.
        assertNull(shadowOf(select).getNextStartedActivity());
        // The category label is checked only after the editor has gone through pause and resume,
        // as when the picker closes over it.
        controller.pause().resume();
        assertEquals("少件漏发", text(editor.findViewById(R.id.txt_category)));

        // The server wants a text.
        ((EditText) editor.findViewById(R.id.edt_content)).setText("");
        click(editor.findViewById(R.id.id_buy));
        waitFor(() -> "请填写问题描述".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit adds no record. The table still holds its three seeded work orders.
        assertEquals(3, server.store.table("WorkOrder").size());
    }

    @Test
    public void replyGoesToTheWorkOrderItAnswers() {
        login("union-vip-001");
        // A reply must not depend on a category, so the shared field is cleared first.
        EditWorkOrderActivity.mCategoryInfo = null;
        WorkOrderDetailActivity detail = detail(2);
        click(detail.findViewById(R.id.cont_message));
        assertTrue(detail.isFinishing());
        EditWorkOrderActivity editor = follow(detail, EditWorkOrderActivity.class);
        // In reply mode the category row is hidden and the title shows the cont_message string.
        assertEquals(View.GONE, editor.findViewById(R.id.ll_category).getVisibility());
        assertEquals(editor.getString(R.string.cont_message), text(editor.findViewById(R.id.txt_title)));

        ((EditText) editor.findViewById(R.id.edt_content)).setText("批次号是20240501");
        click(editor.findViewById(R.id.id_buy));
        waitFor(editor::isFinishing);
        // The reply is stored as a third entry of order 2, not as a new order.
        assertEquals(3, entries(2).size());

        WorkOrderDetailActivity again = detail(2);
        // After reopening, the reply is the newest entry and shows last, at position 2, under the
        // member's name.
        assertEquals("批次号是20240501", text(row(again, R.id.lst_orders, 2, R.id.txt_desc)));
        assertEquals("王强", text(row(again, R.id.lst_orders, 2, R.id.child_name)));
    }

    @Test
    public void closeWorkOrderClosesTheScreen() {
        login("union-vip-001");
        WorkOrderDetailActivity detail = detail(1);
        // Closing the order finishes the detail screen. The test checks nothing on the server.
        click(detail.findViewById(R.id.close_workorder));
        assertTrue(detail.isFinishing());
    }
}
