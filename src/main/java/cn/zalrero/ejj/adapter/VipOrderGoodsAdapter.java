package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.GoodsResult;

import java.util.List;

/**
 * The variants of one goods in stock ordering, with their counts.
 */
public class VipOrderGoodsAdapter extends BasisAdapter<GoodsResult> {

    public interface OnVipOrderGoodsSelectListener {
        void onVipOrderGoodsSelect(GoodsResult info);
    }

    public VipOrderGoodsAdapter(Context context, List<GoodsResult> list, OnVipOrderGoodsSelectListener listener) {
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
