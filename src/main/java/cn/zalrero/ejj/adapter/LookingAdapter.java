/*
 * Shows a list of MemberResult entries as rows from layout_item_looking, with name, province and
 * city, photo and a star rating. onCreateViewHolder wraps a row view in the inner ViewHolder, and
 * bingHolder fills it for a position. bingHolder resets all five stars to empty and then lights
 * the first N for the member's star count. It also makes the txtMyGluer text open GluerActivity
 * for that member id.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.MemberResult;
import cn.zalrero.ejj.ui.activity.GluerActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LookingAdapter extends BasisAdapter<MemberResult> {

    /**
     * Image loader fetched from the application object at construction, shared by every row for
     * member photos.
     */
    private ImageLoader mImgLoader = EjjApp.getApplication().getImageLoader();

    /**
     * Activities are started from mContext here, so unlike the goods adapters no transition
     * animation is applied.
     */
    public LookingAdapter(List<MemberResult> mList, Context mContext) {
        super(mList, mContext, R.layout.layout_item_looking);
        this.mContext = mContext;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final MemberResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtName.setText(info.getMemberName());// 名字
        viewHolder.txtAddress.setText(info.getProvinceCity());// 省份城市
        mImgLoader.displayImage(info.getPhotoUrl(),viewHolder.imgGluerPhoto);// 头像

        /* 显示几颗星 */
        viewHolder.imgStar1.setImageResource(R.drawable.gluer_star_empty);
        viewHolder.imgStar2.setImageResource(R.drawable.gluer_star_empty);
        viewHolder.imgStar3.setImageResource(R.drawable.gluer_star_empty);
        viewHolder.imgStar4.setImageResource(R.drawable.gluer_star_empty);
        viewHolder.imgStar5.setImageResource(R.drawable.gluer_star_empty);
        // The stars are reset to empty just above because a recycled row may still show lit stars
        // from its previous member. The switch then lights the first N. For example, a count of 3
        // lights stars one to three and leaves four and five empty. A count outside 1 to 5, such
        // as 0 or 7, matches no case and leaves all five empty.
        switch (info.getStarCount()){
            case 1:
                viewHolder.imgStar1.setImageResource(R.mipmap.star);
                break;
            case 2:
                viewHolder.imgStar1.setImageResource(R.mipmap.star);
                viewHolder.imgStar2.setImageResource(R.mipmap.star);
                break;
            case 3:
                viewHolder.imgStar1.setImageResource(R.mipmap.star);
                viewHolder.imgStar2.setImageResource(R.mipmap.star);
                viewHolder.imgStar3.setImageResource(R.mipmap.star);
                break;
            case 4:
                viewHolder.imgStar1.setImageResource(R.mipmap.star);
                viewHolder.imgStar2.setImageResource(R.mipmap.star);
                viewHolder.imgStar3.setImageResource(R.mipmap.star);
                viewHolder.imgStar4.setImageResource(R.mipmap.star);
                break;
            // Five is the highest count drawn, as there are only five star views.
            case 5:
                viewHolder.imgStar1.setImageResource(R.mipmap.star);
                viewHolder.imgStar2.setImageResource(R.mipmap.star);
                viewHolder.imgStar3.setImageResource(R.mipmap.star);
                viewHolder.imgStar4.setImageResource(R.mipmap.star);
                viewHolder.imgStar5.setImageResource(R.mipmap.star);
                break;
        }

        // Only the txtMyGluer text is clickable, not the whole row. The listener is set again on
        // each bind, so it carries the member id of the current position.
        viewHolder.txtMyGluer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GluerActivity.class);
                // The member id travels under "extra_key_member_id".
                intent.putExtra("extra_key_member_id",info.getMemberId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public BasisViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Holder for one row, whose ten annotated fields are filled by
     * LookingAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_gluer_photo)
        ImageView imgGluerPhoto;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_my_gluer)
        TextView txtMyGluer;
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

        public ViewHolder(View view) {
            super(view);
        }
    }
}
