/*
 * Binds the goods lines of an order, each showing a photo, name, count, price and a summary of the
 * selected attributes. A flag fixed at construction switches every row between a points price and
 * a money price. bingHolder resets every piece of row content it changes on each call, so recycled
 * rows keep nothing from earlier bindings.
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
import cn.zalrero.ejj.http.model.AttrResult;
import cn.zalrero.ejj.http.model.AttribValueResult;
import cn.zalrero.ejj.http.model.GoodsResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderGoodsAdapter extends BasisAdapter<GoodsResult>
{
    /**
     * Callback type for a tapped cart goods row.
     */
    public interface OnCartGoodsClickListener {
        void onCartGoodsClick(GoodsResult info);
    }

    /**
     * Callback type that receives a new cart subtotal.
     */
    public interface OnCartGoodsAmountChangedListener {
        void onCartGoodsAmountChanged(double subTotal);
    }

    private Context            mContext;
    private ImageLoader        mImageLoader;
    /**
     * True for points orders. It hides the currency view, puts the points label next to the price,
     * and shows getScore in place of getPrice.
     */
    private boolean mIsScore;

    /**
     * Every row inflates layout_item_order_goods.
     */
    public OrderGoodsAdapter(List<GoodsResult> list, Context ctx, boolean isScore) {
        super(list, ctx, R.layout.layout_item_order_goods);
        mContext = ctx;
        this.mIsScore = isScore;
        this.mImageLoader = EjjApp.getApplication().getImageLoader();
    }



    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final GoodsResult info = mList.get(position);
        final ViewHolder holder = (ViewHolder) basisViewHolder;

        // Both branches set the currency view and the label, so a recycled row never keeps the
        // other mode's text or visibility.
        if(mIsScore) {
            holder.txtRmb.setVisibility(View.GONE);
            holder.txtScore.setText(R.string.score);
        }
        else {
            holder.txtRmb.setVisibility(View.VISIBLE);
            holder.txtScore.setText("");
        }


        // Points are shown as a plain number, while money prices are formatted with the "0.00"
        // pattern.
        if(mIsScore)
            holder.txtPrice.setText(String.valueOf(info.getScore()));
        else
            holder.txtPrice.setText(NumberUtil.format(info.getPrice(), "0.00"));
        holder.txtDesc.setText(info.getGName());
        holder.txtCount.setText(String.valueOf(info.getOrderCount()));
        mImageLoader.displayImage(info.getImgUrl(), holder.imgGoodsPhoto);

        // A null or empty attribute list hides the attribute line instead of showing an empty one.
        if(info.getAttrList() != null && !info.getAttrList().isEmpty()) {
            holder.txtAttr.setVisibility(View.VISIBLE);
            // Builds "name: activeValue, name: activeValue, ..."
            String attr = "";
            // Example: Color with Red active and Size with nothing active builds "Color: Red,
            // Size: ", because the name is added even when no value is found.
            for(AttrResult attrResult : info.getAttrList()) {
                if(!attr.isEmpty())
                    attr += ", ";
                attr = attr + attrResult.getAttrName() + ": ";
                for(AttribValueResult attrValResult : attrResult.getAttribValueList()) {
                    // Only the first active value is used; the break skips any later active ones.
                    if(attrValResult.getActive()) {
                        attr += attrValResult.getValue();
                        break;
                    }
                }
            }
            holder.txtAttr.setText(attr);
        }
        else {
            holder.txtAttr.setVisibility(View.GONE);
        }
    }

    /**
     * Row view holder. Its fields are filled by OrderGoodsAdapter$ViewHolder_ViewBinding using the
     * annotated ids.
     */
    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_count)
        TextView txtCount;
        @BindView(R.id.txt_attr)
        TextView txtAttr;
        @BindView(R.id.txt_score)
        TextView txtScore;
        @BindView(R.id.txt_rmb)
        TextView txtRmb;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
