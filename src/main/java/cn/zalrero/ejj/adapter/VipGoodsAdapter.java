package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The VIP goods of the VIP home.
 */
public class VipGoodsAdapter extends BasisAdapter<GoodsResult> {

    public VipGoodsAdapter(List<GoodsResult> list, Context context, ImageLoader imageLoader) {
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
