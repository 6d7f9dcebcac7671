/*
 * Tests the home tab and the screens it opens, for the VIP member whose home goods the test server
 * serves in pages. home logs in, builds the main screen and waits for the first page of five
 * goods. Taps only record the next started activity, which started removes and checks by class, so
 * each tap needs exactly one such check. calls counts a path's requests in the server log, which
 * is how the tests show that paging and reloads make no extra requests. The web view, article and
 * message tests build their screens directly.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.activity.ArticleActivity;
import cn.zalrero.ejj.ui.activity.BuyPointsActivity;
import cn.zalrero.ejj.ui.activity.FlashSaleActivity;
import cn.zalrero.ejj.ui.activity.GlueShopActivity;
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;
import cn.zalrero.ejj.ui.activity.LookConstructionActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MaterialActivity;
import cn.zalrero.ejj.ui.activity.NotificationActivity;
import cn.zalrero.ejj.ui.activity.RenovateRequestActivity;
import cn.zalrero.ejj.ui.activity.SearchActivity;
import cn.zalrero.ejj.ui.activity.WebViewActivity;
import cn.zalrero.ejj.ui.fragment.MainFragment;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.CustomSliderLayout;

public class HomeTest extends ShopTestCase {

    /** The main screen of the VIP member, once the home goods of page 1 show. */
    private MainActivity home() {
        login("union-vip-001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView goods = (ListView) main.findViewById(R.id.lst_goods);
        // Five goods make up the first page; later pages are appended to the same adapter.
        waitFor(() -> goods.getAdapter().getCount() == 5);
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns. Checking twice for one tap therefore
     * fails on null, and a start left unchecked would be seen by the next call.
     */
    private Intent started(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A down and an up at the same time and point, 100 by 50 inside the slider, make a tap with no
     * movement, which the slider takes as a click on its current banner. Each event goes back to
     * the pool once it has been dispatched.
     */
    private void tap(CustomSliderLayout slider) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 100, 50, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private long calls(String path) {
        // Matching the path plus a space keeps a longer path that merely starts with this one from
        // being counted.
        return server.logLines().stream().filter(l -> l.startsWith(path + " ")).count();
    }

    @Test
    public void homeShowsBannersNoticesAndGoodsThatOpenTheirScreens() {
        MainActivity main = home();
        CustomSliderLayout slider = (CustomSliderLayout) main.findViewById(R.id.slider);
        // Passing false moves the slider without animation, so the tap lands on that banner at
        // once.
        slider.setCurrentPosition(0, false);
        tap(slider);
        Intent banner = started(main, WebViewActivity.class);
        assertEquals("https://shop.example/activity/1", banner.getStringExtra("extra_key_url"));
        // The second banner has no address.
        slider.setCurrentPosition(1, false);
        tap(slider);
        // A null intent shows that a banner with no address ignores the tap rather than opening an
        // empty page.
        assertNull(shadowOf(main).getNextStartedActivity());

        ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.vw_message);
        assertEquals(2, notices.getChildCount());
        notices.performClick();
        // The article id sent is the index of the notice on display plus one, so notice 0 opens
        // article 1.
        assertEquals(notices.getDisplayedChild() + 1, started(main, ArticleActivity.class).getLongExtra("extra_key_article_id", 0));

        ListView goods = (ListView) main.findViewById(R.id.lst_goods);
        // getChildAt(0) is the first laid-out row; its purchase area opens the detail of goods 1,
        // whose id is passed as a string.
        goods.getChildAt(0).findViewById(R.id.layout_purchase).performClick();
        assertEquals("1", started(main, GoodsDetailActivity.class).getStringExtra("extra_key_goods_id"));

        // buttons and screens are paired by index, so the two arrays must keep the same order and
        // length.
        int[] buttons = {R.id.img_notification, R.id.txt_search, R.id.layout_e_glue_domain, R.id.layout_limited_goods,
                R.id.layout_look_construction, R.id.layout_renovate_request, R.id.layout_purchase_point,
                R.id.layout_e_building_materials};
        Class<?>[] screens = {NotificationActivity.class, SearchActivity.class, GlueShopActivity.class, FlashSaleActivity.class,
                LookConstructionActivity.class, RenovateRequestActivity.class, BuyPointsActivity.class, MaterialActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            started(main, screens[i]);
            // As in the address tests' click, the looper has to run before the next tap is
            // accepted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scrollingToTheEndAppendsPagesWhilePagesRemain() {
        MainActivity main = home();
        CustomScrollView scroll = (CustomScrollView) main.findViewById(R.id.scrContainer);
        ListView goods = (ListView) main.findViewById(R.id.lst_goods);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> goods.getAdapter().getCount() == 7);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            ids.add(((GoodsResult) goods.getAdapter().getItem(i)).getId());
        }
        assertEquals(7, ids.size());

        // Both pages are shown, so the end asks for no more.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertEquals(2, calls("api/mall/GetHome"));
    }

    @Test
    public void theHomeMadeAgainAfterAFarTabShowsItsFirstPageOnce() {
        MainActivity main = home();
        CustomScrollView scroll = (CustomScrollView) main.findViewById(R.id.scrContainer);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> ((ListView) main.findViewById(R.id.lst_goods)).getAdapter().getCount() == 7);
        // The mine tab is far enough for the home's view to go.
        main.mContentViewpager.setCurrentItem(3, false);
        settle();
        main.mContentViewpager.setCurrentItem(0, false);
        settle();
        assertEquals(5, ((ListView) MainFragment.instance.getView().findViewById(R.id.lst_goods)).getAdapter().getCount());
    }

    @Test
    public void beginnerGuideOpensItsTextOrItsPage() {
        MainActivity main = home();
        main.findViewById(R.id.layout_beginner_onload).performClick();
        // Each tap makes one GetHelper call, so the counts of 1 and then 2 show that nothing is
        // cached between taps. With no PageUrl, the article's text is sent as the url extra.
        waitFor(() -> calls("api/mall/GetHelper") == 1);
        settle();
        Intent guide = started(main, WebViewActivity.class);
        assertEquals("新手指南", guide.getStringExtra("extra_key_title"));
        assertTrue(guide.getStringExtra("extra_key_url").startsWith("<h3>新手指南</h3>"));

        // Changing the stored article between taps takes effect only because the second tap asks
        // the server again.
        server.store.byId("Article", 600).addProperty("PageUrl", "https://shop.example/help");
        main.findViewById(R.id.layout_beginner_onload).performClick();
        waitFor(() -> calls("api/mall/GetHelper") == 2);
        settle();
        assertEquals("https://shop.example/help", started(main, WebViewActivity.class).getStringExtra("extra_key_url"));
    }

    @Test
    public void webViewLoadsAnAddressOrHtmlTextAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(host, "详情页", "https://shop.example/activity/1");
        // startActivity only records the intent on the host's shadow; the page is then built from
        // that intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("详情页", ((TextView) page.findViewById(R.id.title_center)).getText().toString());
        assertEquals("https://shop.example/activity/1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.title_back).performClick();
        // Back finishes the page rather than going back inside the web view.
        assertTrue(page.isFinishing());

        WebViewActivity.startActivity(host, "新手指南", "<p>下单三步</p>");
        page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals("<p>下单三步</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void articleShowsItsTextAndCountsTheRead() {
        login("union-vip-001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("extra_key_article_id", 1L);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView title = (TextView) article.findViewById(R.id.txt_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("易家家商城上线啦，新人下单立减10元", title.getText().toString());
        assertEquals("2026-11-01 09:00:00", ((TextView) article.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("阅读 13", ((TextView) article.findViewById(R.id.txt_click_count)).getText().toString());
        assertEquals("<p>欢迎来到易家家商城。新用户首单立减10元。</p>",
                shadowOf((WebView) article.findViewById(R.id.web_article)).getLastLoadDataWithBaseURL().data);
        // The screen shows 13 reads, the same count the store holds after this visit.
        assertEquals(13, server.store.byId("Article", 1).get("ClickCount").getAsInt());
    }

    @Test
    public void messagesListPageByPageWhilePagesRemain() {
        login("union-vip-001");
        NotificationActivity messages = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.lst_message);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("您的收货地址已更新", ((TextView) list.getChildAt(0).findViewById(R.id.txt_message_text)).getText().toString());

        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 11);
        list.setSelection(10);
        settle();
        assertEquals(2, calls("api/vip/GetMyMessageList"));
        // Row 10 is made through getView because it may be off screen; it is the only message from
        // the second page.
        assertEquals("您的订单已发货，请注意查收", ((TextView) list.getAdapter().getView(10, null, list).findViewById(R.id.txt_message_text)).getText().toString());
    }
}
