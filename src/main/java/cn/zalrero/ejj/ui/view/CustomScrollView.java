package cn.zalrero.ejj.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the content has been scrolled to the bottom, so the
 * screen can load the next page. It tells once per arrival: scrolling on at the bottom does not
 * repeat it, and it comes again only after the view has left the bottom, e.g. when a new page
 * made the content longer.
 */
public class CustomScrollView extends ScrollView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;
    /**
     * Whether the last scroll ended at the bottom. It starts false, so the first arrival counts.
     */
    private boolean mAtBottom = false;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        // At the bottom when the content is no taller than the offset plus the visible height.
        // With content 2000, view 800 and t 1200, this holds. With no child it never holds.
        boolean atBottom = content != null && content.getMeasuredHeight() <= t + getHeight();
        if (atBottom && !mAtBottom && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
        // Updated on every scroll, even with no listener, so leaving the bottom re-arms the next
        // call.
        mAtBottom = atBottom;
    }
}
