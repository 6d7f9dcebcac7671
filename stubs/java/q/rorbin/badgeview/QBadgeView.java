/*
 * Draws the badge as a rounded red pill with the number centred in white, placed in the bound
 * view's overlay; a layout listener keeps the drawable as large as the target, and the offsets
 * move the pill in from the top-right corner.
 */
package q.rorbin.badgeview;

/*
 * Stand-in for the badgeview library's QBadgeView (q.rorbin.badgeview), which no registry serves.
 * Written from the app's callers; it has only the members they use.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a red badge with a white number over its target's top-right corner, through the target's
 * overlay, so the target's own layout is left alone. Binding another target moves the badge there.
 */
public class QBadgeView implements Badge {

    private final float mDensity;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();

    private View mTarget;
    private float mOffsetX;
    private float mOffsetY;
    private int mBadgeNumber;
    private boolean mShown;

    private final View.OnLayoutChangeListener mLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (mTarget != targetView) {
            hide(false);
            if (mTarget != null) {
                mTarget.removeOnLayoutChangeListener(mLayoutListener);
            }
            mTarget = targetView;
            // A layout without a background skips its own draw, and with it, in software drawing,
            // its overlay.
            mTarget.setWillNotDraw(false);
            mTarget.addOnLayoutChangeListener(mLayoutListener);
            mDrawable.setBounds(0, 0, mTarget.getWidth(), mTarget.getHeight());
        }
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        if (badgeNum == 0) {
            hide(false);
        } else if (mTarget != null) {
            if (!mShown) {
                mTarget.getOverlay().add(mDrawable);
                mShown = true;
            }
            mDrawable.invalidateSelf();
            mTarget.invalidate();
        }
        return this;
    }

    /**
     * The stand-in hides at once, with or without animation.
     */
    @Override
    public void hide(boolean animate) {
        if (mShown && mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.invalidate();
        }
        mShown = false;
    }

    private class BadgeDrawable extends Drawable {

        private final RectF mRect = new RectF();

        @Override
        public void draw(Canvas canvas) {
            // Any nonzero number, negative or above 99, is drawn here as its plain digits, whereas
            // the library shows a plain dot for a negative number and, outside exact mode, 99+
            // above 99.
            String text = String.valueOf(mBadgeNumber);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            float padding = 4 * mDensity;
            float height = textHeight + padding;
            float width = Math.max(height, mTextPaint.measureText(text) + 2 * padding);
            float right = getBounds().right - mOffsetX;
            float top = getBounds().top + mOffsetY;
            mRect.set(right - width, top, right, top + height);
            canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
            canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2,
                    mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
