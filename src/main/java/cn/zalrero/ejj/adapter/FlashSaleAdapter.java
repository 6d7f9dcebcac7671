/*
 * Binds flash sale goods to rows through a ButterKnife holder and sends a tapped row to the goods
 * detail screen with the goods id. Photos go through the image loader the caller hands in.
 */
package cn.zalrero.ejj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
 * Rows of the flash sale goods: photo, name, sale price over the struck-through original price;
 * a row opens the goods detail.
 */
public class FlashSaleAdapter extends BasisAdapter<GoodsResult> {

    private ImageLoader mImgLoader;

    public FlashSaleAdapter(List<GoodsResult> list, Context context, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_flash_sale);
        mImgLoader = imageLoader;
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
        // Both prices use the same currency prefix and the same two-decimal pattern.
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getSalePrice(), "0.00"));
        viewHolder.txtCost.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getSourcePrice(), "0.00"));
        // The strike flag is ORed into the existing flags, so other paint flags stay and binding
        // the same view again changes nothing.
        viewHolder.txtCost.setPaintFlags(viewHolder.txtCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mImgLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);
        // A new listener is set on each bind, so a recycled row opens the goods it now shows, not
        // the goods it was first bound to.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, since the transition call after the start casts
                // it to one to set the slide animations.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("extra_key_goods_id", info.getId());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
        @BindView(R.id.txt_cost)
        TextView txtCost;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
