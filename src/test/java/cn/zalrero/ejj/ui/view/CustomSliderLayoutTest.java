/*
 * Checks that CustomSliderLayout reports a tap on its slide to the click listener but not a
 * horizontal swipe. A real activity window hosts the slider so that its pager builds pages. Two
 * plain slides give the pager somewhere to swipe to. Synthetic touch events go through the
 * slider's full dispatch path.
 */
package cn.zalrero.ejj.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class CustomSliderLayoutTest {

    /**
     * A slide whose view is a blank View, so the slider has pages with nothing in them.
     */
    static class PlainSlide extends BaseSliderView {
        PlainSlide(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return new View(getContext());
        }
    }

    private int mClicks = 0;

    /**
     * Sends one single-pointer event at the given x and a fixed y of 100 through
     * dispatchTouchEvent, so the slider's interception runs as well as the slide's own handling.
     * It then returns the event to the pool.
     */
    private void touch(CustomSliderLayout slider, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
        slider.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTapOnTheSlideIsReportedAndASwipeIsNot() {
        // The pager makes its pages only once it is in a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSliderLayout slider = new CustomSliderLayout(activity, null);
        // Keeps the slider from turning pages on its own while the test touches it.
        slider.stopAutoCycle();
        slider.addSlider(new PlainSlide(activity));
        slider.addSlider(new PlainSlide(activity));
        activity.setContentView(slider, new ViewGroup.LayoutParams(400, 200));
        // Runs the main looper's pending work, such as the layout queued by setContentView, so the
        // pages exist before the first touch.
        shadowOf(Looper.getMainLooper()).idle();
        slider.setClickListener(new CustomSliderLayout.ClickListener() {
            @Override
            public void OnClick() {
                mClicks++;
            }
        });

        // Down and up at the same x with no move between them make a tap.
        touch(slider, MotionEvent.ACTION_DOWN, 200);
        touch(slider, MotionEvent.ACTION_UP, 200);
        assertEquals(1, mClicks);

        // A 300 px drag to the left across the 400 px wide slider, well past the touch slop, so
        // the gesture is a swipe and no click should follow.
        touch(slider, MotionEvent.ACTION_DOWN, 350);
        touch(slider, MotionEvent.ACTION_MOVE, 250);
        touch(slider, MotionEvent.ACTION_MOVE, 100);
        touch(slider, MotionEvent.ACTION_UP, 50);
        assertEquals(1, mClicks);
    }
}
