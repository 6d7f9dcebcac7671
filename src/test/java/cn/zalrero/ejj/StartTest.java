/*
 * Checks start-up with a saved login: the login screen waits out its delay, gets a token from the
 * server, and opens the main screen, whose home goods list then loads 5 rows.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.WXLoginUtil;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;

public class StartTest extends ShopTestCase {

    @Test
    public void savedLoginGetsATokenAndOpensTheHomeGoods() {
        // The union id is saved and then cleared from memory, so only the saved copy can let the
        // start screen log in.
        Global.wx_unionid = "union-vip-001";
        WXLoginUtil.saveWXLoginInfo(RuntimeEnvironment.getApplication());
        Global.wx_unionid = null;

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Moves the looper clock 2 seconds so the start screen's delayed work falls due.
        advance(2000);
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it took off the shadow's queue.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(Global.tokenId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ListView goods = (ListView) main.findViewById(R.id.lst_goods);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 5);
    }
}
