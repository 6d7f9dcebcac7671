/*
 * Measures CustomListView and ExpandableGridView with a fixed 200 px width and an unspecified
 * height, the spec a scrolling parent passes. It checks that each one takes the height of all its
 * rows. The rows come from a small adapter and are 50 px high, so each expected height is the
 * number of rows times 50.
 */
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

/**
 * CustomListView and ExpandableGridView inside a scrolling parent, which leaves the height open.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureAllRowsTest {

    private static final int WIDTH = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
    /**
     * An unspecified mode with size 0 leaves the height entirely to the view being measured.
     */
    private static final int OPEN = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    /** count rows of 50 px. */
    static BaseAdapter rows(final int count) {
        // Each call makes a new 50 px high row, whatever convertView holds. The row carries
        // AbsListView params, the kind list and grid children use.
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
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
                View row = new View(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        };
    }

    @Test
    public void customListViewIsAsTallAsAllItsRows() {
        CustomListView list = new CustomListView(RuntimeEnvironment.getApplication());
        // With no divider, the five rows add up to exactly 5 × 50 = 250.
        list.setDividerHeight(0);
        list.setAdapter(rows(5));

        list.measure(WIDTH, OPEN);
        assertEquals(250, list.getMeasuredHeight());
    }

    @Test
    public void expandableGridViewMeasuresEveryRowOnlyWhenExpanded() {
        ExpandableGridView grid = new ExpandableGridView(RuntimeEnvironment.getApplication());
        // Six items in two columns make three rows of 50 px.
        grid.setNumColumns(2);
        grid.setAdapter(rows(6));

        grid.measure(WIDTH, OPEN);
        // Before setExpanded(true), the grid is expected to be only one row high, 50 px.
        assertEquals(50, grid.getMeasuredHeight());

        grid.setExpanded(true);
        grid.measure(WIDTH, OPEN);
        // Once expanded, all three rows count: 3 × 50 = 150.
        assertEquals(150, grid.getMeasuredHeight());
    }
}
