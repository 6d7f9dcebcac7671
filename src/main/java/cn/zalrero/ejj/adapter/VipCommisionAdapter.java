/*
 * Lists commission records. Each row shows the amount and creation time of one CommisionInfo, and
 * tapping the row hands that record to OnSelectVipCommisionListener. A null listener is allowed
 * and simply makes taps do nothing.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.CommisionInfo;

import java.util.List;

/**
 * 佣金列表适配器
 */

public class VipCommisionAdapter extends BasisAdapter<CommisionInfo> {

    private OnSelectVipCommisionListener mListener;

    public VipCommisionAdapter(List<CommisionInfo> modelData, Context context, OnSelectVipCommisionListener listener) {
        super(modelData, context, R.layout.list_vipcommision_child);

        // A null list fails with IllegalArgumentException; an empty list is allowed and produces
        // no rows.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        mListener = listener;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final CommisionInfo info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The amount is passed straight to setText, so whatever getCommisionAmount returns is
        // shown as it is, with no formatting here.
        viewHolder.txtAmount.setText(info.getCommisionAmount());
        viewHolder.txtTime.setText(info.getCreateTime());

        // The listener is replaced on each bind and captures this row's record, so recycled rows
        // report the record they currently show.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the null listener that the constructor accepts.
                if (mListener != null) {
                    mListener.OnSelectVipCommision(info);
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
        @BindView(R.id.child_amount)
        TextView txtAmount;
        @BindView(R.id.layout_container)
        View layoutContainer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnSelectVipCommisionListener {
        /**
         * Called on the UI thread from a row click, with the record shown in that row.
         */
        void OnSelectVipCommision(CommisionInfo info);
    }
}
