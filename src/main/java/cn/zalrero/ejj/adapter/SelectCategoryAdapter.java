/*
 * Lists categories as single-choice items. mFlagList holds one boolean per item, with at most one
 * true. bingHolder paints the selected row green with white text and the others black on no
 * background, and each selection is reported through OnSelectListener. The constructor selects the
 * first item and calls the listener immediately, so the caller has a category before any tap.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.CategoryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目选择列表适配器
 */

public class SelectCategoryAdapter extends BasisAdapter<CategoryResult> {

    Context mContext;
    private List<CategoryResult> mItems;
    /**
     * Parallel to mItems by index; it is filled in the constructor to the list size at that
     * moment.
     */
    private List<Boolean> mFlagList = new ArrayList<Boolean>();
    private OnSelectListener mListener = null;

    public SelectCategoryAdapter(List<CategoryResult> modelData, Context context, OnSelectListener listener) {
        super(modelData, context, R.layout.layout_item_cates);
        mContext = context;
        mItems = modelData;
        mListener = listener;

        // A non-empty list requires a non-null listener, because the listener is called at once
        // for item 0. An empty list leaves the flags empty and calls nothing.
        mFlagList.clear();
        if (mItems.size() > 0) {
            for (int j = 0; j < mItems.size(); j++) {
                mFlagList.add(false);
            }

            mFlagList.set(0, true);

            mListener.onSelectCategory(mItems.get(0));                    //选择第一条
        }
    }

    @Override
    public void bingHolder(BasisViewHolder holder, final int position) {
        final CategoryResult info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtCatesName.setText(info.getWorkOrderCategoryName());

        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three items, tapping position 2 turns the flags into false, false, true.
                // notifyDataSetChanged then rebinds the rows so the old highlight disappears.
                for (int j = 0; j < mItems.size(); j++) {
                    mFlagList.set(j,false);
                }
                mFlagList.set(position,true);
                notifyDataSetChanged();

                // Reports the tapped item after the redraw is requested, even when that item was
                // already selected.
                mListener.onSelectCategory(info);
            }
        });

        // Both branches set the colour and the background because rows are recycled; without the
        // else branch, a reused row could keep the green highlight.
        if (mFlagList.get(position)) {
            viewHolder.txtCatesName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            viewHolder.layoutContainer.setBackground((mContext.getResources().getDrawable(R.drawable.round_cate_green)));
        } else {
            viewHolder.txtCatesName.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.layoutContainer.setBackground(null);
        }
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_cates_name)
        TextView txtCatesName;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 回调接口
     */
    public interface OnSelectListener {
        /**
         * Receives the initial first-item selection from the constructor and then each tapped
         * category.
         */
        void onSelectCategory(CategoryResult info);
    }
}
