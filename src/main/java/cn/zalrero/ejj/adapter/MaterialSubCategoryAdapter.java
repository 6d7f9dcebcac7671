/*
 * Shows subcategory chips from layout_item_cates with at most one selected, on BasisAdapter. It
 * uses the same one-flag-per-item scheme as MaterialCategoryAdapter. The constructor selects the
 * first entry. A tap on a row's container clears all flags, sets its own, refreshes the list and
 * passes the category to OnSelectListener. bingHolder draws the selected chip as white text on
 * round_cate_green and the others as black text on round_cate_white.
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

public class MaterialSubCategoryAdapter extends BasisAdapter<CategoryResult> {
    private OnSelectListener mListener;//点击监听器
    private List<Boolean> mFlagList = new ArrayList<>();//记录每个菜单的选中状态
    /**
     * Context kept by this class and used in bingHolder for colors and drawables.
     */
    Context mContext;
    /**
     * The list passed to the constructor, also handed to BasisAdapter. The tap handler loops over
     * it to clear flags.
     */
    private List<CategoryResult> mItems;//实体数据

    public MaterialSubCategoryAdapter(List<CategoryResult> mList, Context mContext, OnSelectListener listener) {
        super(mList, mContext, R.layout.layout_item_cates);
        this.mContext = mContext;
        mItems = mList;
        mListener = listener;
        mFlagList.clear();
        for(int i = 0; i < mItems.size(); i++){
            mFlagList.add(false);
        }
        if(mFlagList.size() > 0)
            mFlagList.set(0,true);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, final int position) {
        final CategoryResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtCatesName.setText(info.getGoodsCategoryName());

        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < mItems.size(); i++){
                    mFlagList.set(i,false);
                }
                // position is the one captured when this row was last bound.
                mFlagList.set(position,true);
                notifyDataSetChanged();
                mListener.onSelectMaterialSubCategory(info);
            }
        });

        // Each branch sets both text color and background, so a recycled row never keeps the look
        // of its previous position.
        if(mFlagList.get(position)){
            viewHolder.txtCatesName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            viewHolder.layoutContainer.setBackground(mContext.getResources().getDrawable(R.drawable.round_cate_green));
        }else {
            viewHolder.txtCatesName.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.layoutContainer.setBackground(mContext.getResources().getDrawable(R.drawable.round_cate_white));
        }
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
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

    /**事件监听器*/
    public interface OnSelectListener{
        /**
         * Called with the tapped subcategory after the selection flags are updated and a refresh
         * is requested.
         */
        void onSelectMaterialSubCategory(CategoryResult item);
    }
}
