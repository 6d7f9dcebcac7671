/*
 * Fills points-shop rows with each goods item's score, label and image, and opens the goods detail
 * screen when a row is tapped. Binding reads the item at the given position from mList. The click
 * intent carries the item id plus a flag marking the purchase as paid by score.
 */
package cn.zalrero.ejj.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 积分商品列表适配器。
 */
public class BuyPointsAdapter extends BasisAdapter<GoodsResult> {

    private ImageLoader mImgLoader;

    public BuyPointsAdapter(List<GoodsResult> list, Activity activity, ImageLoader imgLoader) {
        super(list, activity, R.layout.layout_item_buypoints);
        mImgLoader = imgLoader;
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;
        // The score is joined directly to the localized score text with no separator, so a score
        // of 200 shows as 200 followed by that string.
        viewHolder.txtPrice.setText(info.getScore() + mContext.getString(R.string.score));
        viewHolder.txtGoodsName.setText(info.getLabel());
        // Images are loaded through the ImageLoader passed to the constructor.
        mImgLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("extra_key_goods_id", info.getId());
                intent.putExtra("extra_key_is_by_score", true);

                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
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

        public ViewHolder(View view) {
            super(view);
        }
    }
}
