/*
 * Binds member entries to rows of photo, name, phone, quote and time. Unlike the other holders,
 * this one finds its own views, and photos go through the application's shared image loader.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.MemberResult;

import java.util.List;

/**
 * The craftsmen who quoted for my renovation request: photo, name, phone, quote and time.
 */
public class MyAskPriceAdapter extends BasisAdapter<MemberResult> {

    public MyAskPriceAdapter(List<MemberResult> list, Context context) {
        super(list, context, R.layout.layout_item_my_ask_price);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        MemberResult info = mList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The photo loads through the loader held by the application object, not one passed to the
        // constructor.
        EjjApp.getApplication().getImageLoader().displayImage(info.getPhotoUrl(), vh.imgPhoto);
        vh.txtName.setText(info.getMemberName());
        vh.txtTele.setText(info.getTele());
        // The quote is shown as the item's ready-made price string, with no formatting here.
        vh.txtPrice.setText(info.getReplyPriceString());
        vh.txtTime.setText(info.getCreateTime());
    }

    class ViewHolder extends BasisViewHolder {
        ImageView imgPhoto;
        TextView txtName;
        TextView txtTele;
        TextView txtPrice;
        TextView txtTime;

        /**
         * Views are looked up once per inflated row; BasisAdapter keeps this holder in the row's
         * tag, so a recycled row skips the lookups.
         */
        public ViewHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.img_photo);
            txtName = view.findViewById(R.id.txt_name);
            txtTele = view.findViewById(R.id.txt_tele);
            txtPrice = view.findViewById(R.id.txt_price);
            txtTime = view.findViewById(R.id.txt_time);
        }
    }
}
