package cn.zalrero.ejj.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that, once expanded, is as tall as all its rows, for grids inside a scrolling parent.
 * Not expanded, it measures and scrolls like a plain GridView.
 */
public class ExpandableGridView extends GridView {

    /**
     * False by default, so the grid acts as a plain GridView until setExpanded(true).
     */
    private boolean mExpanded = false;

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // The new mode takes effect on the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mExpanded) {
            // MEASURED_SIZE_MASK is the largest size a spec can hold. AT_MOST with it lets the
            // grid grow to fit every row.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
