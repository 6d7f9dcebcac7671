package com.wx.wheelview.widget;

/*
 * Stand-in for the wheelview library's WheelView (com.wx.wheelview), which no registry serves.
 * Written from the app's callers: a small list picker with only the members they use.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Shows the adapter's rows, wheelSize rows high, with the selected row in the middle band. A tap
 * on a row, or a scroll that comes to rest, selects the row in the middle; the selected row is
 * drawn in the style's selected colour and size and reported to the listener. Setting the data
 * also reports the current row, which stays where it was if the new list still has it and goes
 * back to the first row otherwise.
 */
public class WheelView<T> extends ListView {

    public enum Skin { Common, Holo, None }

    /**
     * Colours are colour ints and the size is in sp; -1 leaves the row's own value.
     */
    public static class WheelViewStyle {
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private OnWheelItemSelectedListener<T> mListener;
    private WheelViewStyle mStyle;
    private Skin mSkin = Skin.None;
    private int mWheelSize = 3;
    private int mCurrentPosition = 0;
    private int mItemHeight = 0;
    private final Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        // The padding that lets the first and last rows reach the middle band is scrolled through.
        setClipToPadding(false);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    selectMiddleRow();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mItemHeight = 0;
        if (mStyle != null) {
            adapter.setStyle(mStyle);
        }
        adapter.setCurrentPosition(mCurrentPosition);
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mWheelAdapter.setData(list);
        if (mCurrentPosition >= mWheelAdapter.getCount()) {
            mCurrentPosition = 0;
        }
        mWheelAdapter.setCurrentPosition(mCurrentPosition);
        setSelectionFromTop(mCurrentPosition, 0);
        notifySelected();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        mItemHeight = 0;
        if (mWheelAdapter != null) {
            mWheelAdapter.setStyle(style);
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Selects the row, moves it into the middle band and reports it.
     */
    @Override
    public void setSelection(int position) {
        mCurrentPosition = position;
        if (mWheelAdapter != null) {
            mWheelAdapter.setCurrentPosition(position);
        }
        // The offset counts from the top padding, which is where the middle band starts.
        setSelectionFromTop(position, 0);
        notifySelected();
    }

    private void notifySelected() {
        if (mListener != null && mWheelAdapter != null && mCurrentPosition < mWheelAdapter.getCount()) {
            mListener.onItemSelected(mCurrentPosition, mWheelAdapter.getItem(mCurrentPosition));
        }
    }

    private void selectMiddleRow() {
        int middle = getHeight() / 2;
        int position = -1;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (d < distance) {
                distance = d;
                position = getFirstVisiblePosition() + i;
            }
        }
        if (position == -1) {
            return;
        }
        if (position != mCurrentPosition) {
            setSelection(position);
        } else {
            setSelectionFromTop(position, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight == 0) {
            mItemHeight = measureItemHeight(widthMeasureSpec);
        }
        if (mItemHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode != MeasureSpec.EXACTLY) {
                int height = mItemHeight * mWheelSize;
                if (mode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            int padding = Math.max(0, (MeasureSpec.getSize(heightMeasureSpec) - mItemHeight) / 2);
            if (getPaddingTop() != padding || getPaddingBottom() != padding) {
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // A row selected before the padding was known is placed in the band again.
                setSelectionFromTop(mCurrentPosition, 0);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureItemHeight(int widthMeasureSpec) {
        if (mWheelAdapter == null || mWheelAdapter.getCount() == 0) {
            return 0;
        }
        View item = mWheelAdapter.getView(0, null, this);
        if (item.getLayoutParams() == null) {
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    /**
     * The Holo and Common skins mark the middle band with a line above and below it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.None || mItemHeight == 0) {
            return;
        }
        mLinePaint.setColor(mSkin == Skin.Holo ? Color.parseColor("#83CDE6") : Color.LTGRAY);
        float top = (getHeight() - mItemHeight) / 2f;
        float bottom = top + mItemHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }
}
