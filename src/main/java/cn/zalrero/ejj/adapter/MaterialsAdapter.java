/*
 * Lists GoodsResult items as material rows from layout_item_material, showing the sale price, a
 * score, the label and the photo. onCreateViewHolder wraps each row view in the inner ViewHolder.
 * bingHolder fills it and makes the whole container open GoodsDetailActivity for that goods id,
 * with a slide transition. The image loader is handed in by the caller rather than fetched from
 * the application.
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

public class MaterialsAdapter extends BasisAdapter<GoodsResult> {

    private ImageLoader mImgLoader;
    private Activity mActivity;

    public MaterialsAdapter(List<GoodsResult> mList, Activity activity, ImageLoader mImgLoader) {
        // The activity also serves as the context passed to BasisAdapter.
        super(mList, activity, R.layout.layout_item_material);
        this.mImgLoader = mImgLoader;
        mActivity = activity;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The sale price is appended as it is, with no "0.00" pattern, unlike the price in
        // HomeGoodsAdapter.
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + info.getSalePrice());
        // This cost view shows the ticket string plus the score, not an original price, and gets
        // no strike-through.
        viewHolder.txtCost.setText(mContext.getString(R.string.ticket) + info.getScore());
        viewHolder.txtGoodsName.setText(info.getLabel());
        mImgLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        // The whole container is the click target. The listener is set again on every bind, so it
        // carries the current goods id.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("extra_key_goods_id",info.getId());
                mActivity.startActivity(intent);
                // The same slide animation as the home goods list: the new screen enters from the
                // right and this one leaves to the left.
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_cost)
        TextView txtCost;
        @BindView(R.id.txt_goods_name)
        TextView txtGoodsName;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
