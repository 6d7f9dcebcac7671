/*
 * Binds a list of GoodsResult items into rows of the member-collection layout, each showing price,
 * label and image, and opens GoodsDetailActivity for the tapped item. onCreateViewHolder wraps
 * each row view in a ViewHolder whose annotated fields match the binding class. bingHolder then
 * writes one item's data and a click listener into that holder.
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
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 会员收藏的商品列表适配器
 */

public class MemberCollectionAdapter extends BasisAdapter<GoodsResult> {
    /**
     * Supplied by the caller rather than fetched here, so the caller decides which loader instance
     * displays the images.
     */
    private ImageLoader  mImgLoader;
    private Context mContext;
    public MemberCollectionAdapter(List<GoodsResult> modelData,Context mContext,ImageLoader imgLoader) {
        super(modelData , mContext , R.layout.layout_item_membercollect);
        this.mImgLoader = imgLoader;
        this.mContext = mContext;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        // position indexes mList directly, so it must be below the list size.
        final GoodsResult info = mList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // A sale price of 12.5 shows as the currency prefix plus "12.50".
        vh.txtPrice.setText(mContext.getString(R.string.rmb)+
                       NumberUtil.format(info.getSalePrice() , "0.00"));
        vh.txtGoodsName.setText(info.getLabel());
        // displayImage loads the URL into the row's ImageView asynchronously, so the picture may
        // appear after the text.
        mImgLoader.displayImage(info.getImgUrl() , vh.imgGoodsPhoto);
        // A new listener replaces the previous one on every bind, so a recycled row always opens
        // the item it currently shows, captured as the final info.
        vh.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The id travels under this exact key string, so the receiving activity must read
                // the same key.
                intent.putExtra("extra_key_goods_id", info.getId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
           return new ViewHolder(itemView);
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_goods_name)
        TextView txtGoodsName;

        public ViewHolder(View v) {
            super(v);
        }
    }




}
