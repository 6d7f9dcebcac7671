package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderInfo;

import java.util.List;

/**
 * The entries of one work order.
 */
public class WorkOrderDetailAdapter extends BasisAdapter<GetMyMemberWorkOrderInfo> {

    public interface OnSelectMemberListener {
        void OnSelectWorkOrder(GetMyMemberWorkOrderInfo info);
    }

    public WorkOrderDetailAdapter(List<GetMyMemberWorkOrderInfo> list, Context context, OnSelectMemberListener listener) {
        super(list, context, android.R.layout.simple_list_item_1);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
    }
}
