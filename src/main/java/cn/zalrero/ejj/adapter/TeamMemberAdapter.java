/*
 * Fills each list row from one TeamMemberResult: the order id, three text lines and a photo loaded
 * from the item's image URL. Rows have no click handling. The image loader is the application-wide
 * one, taken from EjjApp when the adapter is created.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.TeamMemberResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeamMemberAdapter extends BasisAdapter<TeamMemberResult> {

    /**
     * Read from the application object at construction, so EjjApp must already hold its
     * ImageLoader when the adapter is built.
     */
    private ImageLoader mImageLoader = EjjApp.getApplication().getImageLoader();

    public TeamMemberAdapter(List<TeamMemberResult> modelData, Context context) {
        super(modelData, context, R.layout.layout_item_list);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final TeamMemberResult info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // String.valueOf turns the id into text, so a numeric id is shown as digits rather than
        // passed to the setText overload that expects a resource id.
        viewHolder.txtOrderId.setText(String.valueOf(info.getOrderId()));
        viewHolder.txtLine1.setText(info.getLineText1());
        viewHolder.txtLine2.setText(info.getLineText2());
        viewHolder.txtLine3.setText(info.getLineText3());

        // The loader fetches the picture at this URL into this row's image view; binding a
        // recycled row starts a request for the new URL on the same view.
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgGoodsPhoto);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.txt_order_id)
        TextView txtOrderId;
        @BindView(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @BindView(R.id.txt_line1)
        TextView txtLine1;
        @BindView(R.id.txt_line2)
        TextView txtLine2;
        @BindView(R.id.txt_line3)
        TextView txtLine3;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
