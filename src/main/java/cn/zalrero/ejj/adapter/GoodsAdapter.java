/*
 * Shows goods as rows of the goods item layout, each with a photo, a name, the current price and a
 * struck-through original price, and opens the goods detail screen on a tap. The caller supplies
 * both the activity used to start that screen and the image loader. bingHolder fills a row from
 * mList and replaces its click listener each time, so a reused row opens the goods it currently
 * shows.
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

public class GoodsAdapter extends BasisAdapter<GoodsResult> {
    private Activity mActivity;
    private ImageLoader mImgLoader;


    public GoodsAdapter(List<GoodsResult> data,
                        Activity activity,
                        Context context,
                        ImageLoader imageLoader) {
        super(data, context, R.layout.layout_item_goods);
        this.mImgLoader = imageLoader;
        // mContext is not declared in this class but is read by bingHolder for the currency
        // string, so it is set alongside the activity.
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // "0.00" turns 12.5 into "12.50".
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb)
                + NumberUtil.format(info.getOrderPrice(),"0.00"));
        viewHolder.txtCost.setText(mContext.getString(R.string.rmb)
                + NumberUtil.format(info.getSalePrice(),"0.00"));
        // OR-ing the flag keeps the other paint flags, and it does no harm when the row is bound
        // again with the flag already set.
        viewHolder.txtCost.setPaintFlags(viewHolder.txtCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.txtGoodsName.setText(info.getLabel());
        mImgLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened with the goods id under extra_key_goods_id, then the
                // slide animation pair replaces the default transition.
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("extra_key_goods_id", info.getId());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
        @BindView(R.id.txt_cost)
        TextView txtCost;
        @BindView(R.id.txt_goods_name)
        TextView txtGoodsName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
