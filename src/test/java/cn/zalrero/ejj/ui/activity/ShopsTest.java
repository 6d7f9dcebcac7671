/*
 * Robolectric tests of the shop screens that open from the main screen of a logged-in member,
 * checking the texts and order of the rows they show and the intents their rows start. Each test
 * calls home() to log in and build MainActivity, then open() to tap a home button, assert which
 * activity the intent names and build that activity from the same intent. rows() and row() read
 * rows by the text of a child view, so assertions compare displayed texts in display order. Paging
 * tests first add goods to server.store with moreGoods(), then switch online() and serverDown()
 * between scrolls to check that a missed page still loads at a later scroll.
 */
package cn.zalrero.ejj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import shopserver.Store;

/**
 * Search, flash sale, building materials, the e-glue shop and the points shop, each opened from
 * its home page button.
 */
public class ShopsTest extends ShopTestCase {

    /** The main screen of the VIP member; the category strips take their colours from it. */
    private MainActivity home() {
        // The login runs before MainActivity is built, and settle() follows setup so the caller
        // reads the screen after its pending work has run.
        login("union-vip-001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Taps the view and returns the screen it starts, shown and loaded. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        // tap() returns null when nothing was started, so a button that opens no screen fails here
        // with a NullPointerException rather than an assertion message.
        Intent intent = tap(from, from.findViewById(viewId));
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent the tap produced, so it receives exactly the
        // extras the tapping screen put in it.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * getNextStartedActivity() takes the intent off the shadow's queue, so each call sees the next
     * started screen and a second tap() on the same activity does not return the earlier intent.
     */
    private Intent tap(Activity activity, View view) {
        view.performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the view with this id in each row of a list, grid or strip. */
    private static List<String> rows(Activity activity, int listId, int textId) {
        // Only the children that currently exist are counted, so a ListView yields just its
        // laid-out rows. Every row must hold a TextView with textId, or the cast or the getText()
        // call fails.
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row of a list, grid or strip whose view with this id shows the text. */
    private static View row(Activity activity, int listId, int textId, String text) {
        // With duplicate texts the first matching row wins. When no row shows the text, indexOf
        // gives -1 and getChildAt(-1) gives null, so the caller fails on its first use of the row.
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(rows(activity, listId, textId).indexOf(text));
    }

    /**
     * Besides passing the keyword on, the search screen must finish itself, so the result screen
     * replaces it rather than stacking on it.
     */
    private SearchResultActivity search(Activity search, String keyword) {
        ((EditText) search.findViewById(R.id.ed_keyword)).setText(keyword);
        Intent intent = tap(search, search.findViewById(R.id.txt_do_search));
        assertEquals(keyword, intent.getStringExtra("extra_key_search_key"));
        assertTrue(search.isFinishing());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        settle();
        return result;
    }

    @Test
    public void searchFindsGoodsByNameAndOpensTheirDetail() {
        SearchActivity search = open(home(), R.id.txt_search, SearchActivity.class);
        // The keyword becomes the result screen's title and matches two goods names, which are
        // listed in the order asserted below.
        SearchResultActivity result = search(search, "玻璃胶");

        assertEquals("玻璃胶", ((TextView) result.findViewById(R.id.title_center)).getText().toString());
        assertEquals(Arrays.asList("中性硅酮玻璃胶 300ml", "酸性玻璃胶 300ml"), rows(result, R.id.grd_goods, R.id.txt_goods_name));
        // The goods id travels as a String extra, so it is compared with "702" and not with a
        // number.
        Intent detail = tap(result, row(result, R.id.grd_goods, R.id.txt_goods_name, "酸性玻璃胶 300ml"));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("702", detail.getStringExtra("extra_key_goods_id"));
    }

    @Test
    public void recentKeywordsAreNewestFirstWithoutDuplicatesOrEmptyOnes() {
        MainActivity main = home();
        // Four searches in a row, each through a fresh search screen, fill the recent keyword
        // list, one of them matching no goods.
        search(open(main, R.id.txt_search, SearchActivity.class), "胶");
        search(open(main, R.id.txt_search, SearchActivity.class), "瓷砖");
        SearchResultActivity none = search(open(main, R.id.txt_search, SearchActivity.class), "不存在的东西");
        assertEquals(View.VISIBLE, none.findViewById(R.id.txt_empty).getVisibility());
        // An empty keyword still shows results and hides the empty text, but it is not kept as a
        // recent keyword.
        SearchResultActivity all = search(open(main, R.id.txt_search, SearchActivity.class), "");
        assertEquals(View.GONE, all.findViewById(R.id.txt_empty).getVisibility());

        SearchActivity search = open(main, R.id.txt_search, SearchActivity.class);
        // Three rows remain from four searches, newest first, because the empty keyword was left
        // out.
        assertEquals(Arrays.asList("不存在的东西", "瓷砖", "胶"), rows(search, R.id.lst_keyword, R.id.txt_keyword));
        Intent intent = tap(search, row(search, R.id.lst_keyword, R.id.txt_keyword, "胶"));
        assertEquals("胶", intent.getStringExtra("extra_key_search_key"));
        assertTrue(search.isFinishing());
        // Tapping the oldest keyword reruns it and moves it to the front without a second copy, so
        // the stored order becomes the tapped keyword, then the two others in their previous
        // order.
        assertEquals(Arrays.asList("胶", "不存在的东西", "瓷砖"), ((EjjApp) main.getApplication()).getDatabaseHelper().getSearchKeys());
    }

    @Test
    public void flashSaleListsItsGoodsWithPricesAndOpensTheirDetail() {
        FlashSaleActivity sale = open(home(), R.id.layout_limited_goods, FlashSaleActivity.class);

        assertEquals(Arrays.asList("美缝剂 双组份", "瓷砖背胶 5kg"), rows(sale, R.id.lst_sale, R.id.txt_goods_name));
        // Each sale row shows its sale price in txt_price and its higher former price in txt_cost,
        // both with a currency sign and two decimals.
        assertEquals(Arrays.asList("¥45.50", "¥99.00"), rows(sale, R.id.lst_sale, R.id.txt_price));
        assertEquals(Arrays.asList("¥59.00", "¥129.00"), rows(sale, R.id.lst_sale, R.id.txt_cost));
        Intent detail = tap(sale, row(sale, R.id.lst_sale, R.id.txt_goods_name, "瓷砖背胶 5kg"));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("extra_key_goods_id"));
    }

    /** Adds copies of the goods under new names to the store, as more goods of its shop. */
    private void moreGoods(long goodsId, int count, int categoryId, String category, String name) {
        for (int i = 0; i < count; i++) {
            JsonObject goods = Store.copy(server.store.byId("Goods", goodsId));
            goods.addProperty("Label", name + i);
            goods.addProperty("GoodsCategoryId", categoryId);
            goods.addProperty("GoodsCategoryName", category);
            server.store.insert("Goods", goods);
        }
    }

    @Test
    public void aFlashSalePageMissedOfflineOrOnAFailureLoadsAtTheNextScroll() {
        // Ten copies join the two sale goods already listed, 12 in all, but the first page shows
        // only 10.
        moreGoods(3, 10, 1, "胶粘剂", "特价");
        FlashSaleActivity sale = open(home(), R.id.layout_limited_goods, FlashSaleActivity.class);
        ListView list = (ListView) sale.findViewById(R.id.lst_sale);
        assertEquals(10, list.getAdapter().getCount());
        // The offline scroll and the scroll while the server is down must each leave paging able
        // to try again, so the third scroll brings the count from 10 to 12.
        online(false);
        scrollToEnd(list);
        online(true);
        serverDown(true);
        scrollToEnd(list);
        serverDown(false);
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void materialsAreFilteredByCategoryThenSubCategory() {
        MaterialActivity shop = open(home(), R.id.layout_e_building_materials, MaterialActivity.class);
        // The category strip comes first and starts with its first category chosen; the
        // sub-category grid and the goods grid below follow that choice.
        assertEquals(Arrays.asList("胶粘剂", "防水", "墙面"), rows(shop, R.id.categoryview, R.id.child_label));
        assertEquals(Arrays.asList("瓷砖胶"), rows(shop, R.id.grd_Cates, R.id.txt_cates_name));
        assertEquals(Arrays.asList("强力瓷砖胶 20kg"), rows(shop, R.id.grd_Goods, R.id.txt_goods_name));

        // The click goes to the label inside the strip row, not to the row view itself, because
        // that label is the view that receives the click.
        row(shop, R.id.categoryview, R.id.child_label, "墙面").findViewById(R.id.child_label).performClick();
        settle();
        // Choosing a category shows its sub-categories, and the goods of its first sub-category.
        assertEquals(Arrays.asList("腻子", "界面剂"), rows(shop, R.id.grd_Cates, R.id.txt_cates_name));
        assertEquals(Arrays.asList("墙面腻子粉 25kg"), rows(shop, R.id.grd_Goods, R.id.txt_goods_name));

        // Sub-category cells are tapped through their layout_container child.
        row(shop, R.id.grd_Cates, R.id.txt_cates_name, "界面剂").findViewById(R.id.layout_container).performClick();
        settle();
        assertEquals(Arrays.asList("界面剂 10kg"), rows(shop, R.id.grd_Goods, R.id.txt_goods_name));
        Intent detail = tap(shop, row(shop, R.id.grd_Goods, R.id.txt_goods_name, "界面剂 10kg"));
        assertEquals("6", detail.getStringExtra("extra_key_goods_id"));
    }

    @Test
    public void aMaterialsCategoryWithoutSubCategoriesPagesOnItsOwnGoodsAfterAnOfflineScroll() {
        // Eleven copies go into category 9, which has no sub-categories, so its goods page
        // directly: 10 on the first page and 1 more on the second.
        moreGoods(4, 11, 9, "砂浆", "砂浆");
        MaterialActivity shop = open(home(), R.id.layout_e_building_materials, MaterialActivity.class);
        row(shop, R.id.categoryview, R.id.child_label, "砂浆").findViewById(R.id.child_label).performClick();
        settle();
        assertEquals(10, rows(shop, R.id.grd_Goods, R.id.txt_goods_name).size());
        CustomScrollView scroll = (CustomScrollView) shop.findViewById(R.id.scrContainer);
        online(false);
        // The scroll view's single child spans the whole content, so scrolling by its height
        // reaches the end; the scroll position is clamped at the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        online(true);
        // Scrolling back to the top first makes the next scroll to the bottom an actual change of
        // position; View.scrollTo reports a scroll only when the position changes, so repeating
        // the same bottom position would not reach the page loader again.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertEquals(11, rows(shop, R.id.grd_Goods, R.id.txt_goods_name).size());
    }

    @Test
    public void glueShopListsGlueGoodsByCategoryAndSubCategory() {
        GlueShopActivity shop = open(home(), R.id.layout_e_glue_domain, GlueShopActivity.class);
        assertEquals(Arrays.asList("玻璃胶", "结构胶"), rows(shop, R.id.lst_cates, R.id.txt_cates_name));
        // The first glue category starts chosen, and its sub-categories sit in a strip with the
        // first one selected.
        assertEquals(Arrays.asList("中性胶", "酸性胶"), rows(shop, R.id.rcv_sub_cates, R.id.child_label));
        assertEquals(Arrays.asList("中性硅酮玻璃胶 300ml"), rows(shop, R.id.grd_goods, R.id.txt_goods_name));

        row(shop, R.id.rcv_sub_cates, R.id.child_label, "酸性胶").findViewById(R.id.child_label).performClick();
        settle();
        assertEquals(Arrays.asList("酸性玻璃胶 300ml"), rows(shop, R.id.grd_goods, R.id.txt_goods_name));

        row(shop, R.id.lst_cates, R.id.txt_cates_name, "结构胶").findViewById(R.id.layout_container).performClick();
        settle();
        // A category with no sub-categories empties the sub-category strip and lists the goods of
        // the category itself.
        assertEquals(0, ((ViewGroup) shop.findViewById(R.id.rcv_sub_cates)).getChildCount());
        assertEquals(Arrays.asList("硅酮结构胶 590ml"), rows(shop, R.id.grd_goods, R.id.txt_goods_name));
        Intent detail = tap(shop, row(shop, R.id.grd_goods, R.id.txt_goods_name, "硅酮结构胶 590ml"));
        assertEquals("703", detail.getStringExtra("extra_key_goods_id"));
    }

    @Test
    public void pointsShopListsScoreGoodsThatOpenToBeBoughtByScore() {
        BuyPointsActivity shop = open(home(), R.id.layout_purchase_point, BuyPointsActivity.class);

        assertEquals(Arrays.asList("多功能刮刀套装", "家用工具箱"), rows(shop, R.id.grd_goods, R.id.txt_goods_name));
        // Points goods show their price as a number of points rather than in currency.
        assertEquals(Arrays.asList("300积分", "1200积分"), rows(shop, R.id.grd_goods, R.id.txt_price));
        Intent detail = tap(shop, row(shop, R.id.grd_goods, R.id.txt_goods_name, "家用工具箱"));
        assertEquals("705", detail.getStringExtra("extra_key_goods_id"));
        // The default of false makes this check fail both when the extra is missing and when it is
        // false.
        assertTrue(detail.getBooleanExtra("extra_key_is_by_score", false));
    }
}
