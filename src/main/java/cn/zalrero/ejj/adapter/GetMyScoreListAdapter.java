/*
 * Binds score history entries to rows of three text views; the rows are display only, with no
 * click handling.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.ScoreInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of the member's score history: what the score was for, when, and the score, with a plus
 * sign when it was earned.
 */
public class GetMyScoreListAdapter extends BasisAdapter<ScoreInfo> {

    public GetMyScoreListAdapter(List<ScoreInfo> list, Context context, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_score);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        ScoreInfo info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtRemark.setText(info.getRemark());
        viewHolder.txtTime.setText(info.getCreateTime());
        // Only positive scores get a sign added: 5 shows as +5, -3 keeps its own minus as -3, and
        // 0 shows as 0.
        viewHolder.txtScore.setText((info.getScore() > 0 ? "+" : "") + info.getScore());
    }

    /**
     * Its fields are filled by GetMyScoreListAdapter$ViewHolder_ViewBinding from the ids in the
     * annotations.
     */
    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.txt_remark)
        TextView txtRemark;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_score)
        TextView txtScore;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
