package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.ArticleResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of an article list.
 */
public class GetArticleListAdapter extends BasisAdapter<ArticleResult> {

    public GetArticleListAdapter(List<ArticleResult> list, Context context, ImageLoader imageLoader) {
        super(list, context, android.R.layout.simple_list_item_1);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
    }
}
