/*
 * Lists bonus records. Each row shows the remark and creation time of one BonusInfo, and tapping
 * the row passes that record to OnSelectVipBonusListener. The listener may be null, in which case
 * taps do nothing.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.BonusInfo;

import java.util.List;

/**
 * 奖励金列表适配器
 */

public class VipBonusAdapter extends BasisAdapter<BonusInfo> {

    private OnSelectVipBonusListener mListener;

    public VipBonusAdapter(List<BonusInfo> modelData, Context context, OnSelectVipBonusListener listener) {
        super(modelData, context, R.layout.list_vipbonus_child);

        // A null list is rejected with IllegalArgumentException; an empty list is accepted and
        // shows no rows.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        mListener = listener;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final BonusInfo info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtRemark.setText(info.getRemark());
        viewHolder.txtTime.setText(info.getCreateTime());

        // A new listener is installed on each bind and captures this row's record, so a recycled
        // row reports the record it currently shows.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check allows a caller to construct the adapter without a listener.
                if (mListener != null) {
                    mListener.OnSelectVipBonus(info);
                }
            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.child_time)
        TextView txtTime;
        @BindView(R.id.child_remark)
        TextView txtRemark;
        @BindView(R.id.layout_container)
        View layoutContainer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnSelectVipBonusListener {
        /**
         * Runs from the row's click handler, on the UI thread, with the record bound to that row.
         */
        void OnSelectVipBonus(BonusInfo info);
    }
}
