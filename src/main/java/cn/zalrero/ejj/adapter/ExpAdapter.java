/*
 * Lists ExpResult entries as rows of the exp item layout, each showing a date, a time and a remark
 * taken from the entry. bingHolder splits one timestamp string into two displays, colors the row
 * by whether it is the first, and hides the bar view on the last row. onCreateViewHolder wraps
 * each row view in the nested ViewHolder, and the list lives in the base adapter's mList.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.DateUtil;
import cn.zalrero.ejj.http.model.ExpResult;

import java.util.List;

public class ExpAdapter extends BasisAdapter<ExpResult> {
    private Context mContext;

    public ExpAdapter(
            List<ExpResult> data,
            Context context) {
        super(data, context, R.layout.layout_item_exp);
        this.mContext = context;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        ExpResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss, so getDateTime must match
        // it. The date field keeps only month and day, and the next line parses the same string
        // again to keep only hour and minute.
        viewHolder.txtDate.setText(DateUtil.formatDate(DateUtil.parseDate(info.getDateTime(),"yyyy-MM-dd HH:mm:ss"),"MM-dd"));
        viewHolder.txtTime.setText(DateUtil.formatDate(DateUtil.parseDate(info.getDateTime(),"yyyy-MM-dd HH:mm:ss"),"HH:mm"));
        viewHolder.txtRemark.setText(info.getRemark());
        // the newest entry is highlighted
        if (position == 0) {
            viewHolder.txtDate.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            viewHolder.txtTime.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            viewHolder.txtRemark.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            viewHolder.txtExp.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            viewHolder.imgExpMark.setImageResource(R.mipmap.exp_on);
        } else {
            viewHolder.txtDate.setTextColor(mContext.getResources().getColor(R.color.colorCost));
            viewHolder.txtTime.setTextColor(mContext.getResources().getColor(R.color.colorCost));
            viewHolder.txtRemark.setTextColor(mContext.getResources().getColor(R.color.colorCost));
            viewHolder.txtExp.setTextColor(mContext.getResources().getColor(R.color.colorCost));
            viewHolder.imgExpMark.setImageResource(R.mipmap.exp_off);
        }
        // With three entries, positions 0 and 1 show the bar and position 2 hides it; with one
        // entry, position 0 is both highlighted and has no bar.
        if (position == mList.size() - 1) {
            viewHolder.layoutBar.setVisibility(View.GONE);
        } else {
            viewHolder.layoutBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_exp)
        TextView txtExp;
        @BindView(R.id.txt_remark)
        TextView txtRemark;
        @BindView(R.id.img_exp_mark)
        ImageView imgExpMark;
        @BindView(R.id.layout_bar)
        View layoutBar;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
