/*
 * Drives the address screens under Robolectric and checks both the widgets and the Address rows
 * the test server stored. Each test logs a seeded member in, builds a screen, and then alternates
 * taps with waits, because server answers only show once the main looper runs. The helpers read
 * wheel names, list rows and texts, or tap, type and pick for the tests. Assertions read the store
 * through addresses, so they check what was saved and not only what a list shows. Region picks go
 * province, then city, then district, since each pick reloads the wheels below it.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.ui.activity.AddressManagementActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.UploadAddressActivity;

/** Issue 12: managing addresses, adding and editing one with the region wheels. */
public class AddressTest extends ShopTestCase {

    /**
     * Returns the store's Address rows whose memberId equals the given id. The tests index the
     * result by position, so get(0) is taken to be the member's first address.
     */
    private List<JsonObject> addresses(long memberId) {
        return server.store.where("Address", a -> a.get("memberId").getAsLong() == memberId);
    }

    /** Taps the view and lets the main looper run, which also lets ButterKnife take the next tap. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the list's row, as the adapter makes it. */
    private static View row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row on each call, so the view shows
        // the adapter's current data but is not the row on screen. Taps on it still reach whatever
        // listeners the adapter bound for that position.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private void confirmDialog() {
        // Only call this after a tap that opens a dialog; with no dialog shown, getLatestDialog
        // gives null and the lookup fails.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads each wheel item as a DistrictResult, in adapter order. The tests compare the list's
     * toString, such as "[a, b]", so both order and count matter.
     */
    private List<String> names(Activity activity, int wheelId) {
        ListView wheel = (ListView) activity.findViewById(wheelId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            names.add(((DistrictResult) wheel.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Joins the named values of a stored row with single spaces: keys a and b holding 1 and x give
     * "1 x". The trim removes the space left after the last value, and a missing key makes get
     * return null so the call throws.
     */
    private static String fields(JsonObject row, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(row.get(key).getAsString()).append(' ');
        }
        return text.toString().trim();
    }

    private void pick(Activity activity, int wheelId, int position) {
        ListView wheel = (ListView) activity.findViewById(wheelId);
        // Fires the wheel's item click listener as a tap on that row would, passing the position
        // as both the position and the id.
        wheel.performItemClick(null, position, position);
    }

    /**
     * An id of 0 opens the screen for a new address, and a non-zero id opens that stored address
     * for editing, as the tests below show.
     */
    private Activity start(long addressId) {
        return Robolectric.buildActivity(UploadAddressActivity.class,
                new Intent().putExtra("extra_key_address_id", addressId)).setup().get();
    }

    /**
     * Walks from the mine tab into address management for the member with two seeded addresses,
     * then checks the default switch, the edit and add intents, the reload on resume, and delete
     * with confirmation.
     */
    @Test
    public void mineAddressesSetDefaultDeleteEditAndAdd() {
        login("union-vip-001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager page at index 3 holds the my_address entry tapped below.
        main.mContentViewpager.setCurrentItem(3);
        settle();
        click(main.findViewById(R.id.my_address));
        // The tap only records the start request; the next screen is then built by hand from that
        // intent, so it gets exactly the extras the app sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressManagementActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AddressManagementActivity> controller = Robolectric.buildActivity(AddressManagementActivity.class, next).setup();
        AddressManagementActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lst_address);
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Set default: only the chosen address stays default, and the list shows it.
        click(row(list, 1, R.id.layout_default));
        // The store is polled for the new default first; row 0 must then have dropped to 0, which
        // keeps only one address marked as default.
        waitFor(() -> addresses(1).get(1).get("ifdefault").getAsInt() == 1);
        assertEquals(0, addresses(1).get(0).get("ifdefault").getAsInt());
        settle();
        assertEquals(activity.getString(R.string.default_address),
                ((TextView) row(list, 1, R.id.txt_default)).getText().toString());

        // Edit opens the upload screen with the address id; add with 0.
        click(row(list, 0, R.id.layout_edit));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadAddressActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the address with store id 1. Using -1 as the fallback tells a missing
        // extra apart from the 0 that means a new address.
        assertEquals(1L, next.getLongExtra("extra_key_address_id", -1));
        click(activity.findViewById(R.id.layout_add_new_address));
        assertEquals(0L, shadowOf(activity).getNextStartedActivity().getLongExtra("extra_key_address_id", -1));

        // The list is loaded again on return.
        controller.pause();
        addresses(1).get(0).addProperty("memberName", "王小强");
        controller.resume();
        waitFor(() -> ((TextView) row(list, 0, R.id.txt_recipient)).getText().toString().equals("王小强"));

        // Delete asks first.
        click(row(list, 0, R.id.layout_delete));
        confirmDialog();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, addresses(1).size());
        // Row 0 was the address with Id 1, so the one that survives in the store must be Id 2.
        assertEquals(2, addresses(1).get(0).get("Id").getAsLong());
    }

    /**
     * A member with no addresses adds one through the chained province, city and district wheels.
     * The saved row must carry the id and name of all three levels.
     */
    @Test
    public void newAddressFromTheChainedWheels() {
        login("union-member-002");
        Activity activity = start(0);
        // Provinces load the first province's cities, which load the first city's districts.
        waitFor(() -> names(activity, R.id.wv_pop_district).contains("东城区"));
        assertEquals(5, names(activity, R.id.wv_pop_province).size());
        assertEquals("[北京市]", names(activity, R.id.wv_pop_city).toString());

        click(activity.findViewById(R.id.layout_select_district));
        // Position 4 is the last of the five provinces. Picking it replaces the city wheel with
        // that province's two cities and the district wheel with the first city's districts.
        pick(activity, R.id.wv_pop_province, 4);
        waitFor(() -> names(activity, R.id.wv_pop_city).toString().equals("[广州市, 深圳市]")
                && names(activity, R.id.wv_pop_district).contains("天河区"));
        // The city pick is made only after the province pick's loads are done, so the districts
        // checked next are those of the city picked here.
        settle();
        pick(activity, R.id.wv_pop_city, 1);
        waitFor(() -> names(activity, R.id.wv_pop_district).toString().equals("[福田区, 南山区, 宝安区]"));
        pick(activity, R.id.wv_pop_district, 1);
        // OK writes the picked province, city and district names into txt_district, joined with no
        // separator.
        click(activity.findViewById(R.id.btn_pop_ok));
        assertEquals("广东省深圳市南山区", text(activity, R.id.txt_district));
        advance(500);

        type(activity, R.id.ed_recipient, "李娜");
        type(activity, R.id.ed_telephone, "13800000002");
        type(activity, R.id.ed_address_detail, "深南大道100号");
        click(activity.findViewById(R.id.layout_save));
        // Save asks for confirmation first. The screen finishes once the address has been saved,
        // so isFinishing marks the write as done.
        confirmDialog();
        waitFor(activity::isFinishing);

        JsonObject row = addresses(2).get(0);
        // The row must pair each level's id with its name, alongside the detail and the phone, so
        // a wheel whose id and name disagree would fail here.
        assertEquals("440000 广东省 440300 深圳市 440305 南山区 深南大道100号 13800000002", fields(row, "provinceId", "province",
                "cityId", "city", "districtId", "district", "address", "tele"));
        // The member's first address becomes the default.
        assertEquals(1, row.get("ifdefault").getAsInt());
    }

    /**
     * Save reports the first missing field in a fixed order: recipient, then phone, then region
     * and detail together. With every field filled it only opens the confirm dialog, so nothing is
     * stored until that is confirmed.
     */
    @Test
    public void saveChecksEachField() {
        login("union-member-002");
        Activity activity = start(0);
        waitFor(() -> names(activity, R.id.wv_pop_district).contains("东城区"));

        click(activity.findViewById(R.id.layout_save));
        assertEquals(activity.getString(R.string.please_enter_recipient), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_recipient, "李娜");
        click(activity.findViewById(R.id.layout_save));
        assertEquals(activity.getString(R.string.please_enter_contact_number), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_telephone, "13800000002");
        click(activity.findViewById(R.id.layout_save));
        assertEquals(activity.getString(R.string.please_enter_domain_area), ShadowToast.getTextOfLatestToast());

        // With the region but no detail, the same check stops it.
        click(activity.findViewById(R.id.layout_select_district));
        // OK without any pick keeps the wheels' first entries as the region.
        click(activity.findViewById(R.id.btn_pop_ok));
        advance(500);
        // Clearing the toasts means the assertion below can only pass on a toast made by this tap.
        ShadowToast.reset();
        click(activity.findViewById(R.id.layout_save));
        assertEquals(activity.getString(R.string.please_enter_domain_area), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.ed_address_detail, "长安街1号");
        click(activity.findViewById(R.id.layout_save));
        assertEquals(activity.getString(R.string.do_you_want_to_save),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_empty_message)).getText().toString());
        // The dialog was never confirmed, so the member still has no address.
        assertTrue(addresses(2).isEmpty());
    }

    /**
     * Opening address 1 for its owner fills the form and sets the wheels to the saved region.
     * Saving then changes that row in place, so the member still has two addresses.
     */
    @Test
    public void editPrefillsInRegionOrderAndUpdatesInPlace() {
        login("union-vip-001");
        Activity activity = start(1);
        // The recipient filling in marks the address as loaded; a non-zero id also gives the
        // screen the edit title.
        waitFor(() -> text(activity, R.id.ed_recipient).equals("王强"));
        assertEquals("广东省深圳市南山区", text(activity, R.id.txt_district));
        assertEquals(activity.getString(R.string.edit_address), text(activity, R.id.title_center));

        // The wheels open on the saved region, and OK keeps it.
        waitFor(() -> names(activity, R.id.wv_pop_district).contains("南山区"));
        settle();
        assertEquals("[广州市, 深圳市]", names(activity, R.id.wv_pop_city).toString());
        click(activity.findViewById(R.id.layout_select_district));
        // OK with no pick keeps the saved region, which shows the wheels' current positions match
        // it.
        click(activity.findViewById(R.id.btn_pop_ok));
        assertEquals("广东省深圳市南山区", text(activity, R.id.txt_district));
        advance(500);

        type(activity, R.id.ed_address_detail, "科技园路2号");
        click(activity.findViewById(R.id.layout_save));
        confirmDialog();
        waitFor(activity::isFinishing);
        // Two rows mean an update, not an insert. Row 0, the edited address, keeps its region ids
        // and takes the new detail.
        assertEquals(2, addresses(1).size());
        assertEquals("440000 440300 440305 科技园路2号", fields(addresses(1).get(0), "provinceId", "cityId", "districtId", "address"));
    }

    /**
     * Member 2 opening address 1, which belongs to member 1, gets the server's not-found message
     * and the screen closes.
     */
    @Test
    public void anotherMembersAddressIsNotOpened() {
        login("union-member-002");
        Activity activity = start(1);
        waitFor(activity::isFinishing);
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());

        // The same answer after the screen has closed is dropped; the server answers once it has.
        ShadowToast.reset();
        // The lock on the store is held from setup through destroy, so the server's answer can
        // only arrive after the screen is gone. The null toast after settle shows that late answer
        // is ignored.
        synchronized (server.store) {
            Robolectric.buildActivity(UploadAddressActivity.class, new Intent().putExtra("extra_key_address_id", 1L))
                    .setup().pause().stop().destroy();
        }
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
