/*
 * Lists goods rows with name, price, order count and photo, and forwards taps on the add and
 * remove buttons to an OnSelectOrderListener. The adapter never changes a count itself: the
 * listener must update the GoodsResult and have the list rebound before the new count appears.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Goods rows of stock ordering with add and remove buttons; the listener changes the order.
 */
public class VipOrderAdapter extends BasisAdapter<GoodsResult> {

    /**
     * Both callbacks receive the GoodsResult of the tapped row, the same object held in the list.
     */
    public interface OnSelectOrderListener {
        void onAddOrder(GoodsResult info);

        void onDecOrder(GoodsResult info);
    }

    private OnSelectOrderListener mListener;
    private ImageLoader mImageLoader;

    public VipOrderAdapter(List<GoodsResult> list, Context context, OnSelectOrderListener listener, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_stock_goods);
        // Required: the click handlers call it without a null check.
        mListener = listener;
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
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getSalePrice()));
        // The count comes straight from the goods and is shown as plain digits, zero included.
        viewHolder.txtCount.setText(String.valueOf(info.getOrderGoodsCount()));
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        // Listeners are set on every bind since holders are reused; each captures the info of the
        // row's current position.
        viewHolder.txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAddOrder(info);
            }
        });
        viewHolder.txtDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDecOrder(info);
            }
        });
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_goods_name)
        TextView txtGoodsName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_count)
        TextView txtCount;
        @BindView(R.id.txt_dec)
        View txtDec;
        @BindView(R.id.txt_add)
        View txtAdd;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
