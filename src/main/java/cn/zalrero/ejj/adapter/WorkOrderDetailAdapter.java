/*
 * Fills one row per GetMyMemberWorkOrderInfo from the given list and passes a tapped row to an
 * OnSelectMemberListener. Images come from the application's image loader, looked up anew on each
 * bind rather than held in a field as in the goods adapters.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderInfo;
import cn.zalrero.ejj.http.model.UrlInfo;

import java.util.List;

/**
 * The entries of one work order in the order the server sends them, the oldest first: who wrote
 * each, when, its text and up to four photos.
 */
public class WorkOrderDetailAdapter extends BasisAdapter<GetMyMemberWorkOrderInfo> {

    public interface OnSelectMemberListener {
        void OnSelectWorkOrder(GetMyMemberWorkOrderInfo info);
    }

    /**
     * Required: the row tap calls it without a null check.
     */
    private OnSelectMemberListener mListener;

    public WorkOrderDetailAdapter(List<GetMyMemberWorkOrderInfo> list, Context context, OnSelectMemberListener listener) {
        super(list, context, R.layout.layout_item_workorder_entry);
        mListener = listener;
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final GetMyMemberWorkOrderInfo info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtName.setText(info.getReplayName());
        viewHolder.txtTime.setText(info.getCreateTime());
        viewHolder.txtContent.setText(info.getWorkOrderContent());

        // Each photo view shows the entry's photo of its place and is hidden when there is none,
        // also when the row is reused.
        ImageView[] photos = {viewHolder.imgPhoto1, viewHolder.imgPhoto2, viewHolder.imgPhoto3, viewHolder.imgPhoto4};
        // getUrlList must not be null, since size() is called on it without a check; an empty list
        // hides all four views.
        List<UrlInfo> urls = info.getUrlList();
        for (int i = 0; i < photos.length; i++) {
            // Places follow list order, e.g. two URLs show photo1 and photo2 and hide photo3 and
            // photo4; URLs after the fourth are not shown.
            if (i < urls.size()) {
                photos[i].setVisibility(View.VISIBLE);
                EjjApp.getApplication().getImageLoader().displayImage(urls.get(i).getUrl(), photos[i]);
            } else {
                photos[i].setVisibility(View.GONE);
            }
        }

        // Set on every bind so a reused row reports the entry it shows now.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnSelectWorkOrder(info);
            }
        });
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        LinearLayout layoutContainer;
        @BindView(R.id.child_name)
        TextView txtName;
        @BindView(R.id.child_time)
        TextView txtTime;
        @BindView(R.id.txt_desc)
        TextView txtContent;
        @BindView(R.id.img_photo1)
        ImageView imgPhoto1;
        @BindView(R.id.img_photo2)
        ImageView imgPhoto2;
        @BindView(R.id.img_photo3)
        ImageView imgPhoto3;
        @BindView(R.id.img_photo4)
        ImageView imgPhoto4;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
