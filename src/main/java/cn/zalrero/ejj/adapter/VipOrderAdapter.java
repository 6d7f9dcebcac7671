package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Goods rows of stock ordering with add and remove buttons.
 */
public class VipOrderAdapter extends BasisAdapter<GoodsResult> {

    public interface OnSelectOrderListener {
        void onAddOrder(GoodsResult info);

        void onDecOrder(GoodsResult info);
    }

    public VipOrderAdapter(List<GoodsResult> list, Context context, OnSelectOrderListener listener, ImageLoader imageLoader) {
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
