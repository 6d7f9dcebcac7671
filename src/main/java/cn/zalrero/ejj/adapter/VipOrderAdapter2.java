package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Goods rows of stock ordering.
 */
public class VipOrderAdapter2 extends BasisAdapter<GoodsResult> {

    public interface OnVipOrderSelectListener {
        void onVipOrderSelect(GoodsResult info);
    }

    public VipOrderAdapter2(Context context, List<GoodsResult> list, OnVipOrderSelectListener listener, ImageLoader imageLoader) {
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
