/*
 * Shows a list of MemberResult entries as rows of the my_gluer layout, each with a name, a region,
 * a photo, a five-image star rating and a dial button that calls the entry's phone number. The
 * image loader comes from the application object at construction. bingHolder fills the ViewHolder
 * produced by onCreateViewHolder for each position. All per-row state lives in the holder's views,
 * so each bind resets what it sets, including the stars and the click listener.
 */
package cn.zalrero.ejj.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.MemberResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的 gluer 列表适配器
 */

public class MyGluerAdapter  extends BasisAdapter<MemberResult> {
    /**
     * Taken from EjjApp when the adapter is created, unlike MemberCollectionAdapter, which
     * receives its loader from the caller.
     */
    private ImageLoader mImgLoader;

    public MyGluerAdapter(List<MemberResult> modelData, Context context) {
        super(modelData , context , R.layout.layout_item_my_gluer);
        mImgLoader = EjjApp.getApplication().getImageLoader();
        // mContext is not declared in this class; the dial listener uses it both for the
        // permission check and to start the call activity.
        mContext = context;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        // position indexes mList directly and must be within its size.
        final MemberResult info = mList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.txtName.setText(info.getMemberName());
        vh.txtAddress.setText(info.getProvinceCity());
        // The loader fetches the photo URL asynchronously, so a recycled row may briefly keep its
        // old picture.
        mImgLoader.displayImage(info.getPhotoUrl() , vh.imgGluerPhoto);

        // Only counts 1 to 5 light any star; 0, negatives and values above 5 leave all five empty.
        int starCount = info.getStarCount();

        // Every star is reset to empty first, so a recycled row that showed 5 stars and is rebound
        // with 2 shows 2.
        vh.imgStar1.setImageResource(R.drawable.gluer_star_empty);
        vh.imgStar2.setImageResource(R.drawable.gluer_star_empty);
        vh.imgStar3.setImageResource(R.drawable.gluer_star_empty);
        vh.imgStar4.setImageResource(R.drawable.gluer_star_empty);
        vh.imgStar5.setImageResource(R.drawable.gluer_star_empty);
        // Each case lights stars 1 through n cumulatively. For example, with starCount 3, stars 1
        // to 3 switch to the filled mipmap, while stars 4 and 5 keep the empty drawable set above.
        switch (starCount){
            case 1:
                vh.imgStar1.setImageResource(R.mipmap.star);
                break;
            case 2:
                vh.imgStar1.setImageResource(R.mipmap.star);
                vh.imgStar2.setImageResource(R.mipmap.star);
                break;
            case 3:
                vh.imgStar1.setImageResource(R.mipmap.star);
                vh.imgStar2.setImageResource(R.mipmap.star);
                vh.imgStar3.setImageResource(R.mipmap.star);
                break;
            case 4:
                vh.imgStar1.setImageResource(R.mipmap.star);
                vh.imgStar2.setImageResource(R.mipmap.star);
                vh.imgStar3.setImageResource(R.mipmap.star);
                vh.imgStar4.setImageResource(R.mipmap.star);
                break;
            case 5:
                vh.imgStar1.setImageResource(R.mipmap.star);
                vh.imgStar2.setImageResource(R.mipmap.star);
                vh.imgStar3.setImageResource(R.mipmap.star);
                vh.imgStar4.setImageResource(R.mipmap.star);
                vh.imgStar5.setImageResource(R.mipmap.star);
                break;
        }

        vh.txtDial.setOnClickListener(new View.OnClickListener() {
            // ACTION_CALL dials directly and needs the CALL_PHONE permission at runtime; without
            // it startActivity would throw SecurityException, so the dialer is opened instead.
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // The permission is checked at tap time rather than at bind time, so a permission
                // granted while the list is open takes effect on the next tap.
                Intent callIntent =  new Intent(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                // The number is appended unchanged after the tel: scheme, so 5550100 becomes
                // tel:5550100.
                callIntent.setData(Uri.parse("tel:" + info.getTele()));
                mContext.startActivity(callIntent);
            }
        });


    }


    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        // The returned holder declares the eleven ids that its binding class looks up.
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_gluer_photo)
        ImageView imgGluerPhoto;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_verified)
        TextView txtVerified;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_dial)
        TextView txtDial;
        @BindView(R.id.img_star1)
        ImageView imgStar1;
        @BindView(R.id.img_star2)
        ImageView imgStar2;
        @BindView(R.id.img_star3)
        ImageView imgStar3;
        @BindView(R.id.img_star4)
        ImageView imgStar4;
        @BindView(R.id.img_star5)
        ImageView imgStar5;

        public ViewHolder(View v) {
            super(v);
        }
    }

}
