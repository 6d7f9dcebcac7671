/*
 * Lists attribute values as text rows and keeps track of one selection. bingHolder shows each
 * value, remembers each bound TextView in viewList, and gives it a click handler. The handler
 * finds the clicked view in viewList, calls setSelect with that index and reports the attribute
 * name and value to the listener. setSelect paints every remembered view as off and the chosen one
 * as on, then records its index and text for getSelectedValue.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.AttribValueResult;

import java.util.ArrayList;
import java.util.List;

public class AttribValueAdapter extends BasisAdapter<AttribValueResult> {
    private Context mContext;
    private String mAttrName;
    /**
     * Holds each distinct TextView bound so far, in the order it was first bound. setSelect and
     * mSelectedIndex use indexes into this list, not adapter positions.
     */
    private List<View> viewList = new ArrayList<>();
    private OnAttribValueSelectListener mOnAttribValueSelectListener;

    /**
     * Index into viewList of the highlighted view. It starts at 0, so index 0 counts as selected
     * before setSelect is first called, and clicking that view does nothing until another one is
     * chosen.
     */
    private int mSelectedIndex;
    /**
     * The value of the view selected last, read when it was selected, since a recycled view
     * may show another value later. Null until a value is selected.
     */
    private String mSelectedValue;

    public AttribValueAdapter(List<AttribValueResult> list, Context context, String name) {
        super(list, context, R.layout.layout_item_attrib_value);
        mContext = context;
        mAttrName = name;
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final AttribValueResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;
        viewHolder.txtAttribValue.setText(info.getValue());

        // The contains check keeps a recycled TextView from being added twice when it is bound to
        // another position.
        if (!viewList.contains(viewHolder.txtAttribValue)) {
            viewList.add(viewHolder.txtAttribValue);
        }

        viewHolder.txtAttribValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewList.isEmpty()) {
                    for (int i = 0; i < viewList.size(); i++) {
                        // Only a view other than the current selection changes state, so clicking
                        // the selected value again neither repaints nor notifies.
                        if (viewList.get(i).equals(v) && i != mSelectedIndex) {
                            setSelect(i);

                            if (mOnAttribValueSelectListener != null) {
                                // info is the value at the position this handler was set up for.
                                mOnAttribValueSelectListener.onSelect(mAttrName, info);
                            }
                            break;
                        }
                    }
                }

            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setOnAttribValueSelectListener(OnAttribValueSelectListener listener) {
        mOnAttribValueSelectListener = listener;
    }

    public void setSelect(int index) {
        // An index at or past viewList.size() is ignored; for example, 3 with three views bound
        // leaves the index, the value and the colours unchanged.
        if (!viewList.isEmpty() && index < viewList.size()) {
            for (View v: viewList) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.round_color_category_off));
                ((TextView)v).setTextColor(mContext.getResources().getColor(R.color.colorTitle));
            }
            viewList.get(index).setBackground(mContext.getResources().getDrawable(R.drawable.round_color_category_on));
            ((TextView)viewList.get(index)).setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            mSelectedIndex = index;
            mSelectedValue = ((TextView)viewList.get(index)).getText().toString();
        }
    }

    public String getAttrName() {
        return mAttrName;
    }

    public void setAttrName(String attrName) {
        mAttrName = attrName;
    }

    /**
     * Returns an empty string while no view has been bound, and the value selected last once
     * there is one. Before that it reads the text of the view at mSelectedIndex.
     */
    public String getSelectedValue() {
        if (mSelectedValue != null) {
            return mSelectedValue;
        }
        return !viewList.isEmpty() ? ((TextView)viewList.get(mSelectedIndex)).getText().toString() : "";
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_attrib_value)
        TextView txtAttribValue;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnAttribValueSelectListener {
        void onSelect(String name, AttribValueResult value);
    }
}
