package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.AskResult;

import java.util.List;

/**
 * The action types of a quotation, one of which is chosen.
 */
public class AskActionTypeAdapter extends BasisAdapter<AskResult> {

    public interface OnAskActionTypeSelectListener {
        void onAskActionSelect(AskResult info);
    }

    public AskActionTypeAdapter(List<AskResult> list, Context context, OnAskActionTypeSelectListener listener) {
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
