/*
 * Lists the variants of one goods, each with name and spec, price, order count and photo, and lets
 * the user change each count in place. The minus and plus buttons write the new count into the
 * GoodsResult and redraw the list; a tap elsewhere on the row passes it to an
 * OnVipOrderGoodsSelectListener. The counts live in the GoodsResult objects themselves, so whoever
 * holds those objects reads the counts back from them.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The variants of one goods in stock ordering. Minus and plus change a row's order count in the
 * list, which the screen sends when confirmed; a tap on the row hands it to the listener.
 */
public class VipOrderGoodsAdapter extends BasisAdapter<GoodsResult> {

    public interface OnVipOrderGoodsSelectListener {
        void onVipOrderGoodsSelect(GoodsResult info);
    }

    private OnVipOrderGoodsSelectListener mListener;
    /**
     * Taken from the application at construction instead of being passed in, unlike the other
     * stock goods adapters.
     */
    private ImageLoader mImageLoader = EjjApp.getApplication().getImageLoader();

    public VipOrderGoodsAdapter(Context context, List<GoodsResult> list, OnVipOrderGoodsSelectListener listener) {
        super(list, context, R.layout.layout_item_stock_goods);
        // Required: the row tap calls it without a null check.
        mListener = listener;
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The row names the variant: label, a space, then spec.
        viewHolder.txtGoodsName.setText(info.getLabel() + " " + info.getSpec());
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getSalePrice()));
        viewHolder.txtCount.setText(String.valueOf(info.getOrderCount()));
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        viewHolder.txtDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at zero: 1 becomes 0, and a further tap at 0 does nothing, not even
                // a redraw.
                if (info.getOrderCount() > 0) {
                    info.setOrderCount(info.getOrderCount() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit.
                info.setOrderCount(info.getOrderCount() + 1);
                // notifyDataSetChanged rebinds every row, which also refreshes this row's count
                // text.
                notifyDataSetChanged();
            }
        });
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onVipOrderGoodsSelect(info);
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
