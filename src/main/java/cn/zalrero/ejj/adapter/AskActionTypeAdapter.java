/*
 * Binds quotation action types from the shared list to single TextView cells whose look follows
 * each item's selected flag. A tap rewrites the flags in that list, so the selection lives in the
 * data, not in the adapter.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.AskResult;

import java.util.List;

/**
 * The action types of a quotation, one of which is chosen: a tap marks that one selected and
 * tells the listener, which redraws the grid.
 */
public class AskActionTypeAdapter extends BasisAdapter<AskResult> {

    public interface OnAskActionTypeSelectListener {
        void onAskActionSelect(AskResult info);
    }

    private OnAskActionTypeSelectListener mListener;

    public AskActionTypeAdapter(List<AskResult> list, Context context, OnAskActionTypeSelectListener listener) {
        super(list, context, R.layout.layout_item_action_type);
        mListener = listener;
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final AskResult info = mList.get(position);
        // The inflated row itself must be a TextView, since the root view is cast directly.
        TextView txtName = (TextView) holder.mRootView;
        txtName.setText(info.getName());
        // Background and text colour are set for both states on every bind, so a recycled cell
        // never keeps the highlight of the item it showed before.
        txtName.setBackgroundResource(info.getSelected() ? R.drawable.round_color_category_on : R.drawable.round_color_category_off);
        txtName.setTextColor(mContext.getResources().getColor(info.getSelected() ? R.color.colorWhite : R.color.colorTitle));
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by reference, so only the tapped object stays selected and every other
                // one is cleared, even one equal to it.
                for (AskResult item : mList) {
                    item.setSelected(item == info);
                }
                mListener.onAskActionSelect(info);
            }
        });
    }
}
