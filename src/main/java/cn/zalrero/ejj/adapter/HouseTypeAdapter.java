package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.AskResult;

import java.util.List;

/**
 * The house types of a quotation.
 */
public class HouseTypeAdapter extends BasisAdapter<AskResult> {

    public interface OnHouseTypeSelectListener {
        void onHouseTypeSelect(AskResult info);
    }

    public HouseTypeAdapter(List<AskResult> list, Context context, OnHouseTypeSelectListener listener) {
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
