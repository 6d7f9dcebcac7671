/*
 * Binds house types to single TextView rows and reports a tapped row to the listener. Unlike the
 * action type cells, it keeps no selected state and gives a tapped row no highlight.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.AskResult;

import java.util.List;

/**
 * The house types of a quotation; a tap on a row picks it.
 */
public class HouseTypeAdapter extends BasisAdapter<AskResult> {

    public interface OnHouseTypeSelectListener {
        void onHouseTypeSelect(AskResult info);
    }

    private OnHouseTypeSelectListener mListener;

    public HouseTypeAdapter(List<AskResult> list, Context context, OnHouseTypeSelectListener listener) {
        super(list, context, R.layout.layout_item_house_type);
        mListener = listener;
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final AskResult info = mList.get(position);
        // The row's root view is cast straight to TextView, so the layout root must be one.
        TextView txtName = (TextView) holder.mRootView;
        txtName.setText(info.getName());
        // The listener is set anew on each bind, so a recycled row reports its current item.
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onHouseTypeSelect(info);
            }
        });
    }
}
