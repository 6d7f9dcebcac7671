/*
 * Unit checks for the global helpers under Robolectric. They cover number formatting and lenient
 * parsing with defaults, formatting a parsed date, the WXLoginUtil values that move between
 * storage and Global's static fields, and NetworkUtil's offline dialog. The login check clears the
 * static fields between saving and loading, so the values can only come back from storage.
 */
package cn.zalrero.ejj.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import cn.zalrero.ejj.R;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void numberUtilParsesAndFallsBackToDefaults() {
        // With no pattern, format gives two decimals: 12.5 becomes "12.50".
        assertEquals("12.50", NumberUtil.format(12.5));
        assertEquals("3.00", NumberUtil.format(3, "0.00"));
        assertEquals(750, NumberUtil.strToInt(" 750"));
        // A leading space still parses, but "750*300" is not a number and gives the default 0.
        assertEquals(0, NumberUtil.strToInt("750*300"));
        // The two-argument form returns its own default, here -1, for null text.
        assertEquals(-1, NumberUtil.strToInt(null, -1));
        assertEquals(8L, NumberUtil.strToLong("8"));
        assertEquals(0L, NumberUtil.strToLong(null));
        assertEquals(1.5, NumberUtil.strToDouble("1.5"), 0);
        assertEquals(0, NumberUtil.strToDouble("abc"), 0);
    }

    @Test
    public void dateUtilRoundTripsAndGivesNullForBadText() {
        Date date = DateUtil.parseDate("2026-12-01 08:05:09", "yyyy-MM-dd HH:mm:ss");
        // A parsed date formats again under any pattern. The one-argument formatDate gives the
        // yyyy-MM-dd form.
        assertEquals("12-01", DateUtil.formatDate(date, "MM-dd"));
        assertEquals("08:05", DateUtil.formatDate(date, "HH:mm"));
        assertEquals("2026-12-01", DateUtil.formatDate(date));
        // Text that does not fit the pattern gives null instead of throwing.
        assertNull(DateUtil.parseDate("yesterday", "yyyy-MM-dd"));
    }

    @Test
    public void wxLoginIsSavedRestoredAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(WXLoginUtil.isWXLogin(context));
        Global.wx_unionid = "union-1";
        Global.wx_openid = "open-1";
        Global.wx_nickName = "阿明";
        Global.wx_headingUrl = "http://img/1.png";
        WXLoginUtil.saveWXLoginInfo(context);

        // Clears every field after saving, so the load below must restore them from storage.
        Global.wx_unionid = Global.wx_openid = Global.wx_nickName = Global.wx_headingUrl = null;
        assertTrue(WXLoginUtil.isWXLogin(context));
        WXLoginUtil.loadWXInfo(context);
        assertEquals("union-1", Global.wx_unionid);
        assertEquals("open-1", Global.wx_openid);
        assertEquals("阿明", Global.wx_nickName);
        assertEquals("http://img/1.png", Global.wx_headingUrl);

        // Logging out removes the saved login, so the check reports false again.
        WXLoginUtil.setWXLogout(context);
        assertFalse(WXLoginUtil.isWXLogin(context));
    }

    @Test
    public void offlineShowsTheNetworkErrorDialogWhoseButtonCallsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] called = {false};
        // With Robolectric's default connectivity the device reports a network, so no dialog is
        // shown.
        assertTrue(NetworkUtil.isNetworkAvailable(activity));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);

        // The overload with a listener returns false and shows the error dialog. Its confirm
        // button calls the listener and dismisses the dialog.
        assertFalse(NetworkUtil.isNetworkAvailable(activity, () -> called[0] = true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_confirm).performClick();
        assertTrue(called[0]);
        assertFalse(dialog.isShowing());
    }
}
