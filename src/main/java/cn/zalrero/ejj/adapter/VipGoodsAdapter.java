/*
 * Shows each goods of the given list as a card with its name, price and photo, and opens
 * VIPBuyDetailActivity for the tapped card. The base adapter supplies the list and context as
 * mList and mContext; this class only creates holders for the row and fills them in bingHolder.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.activity.VIPBuyDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The VIP goods of the VIP home; a card opens the VIP goods detail, which reads the goods id as a
 * string.
 */
public class VipGoodsAdapter extends BasisAdapter<GoodsResult> {

    private ImageLoader mImageLoader;

    public VipGoodsAdapter(List<GoodsResult> list, Context context, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_vip_goods);
        mImageLoader = imageLoader;
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtGoodsName.setText(info.getLabel());
        // The price is the rmb string followed by the sale price with two decimals, e.g. a sale
        // price of 12.5 shows as the prefix plus 12.50.
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getSalePrice()));
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        // Set again on every bind because holders are reused: the new listener replaces the old
        // one, so a tap opens the goods the row shows now.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VIPBuyDetailActivity.class);
                // This key must match the one the detail screen reads the id under, so both sides
                // must keep the same text.
                intent.putExtra("extra_key_goods_id", info.getId());
                mContext.startActivity(intent);
            }
        });
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_goods_name)
        TextView txtGoodsName;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
