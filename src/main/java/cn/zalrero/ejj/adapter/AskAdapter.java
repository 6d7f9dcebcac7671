/*
 * Fills question-and-answer list rows from AskResult items, in one of two modes fixed per adapter.
 * With hasDetail set, a row shows the asker's name and question and opens AskDetailActivity with
 * the item id when tapped; without it, the row shows the replier's name and reply text and has no
 * tap action. isShowReply only controls whether the reply-count area is visible.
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
import cn.zalrero.ejj.http.model.AskResult;
import cn.zalrero.ejj.ui.activity.AskDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 问答适配器
 *
 */
public class AskAdapter extends BasisAdapter<AskResult> {

    private Context mContext;
    private ImageLoader mImageLoader;
    private boolean mIsShowReply;
    /**
     * Chooses ask or reply fields for name and text and whether rows open the detail screen; it
     * never changes after construction.
     */
    private boolean mHasDetail;

    public AskAdapter(List<AskResult> list, Context context, boolean isShowReply, boolean hasDetail) {
        super(list, context, R.layout.layout_item_ask);
        this.mContext = context;
        // Fetching it here makes the application create the shared loader on first use, which also
        // clears its caches.
        this.mImageLoader = EjjApp.getApplication().getImageLoader();
        this.mIsShowReply = isShowReply;
        this.mHasDetail = hasDetail;
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final AskResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;

        // 名称
        if (mHasDetail) {
            viewHolder.txtMember.setText(info.getAskMemberName());
        } else {
            viewHolder.txtMember.setText(info.getReplyMemberName());
        }

        // 时间
        viewHolder.txtTime.setText(info.getCreateTime());


        // 问题
        if (mHasDetail) {
            viewHolder.txtAsk.setText(info.getAskContent());
        } else {
            viewHolder.txtAsk.setText(info.getAskReplyContent());
        }

        // 回复数
        viewHolder.txtReplyCount.setText(String.valueOf(info.getAskReplyCount()));

        if (mIsShowReply) {
            viewHolder.layoutReplyCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutReplyCount.setVisibility(View.GONE);
        }

        // 进入问答详情
        if (mHasDetail) {
            // Because mHasDetail is the same for every row of this adapter, a recycled row never
            // keeps a listener from the other mode.
            viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AskDetailActivity.class);
                    // The detail screen receives the question id under the key extra_key_ask_id.
                    intent.putExtra("extra_key_ask_id", info.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;

        // 用户
        @BindView(R.id.img_member_photo)
        ImageView imgMemberPhoto;
        @BindView(R.id.txt_member)
        TextView txtMember;

        // 时间
        @BindView(R.id.txt_time)
        TextView txtTime;

        // 回复数
        @BindView(R.id.layout_reply_count)
        View layoutReplyCount;
        @BindView(R.id.txt_reply_count)
        TextView txtReplyCount;

        @BindView(R.id.txt_ask)
        TextView txtAsk;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
