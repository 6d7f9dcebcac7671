package cn.zalrero.ejj.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandableGridViewTest {

    /**
     * Six cells of 50 px in two columns: three rows.
     */
    static class CellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = new View(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return cell;
        }
    }

    @Test
    public void measuresEveryRowOnlyWhenExpanded() {
        ExpandableGridView grid = new ExpandableGridView(RuntimeEnvironment.getApplication());
        grid.setNumColumns(2);
        grid.setAdapter(new CellAdapter());
        int width = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        // A scrolling parent leaves the height open.
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        grid.measure(width, height);
        assertEquals(50, grid.getMeasuredHeight());

        grid.setExpanded(true);
        grid.measure(width, height);
        assertEquals(150, grid.getMeasuredHeight());
    }
}
