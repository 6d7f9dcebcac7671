/*
 * Shows a list of work-order entries, each row holding the order content and creation time, and
 * reports the tapped entry to an optional OnSelectMemberListener. The caller passes the data and
 * the listener to the constructor. bingHolder fills each holder made by onCreateViewHolder and
 * attaches a click listener that forwards that row's item.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderInfo;

import java.util.List;

public class MyMemberWorkOrderAdapter extends BasisAdapter<GetMyMemberWorkOrderInfo> {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnSelectMemberListener mListener;

    public interface OnSelectMemberListener{
        public void OnSelectWorkOrder(GetMyMemberWorkOrderInfo workorder);
    }

    public MyMemberWorkOrderAdapter(List<GetMyMemberWorkOrderInfo> modelData, Context context, OnSelectMemberListener listener) {
        super(modelData, context, R.layout.list_mymemberworkorder_child);
        // A null list is rejected with IllegalArgumentException, though only after the super
        // constructor has been called with it.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        this.mListener = listener;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, final int position) {
        final GetMyMemberWorkOrderInfo info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // String.valueOf turns a null content into the text "null" instead of passing null to
        // setText.
        viewHolder.txtName.setText(String.valueOf(info.getWorkOrderContent()));
        viewHolder.txtTime.setText(info.getCreateTime());
        viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.OnSelectWorkOrder(info);
                }
            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new MyMemberWorkOrderAdapter.ViewHolder(itemView);
    }


    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.child_name)
        TextView txtName;
        @BindView(R.id.child_time)
        TextView txtTime;
        @BindView(R.id.layout_container)
        LinearLayout layout_container;
        public ViewHolder(View v) {
            super(v);
        }
    }
}
