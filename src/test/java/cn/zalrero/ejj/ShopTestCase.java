package cn.zalrero.ejj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.api.HttpApi;
import shopserver.ShopServer;

/**
 * Base of the tests that run the app against the stand-in shop server: a fresh server with the
 * seed data for each test, the app pointed at it, and helpers to wait for the replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    protected ShopServer server;
    private NetworkInfo network;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops a click that follows another before the main looper ran; a click
        // left so by an earlier test must not swallow this test's first one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = ShopServer.start();
        // The property must be set before HttpApi.initialize, which picks up the base URL;
        // serverDown relies on the same order.
        System.setProperty("ejj.base_url", server.baseUrl());
        HttpApi.initialize();
        // Global is static and outlives a test, so every test starts logged out.
        Global.tokenId = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the member with this WeChat union id in, as the token call would. */
    protected JsonObject login(String unionId) {
        JsonObject member = server.store.find("Member", "UnionId", unionId);
        Global.tokenId = server.issueToken(member);
        Global.wx_unionid = unionId;
        return member;
    }

    /** Takes the device's network away, or gives it back. */
    protected void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline remembers the current network so going online restores it. Calling
        // online(true) first restores null and leaves the device offline.
        network = on ? network : manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    /** Points the app at a closed port, where its requests fail as on a lost connection, or back. */
    protected void serverDown(boolean down) {
        // Port 1 on the loopback refuses connections, so requests fail at once.
        System.setProperty("ejj.base_url", down ? "http://127.0.0.1:1/api/" : server.baseUrl());
        HttpApi.initialize();
    }

    /** Scrolls the list to its top and then to its last row, as a user reaching its end again. */
    protected void scrollToEnd(AbsListView list) {
        list.setSelection(0);
        // On an empty list this selects -1.
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: replies come on other threads, so the loop polls and
        // sleeps rather than advancing the looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the server has had no request for a while. */
    protected void settle() {
        // -1 makes the first read count as a change. The method returns only after 600 ms without
        // a new log line, and each new request restarts that wait.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 600) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.logLines().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due, such as delayed posts. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
