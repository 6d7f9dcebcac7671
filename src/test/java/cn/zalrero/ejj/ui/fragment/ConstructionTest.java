/*
 * Robolectric tests of the gluer screens hosted by LookConstructionActivity: gluers listed by
 * region, one gluer's page, and the member's own chosen gluers. The tests reach the fragments
 * through their static instance fields and read their list fields and views directly, using
 * waitFor() to poll until loaded data appears and advance() to move the clock. Rows of the
 * MemberShow table in server.store are rewritten mid-test to decide which gluers a region filter
 * returns.
 */
package cn.zalrero.ejj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ShopTestCase;
import cn.zalrero.ejj.http.model.MemberResult;
import cn.zalrero.ejj.ui.activity.GluerActivity;
import cn.zalrero.ejj.ui.activity.LookConstructionActivity;

/**
 * Issue 15: gluers by region, one gluer and my gluers.
 */
public class ConstructionTest extends ShopTestCase {

    /**
     * The fragment is ready once its first page holds 6 members and the first province and region
     * entries carry an id other than -1; the test treats -1 in those first entries as not yet
     * loaded.
     */
    private LookingFragment openLooking(String unionId) {
        login(unionId);
        Robolectric.buildActivity(LookConstructionActivity.class).setup();
        LookingFragment f = LookingFragment.instance;
        waitFor(() -> f.mMemberResultList.size() == 6 && f.mProvinceList.get(0).getId() != -1 && f.mRegionList.get(0).getId() != -1);
        return f;
    }

    /**
     * Member ids keep list order, so comparing toString() checks the order as well as the
     * contents.
     */
    private static List<Long> ids(List<MemberResult> rows) {
        List<Long> ids = new ArrayList<>();
        for (MemberResult row : rows) {
            ids.add(row.getMemberId());
        }
        return ids;
    }

    @Test
    public void gluersAreFilteredByTheRegionChosenOnTheWheels() {
        LookingFragment f = openLooking("union-vip-001");
        // The popup's show is timed, so the clock moves 500 ms before its visibility is checked.
        f.getView().findViewById(R.id.layout_address).performClick();
        advance(500);
        assertTrue(f.isPopupVisible());
        // The province and city currently on the wheels become the filter. Every MemberShow row
        // then gets that city, but only members 1502 and 1504 keep the province, so exactly those
        // two match once OK is pressed.
        String province = f.mProvinceList.get(f.wvPopProvince.getCurrentPosition()).getName();
        String city = f.mCityList.get(f.wvPopCity.getCurrentPosition()).getName();
        for (JsonObject show : server.store.table("MemberShow")) {
            long id = show.get("MemberId").getAsLong();
            show.addProperty("Province", id == 1502 || id == 1504 ? province : "别处");
            show.addProperty("City", city);
        }

        f.btnPopOk.performClick();
        waitFor(() -> f.mMemberResultList.size() == 2);
        assertEquals("[1502, 1504]", ids(f.mMemberResultList).toString());
        // The shown location is the province and city names joined with no separator.
        assertEquals(province + city, f.mMemberResultList.get(0).getProvinceCity());
        advance(500);
        assertEquals(View.GONE, f.layoutPopup.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutRepeats() {
        LookingFragment f = openLooking("union-vip-001");
        // All rows of the first page show, so the page can be scrolled to its end.
        advance(100);
        // The grid must be taller than two of its rows before the scroll, or scrolling by its
        // height would not reach the end of the page.
        assertTrue(f.grdGluer.getHeight() > 2 * f.grdGluer.getChildAt(0).getHeight());
        f.scrContainer.scrollTo(0, f.grdGluer.getHeight());
        // settle() after the wait lets any further load finish, so the size check also catches a
        // page loaded twice: 6 on the first page plus 3 on the next gives 9 rows, all distinct.
        waitFor(() -> f.mMemberResultList.size() >= 9);
        settle();
        assertEquals(9, new HashSet<>(ids(f.mMemberResultList)).size());
        assertEquals(9, f.mMemberResultList.size());
    }

    @Test
    public void aChosenGluerJoinsMyGluersOnceAndCanBeDialled() {
        // This member starts with one gluer, 1502, already among its own gluers.
        LookingFragment f = openLooking("union-member-002");
        MyGluerFragment mine = MyGluerFragment.instance;
        waitFor(() -> mine.mMemberResultList.size() == 1);
        advance(100);

        // The txt_my_gluer view of the first gluer row opens that gluer's page, carrying member id
        // 1501 as a long extra.
        f.grdGluer.getChildAt(0).findViewById(R.id.txt_my_gluer).performClick();
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(1501L, intent.getLongExtra("extra_key_member_id", 0));
        GluerActivity gluer = Robolectric.buildActivity(GluerActivity.class, intent).setup().get();
        TextView name = (TextView) gluer.findViewById(R.id.txt_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("李师傅", name.getText().toString());
        assertEquals(2, ((android.view.ViewGroup) gluer.findViewById(R.id.layout_cases)).getChildCount());

        gluer.findViewById(R.id.txt_choose).performClick();
        waitFor(() -> "已选为我的胶工".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The newly chosen gluer is appended after the one already held.
        assertEquals("[1502, 1501]", ids(mine.mMemberResultList).toString());

        // Chosen twice: refused, and the list keeps one row each.
        advance(100);
        gluer.findViewById(R.id.txt_choose).performClick();
        waitFor(() -> "已经是您的胶工了".equals(ShadowToast.getTextOfLatestToast()));
        // Reloading from the server gives the same two ids, so the refused second choice added
        // nothing on the server either.
        mine.refresh();
        settle();
        assertEquals("[1502, 1501]", ids(mine.mMemberResultList).toString());

        ListView list = mine.lstGluer;
        advance(100);
        // Without the call permission the dialer opens with the number; with it the call starts.
        list.getChildAt(0).findViewById(R.id.txt_dial).performClick();
        Intent call = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900001502", call.getDataString());
        // Granting the permission on the application shadow is enough for the next tap to start
        // ACTION_CALL instead of ACTION_DIAL.
        shadowOf(f.getActivity().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        list.getChildAt(0).findViewById(R.id.txt_dial).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(f.getActivity()).getNextStartedActivity().getAction());

        // A row of 5 stars rebound to a member of 4 shows 4.
        View row = list.getAdapter().getView(1, null, list);
        // A star counts as lit when its ImageView holds a BitmapDrawable.
        assertTrue(((ImageView) row.findViewById(R.id.img_star5)).getDrawable() instanceof BitmapDrawable);
        list.getAdapter().getView(0, row, list);
        assertTrue(((ImageView) row.findViewById(R.id.img_star4)).getDrawable() instanceof BitmapDrawable);
        // The rebound row must clear the fifth star it lit before, not just light the stars of the
        // new member.
        assertFalse(((ImageView) row.findViewById(R.id.img_star5)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aRecycledGluerRowShowsOnlyItsOwnStars() {
        LookingFragment f = openLooking("union-vip-001");
        // Position 0 lights all five stars, so rebinding the same view to position 4 checks that
        // stars above the new count are cleared.
        View row = f.grdGluer.getAdapter().getView(0, null, f.grdGluer);
        assertTrue(((ImageView) row.findViewById(R.id.img_star5)).getDrawable() instanceof BitmapDrawable);
        // 黄师傅 has 2 stars.
        f.grdGluer.getAdapter().getView(4, row, f.grdGluer);
        assertTrue(((ImageView) row.findViewById(R.id.img_star2)).getDrawable() instanceof BitmapDrawable);
        assertFalse(((ImageView) row.findViewById(R.id.img_star3)).getDrawable() instanceof BitmapDrawable);
    }
}
