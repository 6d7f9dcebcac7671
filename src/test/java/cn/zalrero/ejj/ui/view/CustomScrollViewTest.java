/*
 * Checks that CustomScrollView calls its load-more listener once each time the view arrives at the
 * bottom of its content, not on every scroll event while it stays there. A 1000 px child in a 300
 * px high view puts the bottom at a scroll of 700. The test scrolls short of it, onto it, around
 * it, then away and back, counting the listener calls.
 */
package cn.zalrero.ejj.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomScrollViewTest {

    /**
     * JUnit makes a new test instance for each test, so the count starts at zero. It is a field so
     * that the anonymous listener can change it.
     */
    private int mLoads = 0;

    @Test
    public void reportsTheBottomOncePerArrival() {
        CustomScrollView scrollView = new CustomScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(1000);
        scrollView.addView(content, new FrameLayout.LayoutParams(300, 1000));
        scrollView.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 300, 300);
        scrollView.setScrollListener(new CustomScrollView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLoads++;
            }
        });

        // 500 is 200 px short of the bottom, so no load is expected yet.
        scrollView.scrollTo(0, 500);
        assertEquals(0, mLoads);
        scrollView.scrollTo(0, 700);
        assertEquals(1, mLoads);
        // A fling bouncing past the bottom and back is still the same arrival.
        scrollView.onScrollChanged(0, 706, 0, 700);
        scrollView.onScrollChanged(0, 700, 0, 706);
        assertEquals(1, mLoads);

        // Leaving the bottom makes the next arrival a new one, so it loads again.
        scrollView.scrollTo(0, 400);
        scrollView.scrollTo(0, 700);
        assertEquals(2, mLoads);
    }
}
