/*
 * Shows a list of DisCountResult entries as rows of the coupon item layout, with one text and one
 * value per row. The base adapter holds the list as mList; onCreateViewHolder wraps each new row
 * view in the nested ViewHolder, whose fields the matching binding class fills, and bingHolder
 * then writes the entry at the given position into those fields.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.DisCountResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DisCountAdapter extends BasisAdapter<DisCountResult> {
    private Context mContext;
    private ImageLoader mImageLoader;

    public DisCountAdapter(
            List<DisCountResult> data,
            Context context) {
        super(data, context, R.layout.layout_item_coupon);
        this.mContext = context;
        mImageLoader = EjjApp.getApplication().getImageLoader();
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        DisCountResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtText.setText(info.getDisCountText());
        viewHolder.txtValue.setText(info.getDisCountValue());
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds the row's views looked up by id; layoutContainer is bound, but bingHolder writes
     * nothing to it.
     */
    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_discount_text)
        TextView txtText;
        @BindView(R.id.txt_discount_value)
        TextView txtValue;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
