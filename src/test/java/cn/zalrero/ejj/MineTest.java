/*
 * Drives the Mine tab's rows under Robolectric against the server set up by ShopTestCase. Each
 * test logs in the VIP member, turns the main screen's content pager to page 3, taps a row, and
 * builds the activity that the tap started from its recorded intent. Assertions check both the
 * screen (list rows, header text, bitmap size, toasts) and the server side, through its request
 * log and its store. The helpers follow and sharedText take the shadow's next started intent, so
 * each launch has to be read once and in the order the launches happened.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.m7.imkfsdk.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MyCollectionActivity;
import cn.zalrero.ejj.ui.activity.MyConsumeScoreActivity;
import cn.zalrero.ejj.ui.activity.MyShareActivity;
import cn.zalrero.ejj.ui.activity.MyShareScoreActivity;
import cn.zalrero.ejj.ui.activity.MyShareScoreDetailActivity;

/** Issue 13: score history, share score, collection, share poster and customer service from Mine. */
public class MineTest extends ShopTestCase {

    /** Taps the view and lets the main looper run, which also lets ButterKnife take the next tap. */
    private void click(View view) {
        // performClick alone leaves ButterKnife's click guard closed until posted work runs, so
        // idling the main looper is what lets a second click in the same test get through.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Mine tab of the main screen as the VIP member and taps the row. */
    private MainActivity tapMine(int rowId) {
        login("union-vip-001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 of the content pager is the Mine page; settle then waits until the server log
        // stops growing, so the page's loads have finished before the row is looked up.
        main.mContentViewpager.setCurrentItem(3);
        settle();
        click(main.findViewById(rowId));
        return main;
    }

    /** Starts the screen the activity started, checking that it is of the class. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the following launch or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent keeps the extras the started screen reads; setup runs
        // create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private long requests(String path) {
        // The space after the path makes the match exact on the first token, so "api/x" never
        // counts lines of "api/xy"; three score pages give 3.
        return server.logLines().stream().filter(l -> l.startsWith(path + " ")).count();
    }

    /** The text the system share chooser that the activity started offers. */
    private String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser only wraps the real ACTION_SEND intent in EXTRA_INTENT, and the shared URL
        // is that inner intent's EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private String poster() {
        // The poster URL expected for member 1, the id the score tests check as the logged-in VIP
        // member.
        return server.address() + "files/poster.png?member=1";
    }

    @Test
    public void consumeScorePagesUntilTheLastPage() {
        MyConsumeScoreActivity activity = follow(tapMine(R.id.my_consume_score), MyConsumeScoreActivity.class);
        AbsListView list = (AbsListView) activity.findViewById(R.id.lst_score);
        // Waits for at least a full first page of 10 rows before reading any row.
        waitFor(() -> list.getAdapter().getCount() >= 10);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("积分抵扣运费", ((TextView) first.findViewById(R.id.txt_remark)).getText().toString());
        assertEquals("-6", ((TextView) first.findViewById(R.id.txt_score)).getText().toString());
        // Spent scores show with a leading minus and earned ones with a plus, as rows 0 and 1
        // show.
        assertEquals("+500", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_score)).getText().toString());

        // Scrolling to the end loads page 2 (2 rows); page 3 is empty and ends the paging.
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Row 11 is the last of the 12 rows, so reaching it asks for page 3, which comes back
        // empty; jumping to 0 and to 11 again then checks that no fourth request is made once the
        // end was seen, keeping the count at 3.
        list.setSelection(11);
        settle();
        list.setSelection(0);
        list.setSelection(11);
        settle();
        assertEquals(3, requests("api/vip/GetMyScoreList"));
        assertEquals(12, list.getAdapter().getCount());
        // The header shows the member's score, not the number of rows.
        assertEquals(activity.getString(R.string.scoredesc) + " 800" + activity.getString(R.string.score),
                ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void shareNowRecordsTheShareAndSharesItsUrl() {
        MyShareScoreActivity activity = follow(tapMine(R.id.my_share_score), MyShareScoreActivity.class);
        AbsListView list = (AbsListView) activity.findViewById(R.id.lst_score);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The header shows the score total, 800, while this list holds only 2 rows.
        assertEquals(activity.getString(R.string.scoredesc) + " 800" + activity.getString(R.string.score),
                ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());

        // The tap first has the server record the share and only then opens the detail screen, so
        // the test waits for the started intent instead of reading it straight away.
        click(activity.findViewById(R.id.immed_share));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MyShareScoreDetailActivity detail = follow(activity, MyShareScoreDetailActivity.class);
        // The detail screen shows the 10 points this share earned: the stored score goes from 800
        // to 810, and a third share record joins the two the list showed.
        assertEquals("10", ((TextView) detail.findViewById(R.id.txt_count)).getText().toString());
        JsonObject member = server.store.byId("Member", 1);
        assertEquals(810, member.get("Score").getAsInt());
        assertEquals(3, server.store.where("ScoreRecord", r -> r.get("MemberId").getAsLong() == 1 && r.get("Share").getAsInt() == 1).size());

        // The detail screen's share offers the same poster URL as the poster screen.
        click(detail.findViewById(R.id.immed_share));
        assertEquals(poster(), sharedText(detail));
    }

    @Test
    public void collectionShowsCollectedGoodsLatestFirstAndOpensThem() {
        // As AddMemberCollect keeps a goods added from the goods page.
        JsonObject collect = new JsonObject();
        collect.addProperty("MemberId", 1);
        collect.addProperty("GoodsId", 5);
        server.store.insert("MemberCollect", collect);

        // With this one record added, the grid has 3 goods and the newest collection comes first,
        // so row 0 is goods 5.
        MyCollectionActivity activity = follow(tapMine(R.id.my_collection), MyCollectionActivity.class);
        AbsListView grid = (AbsListView) activity.findViewById(R.id.grd_collect);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("瓷砖背胶 5kg", ((TextView) first.findViewById(R.id.txt_goods_name)).getText().toString());

        // The card's tap opens the goods detail, passing the goods id as a string extra.
        click(first.findViewById(R.id.layout_container));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("extra_key_goods_id"));
    }

    @Test
    public void aCollectionPageThatFailedLoadsAtTheNextScroll() {
        // Ten more collections give 12 in all, a full first page of 10 plus 2 on the second.
        for (int i = 0; i < 10; i++) {
            JsonObject collect = new JsonObject();
            collect.addProperty("MemberId", 1);
            collect.addProperty("GoodsId", 3);
            server.store.insert("MemberCollect", collect);
        }
        MyCollectionActivity activity = follow(tapMine(R.id.my_collection), MyCollectionActivity.class);
        serverDown(true);
        AbsListView grid = (AbsListView) activity.findViewById(R.id.grd_collect);
        waitFor(() -> grid.getAdapter().getCount() == 10);
        // This scroll's page request fails at the closed port; the scroll after serverDown(false)
        // has to ask for that page again, taking the count from 10 to 12.
        scrollToEnd(grid);
        serverDown(false);
        scrollToEnd(grid);
        assertEquals(12, grid.getAdapter().getCount());
    }

    @Test
    public void sharePosterShowsThePosterAndSharesIt() {
        MyShareActivity activity = follow(tapMine(R.id.my_share), MyShareActivity.class);
        ImageView poster = (ImageView) activity.findViewById(R.id.img_main);
        // The poster loads asynchronously, so the wait ends only once the ImageView holds a
        // decoded bitmap, here 300 pixels wide.
        waitFor(() -> poster.getDrawable() instanceof BitmapDrawable);
        assertEquals(300, ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());

        click(activity.findViewById(R.id.id_share));
        assertEquals(poster(), sharedText(activity));
    }

    @Test
    public void customServiceOpensTheChatOnlyWithANetwork() {
        MainActivity main = tapMine(R.id.my_custom_service);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it took, since
        // getNextStartedActivity gives each intent only once.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), next[0].getComponent().getClassName());
        // The chat screen receives the peer id as the string "1".
        assertEquals("1", next[0].getStringExtra("PeerId"));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, so the tap has to show the
        // no-network toast and start nothing; settle gives any late work a chance to start
        // something before the null check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(main.findViewById(R.id.my_custom_service));
        assertEquals("当前没有网络连接", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
