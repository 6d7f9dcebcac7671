package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.CategoryResult;

import java.util.List;

/**
 * Goods categories, one of which is chosen.
 */
public class GlueCategoryAdapter extends BasisAdapter<CategoryResult> {

    public interface OnSelectListener {
        void onSelectCategory(CategoryResult info);
    }

    public GlueCategoryAdapter(List<CategoryResult> list, Context context, OnSelectListener listener) {
        super(list, context, android.R.layout.simple_list_item_1);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
    }

    public void onRefresh() {
        notifyDataSetChanged();
    }
}
