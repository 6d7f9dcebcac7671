package cn.zalrero.ejj.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

/**
 * SliderLayout that tells its listener when the current slide is tapped, so the screen can open
 * what that slide shows (it reads the slide from getCurrentPosition). A swipe to another slide is
 * not a tap, and with no slides there is nothing to tap.
 */
public class CustomSliderLayout extends SliderLayout {

    public interface ClickListener {
        void OnClick();
    }

    private ClickListener mClickListener;
    /**
     * Pixels a finger may move and still count as a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mIsTap;

    public CustomSliderLayout(Context context) {
        this(context, null);
    }

    public CustomSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Watches every touch before the pager and the slides get it, without taking it from them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each gesture starts as a tap, and movement or a second finger ends that.
                mIsTap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the slop on either axis makes it a drag or a swipe.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mIsTap = false;
                }
                break;
            // A second finger or a cancelled gesture never counts as a tap.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                mIsTap = false;
                break;
        }
        // Every event is always passed on, so the pager still swipes and the slides still get
        // their touches. Its result is returned unchanged.
        boolean handled = super.dispatchTouchEvent(ev);
        // Checked after the pager has handled the up event. With no slides, a tap calls nothing.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mIsTap && mClickListener != null && hasSlides()) {
            mClickListener.OnClick();
        }
        return handled;
    }

    private boolean hasSlides() {
        // The pager is found by the slider library's own id.
        ViewPagerEx pager = findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        // getRealCount is the number of actual slides. Any other adapter, or none, counts as no
        // slides.
        return adapter instanceof InfinitePagerAdapter && ((InfinitePagerAdapter) adapter).getRealCount() > 0;
    }
}
