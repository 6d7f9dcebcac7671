/*
 * Binds shopping-cart rows (price, name, spec, quantity, photo and a check mark) and handles taps
 * on them. Tapping the image, name, spec, price or check image toggles the item's check mark
 * through setSelect, but only when the adapter was built selectable. The plus and minus images
 * change the shown count at once, store it in the item, send an increase or decrease request with
 * a progress spinner showing, and notify the click listener. The request callbacks on this adapter
 * only dismiss the spinner and, on failure, show a toast.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.DecShopCartApi;
import cn.zalrero.ejj.http.api.IncShopCartApi;
import cn.zalrero.ejj.http.api.SetShopCartSelectStateApi;
import cn.zalrero.ejj.http.model.GoodsResult;
import cn.zalrero.ejj.http.model.ShopCartResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CartGoodsAdapter extends BasisAdapter<GoodsResult> implements IncShopCartApi.OnIncShopCartResponseListener,
        DecShopCartApi.OnDecShopCartResponseListener {

    private OnCartGoodsClickListener mOnCartGoodsClickListener;
    private OnCartGoodsAmountChangedListener mOnCartGoodsAmountChangedListener;
    private ImageLoader mImageLoader;
    IncShopCartApi mIncShopCartApi;
    DecShopCartApi mDecShopCartApi;
    SetShopCartSelectStateApi mSetShopCartSelectStateApi;

    private Context mContext;

    /**
     * 购物车列表是否可编辑，即是否可以选中加入结算中。
     */
    private boolean mIsSelectable;

    public CartGoodsAdapter(List<GoodsResult> list, Context context,
                            OnCartGoodsClickListener onCartGoodsClickListener,
                            OnCartGoodsAmountChangedListener onCartGoodsAmountChangedListener, boolean isEdit) {
        super(list, context, R.layout.layout_item_cart_goods);
        mContext = context;
        mOnCartGoodsClickListener = onCartGoodsClickListener;
        mOnCartGoodsAmountChangedListener = onCartGoodsAmountChangedListener;
        mIsSelectable = isEdit;
        // Both request objects report back to this adapter. That is how the spinner shown on each
        // plus or minus click gets dismissed.
        mIncShopCartApi = new IncShopCartApi();
        mIncShopCartApi.setListener(this);
        mDecShopCartApi = new DecShopCartApi();
        mDecShopCartApi.setListener(this);
        mImageLoader = EjjApp.getApplication().getImageLoader();
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, final int position) {
        // position and viewHolder are final so the click handlers below can use them. The handlers
        // keep the position from this bind.
        final GoodsResult info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) basisViewHolder;
        viewHolder.txtPrice.setText(mContext.getString(R.string.rmb) + NumberUtil.format(info.getPrice(), "0.00"));
        viewHolder.txtDesc.setText(info.getGName());
        viewHolder.txtAttr.setText(info.getGName());
        viewHolder.txtBuyCount.setText(String.valueOf(info.getOrderCount()));

        viewHolder.layoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(info);
            }
        });

        viewHolder.txtDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(info);
            }
        });

        viewHolder.txtAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(info);
            }
        });

        viewHolder.txtPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(info);
            }
        });

        viewHolder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(info);
            }
        });

        viewHolder.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count comes from the text on screen, not from info. For example, a row
                // showing 2 becomes 3.
                int count = NumberUtil.strToInt(viewHolder.txtBuyCount.getText().toString());
                viewHolder.txtBuyCount.setText(String.valueOf(++count));

                //加载
                ProgressSpinDialog.showProgressSpin(mContext);
                // The request sends only the item id. The count has already changed on screen and
                // in info before any reply, and neither callback changes it back.
                mIncShopCartApi.incShopCart(String.valueOf(info.getId()));

                info.setOrderCount(count);
                mList.set(position, info);
                double amount = 0;
                for (GoodsResult goods : mList) {
                    amount += goods.getPrice() * goods.getOrderCount();
                }
                if (mOnCartGoodsClickListener != null) {
                    mOnCartGoodsClickListener.onCartGoodsClick(info);
                }
            }
        });

        viewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = NumberUtil.strToInt(viewHolder.txtBuyCount.getText().toString());
                // The minus button stops at 1: with 1 shown nothing happens, and with 3 shown the
                // count becomes 2.
                if (count > 1) {
                    viewHolder.txtBuyCount.setText(String.valueOf(--count));

                    //加载
                    ProgressSpinDialog.showProgressSpin(mContext);
                    mDecShopCartApi.decShopCart(String.valueOf(info.getId()));

                    info.setOrderCount(count);
                    mList.set(position, info);
                    double amount = 0;
                    for (GoodsResult goods : mList) {
                        amount += goods.getPrice() * goods.getOrderCount();
                    }
                    if (mOnCartGoodsClickListener != null) {
                        mOnCartGoodsClickListener.onCartGoodsClick(info);
                    }
                }
            }
        });

        // A selected value of 1 sets the check mark on every bind. Any other value leaves the mark
        // where setSelect last put it.
        if (info.getSelected() == 1) {
            info.setCheckMark(true);
        }
        mList.set(position, info);

        // The check image follows the mark on each bind, which is how a toggle made by setSelect
        // becomes visible.
        if (info.getCheckMark()) {
            viewHolder.imgCheck.setBackgroundResource(R.mipmap.check_mark);
        } else {
            viewHolder.imgCheck.setBackgroundResource(R.mipmap.none_check);
        }

        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);

        // Set last, the spec replaces the name written to txtAttr above.
        viewHolder.txtAttr.setText(info.getSpec());
    }

    /**
     * Does nothing when the adapter is not selectable. Otherwise it flips the item's mark and
     * notifies the click listener, and the check image changes only when the row is bound again.
     */
    private void setSelect(GoodsResult info) {
        if (mIsSelectable) {
            info.setCheckMark(!info.getCheckMark());

            if (mOnCartGoodsClickListener != null) {
                mOnCartGoodsClickListener.onCartGoodsClick(info);
            }
        }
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
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_buy_count)
        TextView txtBuyCount;
        @BindView(R.id.txt_attr)
        TextView txtAttr;
        @BindView(R.id.img_plus)
        ImageView imgPlus;
        @BindView(R.id.img_minus)
        ImageView imgMinus;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.layout_check_mark)
        View layoutCheckMark;
        @BindView(R.id.layout_image)
        View layoutImage;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnCartGoodsClickListener {
        void onCartGoodsClick(GoodsResult item);
    }

    public interface OnCartGoodsAmountChangedListener {
        void onCartGoodsAmountChanged(double amount);
    }

    @Override
    public void onDecShopCartSuccess(ShopCartResult result) {
        // A successful decrease only dismisses the spinner, because the shown count was already
        // updated on click.
        ProgressSpinDialog.dismissProgressSpin();
    }

    @Override
    public void onDecShopCartFailure(ShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server message when there is one, otherwise a fixed failure text, and also
        // handles a null result.
        Toast.makeText(mContext, (result != null && result.getMessage() != null) ? result.getMessage() : "DecShopCart api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onIncShopCartSuccess(ShopCartResult result) {
        // A successful increase likewise only dismisses the spinner.
        ProgressSpinDialog.dismissProgressSpin();
    }

    @Override
    public void onIncShopCartFailure(ShopCartResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Handled like a decrease failure: the spinner is dismissed, then the message or a fixed
        // text is shown.
        Toast.makeText(mContext, (result != null && result.getMessage() != null) ? result.getMessage() : "IncShopCart api failure", Toast.LENGTH_SHORT).show();
    }

}
