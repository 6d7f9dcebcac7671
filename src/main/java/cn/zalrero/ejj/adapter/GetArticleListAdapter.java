/*
 * Binds article summaries to rows through a ButterKnife holder and opens the article screen for a
 * tapped row, passing the article id as an extra.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.ArticleResult;
import cn.zalrero.ejj.ui.activity.ArticleActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of an article list: title, summary, date and click count; a row opens its article.
 */
public class GetArticleListAdapter extends BasisAdapter<ArticleResult> {

    public GetArticleListAdapter(List<ArticleResult> list, Context context, ImageLoader imageLoader) {
        super(list, context, R.layout.layout_item_article);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final ArticleResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtTitle.setText(info.getArticleTitle());
        viewHolder.txtSummary.setText(info.getSummary());
        viewHolder.txtDate.setText(info.getCreateDate());
        // The click count goes in as a format argument of the click_count string, so the string
        // resource decides where the number appears.
        viewHolder.txtClickCount.setText(mContext.getString(R.string.click_count, info.getClickCount()));

        // The listener is replaced on every bind, so a recycled row opens the article it now
        // shows.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleActivity.class);
                intent.putExtra("extra_key_article_id", info.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Fields are filled by GetArticleListAdapter$ViewHolder_ViewBinding from the ids in the
     * annotations; a new field needs a matching layout id or binding fails.
     */
    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_summary)
        TextView txtSummary;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_click_count)
        TextView txtClickCount;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
