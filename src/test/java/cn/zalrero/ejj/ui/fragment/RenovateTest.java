/*
 * Robolectric tests of the renovation request screen: the quotation form, the list of quotes for a
 * quotation, and the questions with their replies. open() logs in and builds
 * RenovateRequestActivity, and each test reaches its fragment through a static instance field,
 * reading list fields and views directly. The quotation pager starts on the form for a member with
 * no quotation and on the quote list for one that has a quotation. tap() moves the clock after
 * every click, and waitFor() polls until a toast or a loaded list shows the outcome.
 */
package cn.zalrero.ejj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.http.model.AskResult;
import cn.zalrero.ejj.ui.activity.AskDetailActivity;
import cn.zalrero.ejj.ui.activity.PublishAskActivity;
import cn.zalrero.ejj.ui.activity.RenovateRequestActivity;
import shopserver.Store;

/**
 * Issue 15: automatic quotation and the questions and answers of a renovation request.
 */
public class RenovateTest extends ShopTestCase {

    private Activity open(String unionId) {
        login(unionId);
        Activity activity = Robolectric.buildActivity(RenovateRequestActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The view must be a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view; time moves on so that the next tap counts too. */
    private void tap(View view) {
        view.performClick();
        // Each click advances the clock 500 ms, so a tap that opens a popup or list also lets it
        // show before the next step.
        advance(500);
    }

    @Test
    public void aMemberWithoutQuotationFillsTheFormAndSeesTheComputedPrices() {
        open("union-vip-001");
        AutoQuotSubmitFragment form = AutoQuotSubmitFragment.instance;
        assertEquals(0, AutoQuotFragment.instance.viewPager.getCurrentItem());
        // Calculating before a region is chosen is refused with a toast, and the pager stays on
        // the form.
        tap(form.getView().findViewById(R.id.layout_cal));
        waitFor(() -> "请选择所在地区".equals(ShadowToast.getTextOfLatestToast()));

        tap(form.layoutDistrict);
        tap(form.getView().findViewById(R.id.btn_pop_ok_district));
        // Confirming the popup without turning the wheels takes the first province, city and
        // region, and the district text is their three names joined with no separator.
        String district = form.mProvinceList.get(0).getName() + form.mCityList.get(0).getName() + form.mRegionList.get(0).getName();
        assertEquals(district, form.txtDistrict.getText().toString());
        tap(form.layoutHouseType);
        // Row 1 of the house type list is the second house type shown.
        tap(form.lstHouseType.getChildAt(1));
        assertEquals("两室一厅", form.txtHouseType.getText().toString());
        assertTrue(form.mAskActionTypeList.get(0).getSelected());
        // Action types are single choice: selecting the second one clears the first, which started
        // selected.
        tap(form.grdActionType.getChildAt(1));
        assertFalse(form.mAskActionTypeList.get(0).getSelected());
        form.edArea.setText("100");
        tap(form.getView().findViewById(R.id.layout_cal));

        AutoQuotListFragment list = AutoQuotListFragment.instance;
        // A successful calculation switches the pager to page 1 and fills the quote list; both
        // must hold before its texts are read.
        waitFor(() -> AutoQuotFragment.instance.viewPager.getCurrentItem() == 1 && list.txtPrice1.length() > 0);
        assertEquals("70000-100000元", list.txtPrice1.getText().toString());
        assertEquals("800-1500元", list.txtPrice2.getText().toString());
        assertEquals("打玻璃胶", list.txtAction.getText().toString());
        assertEquals("100㎡", list.txtArea.getText().toString());
        // The submitted district is stored on the server's AskPrice row for member id 1, the same
        // text the form shows.
        assertEquals(district, server.store.find("AskPrice", "MemberId", 1).get("District").getAsString());
    }

    @Test
    public void theQuotationListShowsTheQuotesAndMarksThatQuotationDone() {
        open("union-member-002");
        AutoQuotListFragment list = AutoQuotListFragment.instance;
        // This member already has a quotation, so the pager opens on the list with its two quotes.
        assertEquals(1, AutoQuotFragment.instance.viewPager.getCurrentItem());
        assertEquals("63000-90000元", list.txtPrice1.getText().toString());
        assertEquals(2, list.mList.size());
        View first = list.lstQuot.getAdapter().getView(0, null, list.lstQuot);
        assertEquals("陈师傅", text(first, R.id.txt_name));
        assertEquals("2200元，含材料", text(first, R.id.txt_price));

        tap(list.txtMarked);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Marking the quotation done asks for confirmation in a dialog, and nothing changes until
        // its confirm view is tapped.
        tap(dialog.findViewById(R.id.txt_confirm));
        waitFor(() -> list.txtTradeDone.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.txtMarked.getVisibility());
        // After the confirmation the list swaps the mark button for the done label, and the server
        // row's state id becomes 3.
        assertEquals(3, server.store.byId("AskPrice", 1501).get("AskPriceStateId").getAsInt());
    }

    @Test
    public void aDistrictTakenBeforeTheListsLoadedIsLeftEmpty() {
        // With the server down before the screen opens, the region lists never load, so confirming
        // the popup leaves the district empty rather than filling it.
        serverDown(true);
        open("union-vip-001");
        AutoQuotSubmitFragment form = AutoQuotSubmitFragment.instance;
        tap(form.layoutDistrict);
        tap(form.getView().findViewById(R.id.btn_pop_ok_district));
        assertEquals("", form.txtDistrict.getText().toString());
    }

    @Test
    public void aQuotesOrQuestionsPageThatFailedLoadsAtTheNextScroll() {
        // Four copies of a reply and of a question make both lists long enough to need a second
        // page.
        for (int i = 0; i < 4; i++) {
            server.store.insert("AskPriceReply", Store.copy(server.store.byId("AskPriceReply", 1502)));
            server.store.insert("Ask", Store.copy(server.store.byId("Ask", 1501)));
        }
        login("union-member-002");
        Robolectric.buildActivity(RenovateRequestActivity.class).setup();
        // The server goes down before settle(), so the loads that the set-up started run while it
        // is down.
        serverDown(true);
        settle();
        AutoQuotListFragment quotes = AutoQuotListFragment.instance;
        QAFragment qa = QAFragment.instance;
        // Scrolls to the end while the server is down load nothing, and paging must stay able to
        // try again.
        scrollToEnd(quotes.lstQuot);
        scrollToEnd(qa.lstQa);
        serverDown(false);
        scrollToEnd(quotes.lstQuot);
        scrollToEnd(qa.lstQa);
        // One more scroll each, with the server back, brings both lists to their full counts: 2
        // quotes plus 4 copies gives 6.
        assertEquals(6, quotes.mList.size());
        assertEquals(7, qa.mAskResultList.size());
    }

    @Test
    public void aPostedQuestionHeadsTheRefreshedList() {
        Activity host = open("union-vip-001");
        QAFragment qa = QAFragment.instance;
        assertEquals(3, qa.mAskResultList.size());

        tap(qa.getView().findViewById(R.id.layout_my_problem));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The ask button opens the publish screen with question category 1 as an int extra.
        assertEquals(1, intent.getIntExtra("extra_key_ask_category_id", 0));
        PublishAskActivity publish = Robolectric.buildActivity(PublishAskActivity.class, intent).setup().get();
        tap(publish.findViewById(R.id.layout_submit));
        // An empty question is refused with a toast, and the publish screen stays open.
        waitFor(() -> "请输入问题内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());

        ((TextView) publish.findViewById(R.id.ed_ask)).setText("阳台漏水怎么补？");
        tap(publish.findViewById(R.id.layout_submit));
        waitFor(publish::isFinishing);
        // The publish screen finishes on success, and the question list reloads from 3 to 4
        // entries.
        waitFor(() -> qa.mAskResultList.size() == 4);
        assertEquals("阳台漏水怎么补？", qa.mAskResultList.get(0).getAskContent());
        // The new question comes first in the list, posted under the logged-in member's name.
        assertEquals("王强", qa.mAskResultList.get(0).getAskMemberName());
    }

    @Test
    public void aReplyAppearsUnderItsQuestion() {
        Activity host = open("union-vip-001");
        QAFragment qa = QAFragment.instance;
        AskResult ask = qa.mAskResultList.get(2);
        // The click goes to the row's layout_container view, and the detail intent carries the id
        // of the question in that row.
        tap(qa.lstQa.getAdapter().getView(2, null, qa.lstQa).findViewById(R.id.layout_container));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ask.getId(), intent.getLongExtra("extra_key_ask_id", 0));

        AskDetailActivity detail = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        ListView replies = (ListView) detail.findViewById(R.id.lst_reply);
        waitFor(() -> replies.getAdapter().getCount() == 2);
        assertEquals(ask.getAskContent(), text(detail.getWindow().getDecorView(), R.id.txt_ask));

        tap(detail.findViewById(R.id.txt_send));
        // An empty reply is refused with a toast, and no reply is added.
        waitFor(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) detail.findViewById(R.id.ed_reply)).setText("用防霉玻璃胶重新打一遍。");
        tap(detail.findViewById(R.id.txt_send));
        waitFor(() -> replies.getAdapter().getCount() == 3);
        View top = replies.getAdapter().getView(0, null, replies);
        // After sending, the list grows from 2 to 3 replies with the new reply first, and the
        // reply count text on the page shows 3.
        assertEquals("用防霉玻璃胶重新打一遍。", text(top, R.id.txt_ask));
        assertEquals("王强", text(top, R.id.txt_member));
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.txt_reply_count));
    }
}
