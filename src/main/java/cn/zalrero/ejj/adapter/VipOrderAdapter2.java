/*
 * Lists goods rows on the stock goods layout with name, price, photo and, once any were ordered,
 * the ordered count, and passes a tapped row to an OnVipOrderSelectListener. It reuses the row
 * layout of VipOrderAdapter but hides that layout's add and remove buttons, so this list never
 * changes a count.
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
 * Goods rows of stock ordering with the count ordered so far; a tap hands the goods to the
 * listener, which opens its variants.
 */
public class VipOrderAdapter2 extends BasisAdapter<GoodsResult> {

    public interface OnVipOrderSelectListener {
        void onVipOrderSelect(GoodsResult info);
    }

    private OnVipOrderSelectListener mListener;
    private ImageLoader mImageLoader;

    /**
     * Takes context before list, unlike VipOrderAdapter; both are handed to the base in the base's
     * order.
     */
    public VipOrderAdapter2(Context context, List<GoodsResult> list, OnVipOrderSelectListener listener, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_stock_goods);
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
        // A count above zero fills the ordered_count format, e.g. 3 gives that string with 3 in
        // it; zero or less sets empty text, so a reused row shows no old count.
        viewHolder.txtCount.setText(info.getOrderGoodsCount() > 0 ? mContext.getString(R.string.ordered_count, info.getOrderGoodsCount()) : "");
        // Hidden on every bind: the layout is shared with VipOrderAdapter, which uses these
        // buttons, while a row here offers only the tap on the whole row.
        viewHolder.txtDec.setVisibility(View.GONE);
        viewHolder.txtAdd.setVisibility(View.GONE);
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onVipOrderSelect(info);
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
