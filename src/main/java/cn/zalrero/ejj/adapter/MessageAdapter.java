/*
 * Binds message entries to rows showing the text and send time; the rows take no clicks.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.MessageResult;

import java.util.List;

/**
 * Rows of the member's messages: the text and when it was sent.
 */
public class MessageAdapter extends BasisAdapter<MessageResult> {

    public MessageAdapter(List<MessageResult> list, Context context) {
        super(list, context, R.layout.layout_item_message);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never shows a previous message.
        MessageResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtMessageText.setText(info.getMessageText());
        viewHolder.txtCreateTime.setText(info.getCreateTime());
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.txt_message_text)
        TextView txtMessageText;
        @BindView(R.id.txt_create_time)
        TextView txtCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
