/*
 * Binds a list of GoodsResult items to home-screen goods rows built from layout_item_home_goods,
 * on top of BasisAdapter. onCreateViewHolder wraps a row view in the inner ViewHolder, and
 * bingHolder fills it for a position. It writes the sale price, a struck-through original price,
 * the label and the photo. It also wires both the purchase area and the photo to open
 * GoodsDetailActivity for that goods id, with a slide transition.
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

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.ui.activity.GoodsDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeGoodsAdapter extends BasisAdapter<GoodsResult> {

    /**
     * Image loader fetched from the application object when the adapter is built, and shared by
     * every row for goods photos.
     */
    private ImageLoader mImgLoader = EjjApp.getApplication().getImageLoader();
    /**
     * Activity used both to start the detail screen and to apply the slide transition, which
     * overridePendingTransition needs an Activity for.
     */
    private Activity mActivity;

    public HomeGoodsAdapter(List<GoodsResult> mList, Activity activity, Context mContext) {
        super(mList, mContext, R.layout.layout_item_home_goods);
        this.mContext = mContext;
        mActivity = activity;

    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GoodsResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The price text is the rmb string followed by NumberUtil.format of the price with pattern
        // "0.00".
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getPrice(), "0.00"));// 售价
        viewHolder.txtCost.setText(mContext.getString(R.string.raw_price) + mContext.getString(R.string.rmb) + NumberUtil.format(info.getSourcePrice(), "0.00"));// 原价
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags. Setting it again
        // on a recycled row that already has it changes nothing.
        viewHolder.txtCost.setPaintFlags(viewHolder.txtCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        viewHolder.txtGoodsName.setText(info.getLabel());
        mImgLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        // The listener is set again on every bind, so a recycled row opens the goods it now shows,
        // read through the final info.
        viewHolder.layoutPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // The goods id travels under "extra_key_goods_id". The same key string is used in
                // every goods-opening click in these adapters.
                intent.putExtra("extra_key_goods_id",info.getId());
                mActivity.startActivity(intent);
                // Called right after startActivity, so the new screen slides in from the right
                // while this one slides out to the left.
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Tapping the photo does exactly what tapping the purchase area does.
        viewHolder.imgGoodsPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("extra_key_goods_id",info.getId());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Row holder whose annotated fields are filled by HomeGoodsAdapter$ViewHolder_ViewBinding.
     */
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
        @BindView(R.id.layout_purchase)
        View layoutPurchase;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
