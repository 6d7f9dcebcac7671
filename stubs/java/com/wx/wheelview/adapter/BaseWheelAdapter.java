package com.wx.wheelview.adapter;

/*
 * Stand-in for the wheelview library's adapter base (com.wx.wheelview), which no registry serves.
 * Written from the app's callers; it has only what DistrictAdapter and WheelView use.
 */

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.List;

/**
 * Rows of a WheelView. The subclass makes each row in bindView, setting the row's own look every
 * time; the wheel's style for the selected and the other rows is then laid over a TextView row.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList;

    private int mCurrentPosition = -1;
    private WheelView.WheelViewStyle mStyle;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    /**
     * Keeps the list itself, so the wheel shows the caller's later changes once it is set again.
     */
    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    public void setStyle(WheelView.WheelViewStyle style) {
        mStyle = style;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        if (mStyle != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            if (position == mCurrentPosition) {
                if (mStyle.selectedTextColor != -1) {
                    textView.setTextColor(mStyle.selectedTextColor);
                }
                if (mStyle.selectedTextSize != -1) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.selectedTextSize);
                }
            } else if (mStyle.textColor != -1) {
                textView.setTextColor(mStyle.textColor);
            }
        }
        return view;
    }
}
