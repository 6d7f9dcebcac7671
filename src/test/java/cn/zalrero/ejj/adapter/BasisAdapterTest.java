/*
 * Checks view-holder reuse in BasisAdapter through a subclass that counts created holders and
 * records each holder passed to bingHolder. It gets row 0 with no convertView, then row 1 with
 * that row as convertView. The same view must come back, only one holder must be created, both
 * binds must use it, and its mRootView must be the row.
 */
package cn.zalrero.ejj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasisAdapterTest {

    static class Holder extends BasisViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    static class NameAdapter extends BasisAdapter<String> {
        /**
         * created counts onCreateViewHolder calls; bound keeps the holders from every bingHolder
         * call, in call order.
         */
        int created = 0;
        List<BasisViewHolder> bound = new ArrayList<>();

        NameAdapter(List<String> list, Context context) {
            // The platform's simple_list_item_1 layout serves as the row, so the test needs no app
            // layout.
            super(list, context, android.R.layout.simple_list_item_1);
        }

        @Override
        public BasisViewHolder onCreateViewHolder(View itemView) {
            created++;
            return new Holder(itemView);
        }

        @Override
        public void bingHolder(BasisViewHolder holder, int position) {
            bound.add(holder);
        }
    }

    @Test
    public void aRecycledRowKeepsItsHolderAndIsBoundAgain() {
        Context context = RuntimeEnvironment.getApplication();
        NameAdapter adapter = new NameAdapter(Arrays.asList("a", "b"), context);
        ListView parent = new ListView(context);

        View row = adapter.getView(0, null, parent);
        View recycled = adapter.getView(1, row, parent);

        assertSame(row, recycled);
        assertEquals(1, adapter.created);
        assertEquals(2, adapter.bound.size());
        assertSame(adapter.bound.get(0), adapter.bound.get(1));
        assertSame(row, adapter.bound.get(0).mRootView);
    }
}
