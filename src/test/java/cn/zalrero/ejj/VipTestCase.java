package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.fragment.VIPFragment;

/** Helpers of the VIP tests (issues 16 and 17): the VIP tab, screens it opens, texts and rows. */
public abstract class VipTestCase extends ShopTestCase {

    /** The VIP tab's view, set by vipTab. */
    View vip;

    /** The main screen of the member, turned to the VIP tab, once the tab has loaded. */
    MainActivity vipTab(String unionId) {
        login(unionId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vpage_home)).setCurrentItem(2);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last VIPFragment found and leaves vip unchanged when there is
            // none.
            vip = fragment instanceof VIPFragment ? fragment.getView() : vip;
        }
        // Either panel showing means the member's VIP state has loaded.
        waitFor(() -> vip.findViewById(R.id.yes_vip).isShown() || vip.findViewById(R.id.no_vip).isShown());
        settle();
        return main;
    }

    /** Taps the view and starts the screen it asked for, which must be of the given class. */
    static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        // There is no looper idle here, so a second tap before one is run is dropped by
        // ButterKnife.
        view.performClick();
        Intent next = started(from, type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static Intent started(Activity from, Class<?> type) {
        // Takes the intent off the queue; it fails with a NullPointerException when nothing was
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The message of the dialog shown last. */
    static String dialogText() {
        // Reads only the latest dialog; its message sits in txt_empty_message.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_empty_message);
    }

    /** The row of an adapter view at the position, as its adapter makes it. */
    static View row(AdapterView<?> list, int position) {
        // Each call builds a new row with no view to reuse, so it is not the list's own child;
        // taps on it run the adapter's listeners.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }
}
