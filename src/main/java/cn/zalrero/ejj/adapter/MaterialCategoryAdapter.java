/*
 * Drives a RecyclerView of category labels with at most one entry selected. mFlagList holds one
 * boolean per item, parallel to mItems, and starts with the first entry selected. A tap clears
 * every flag, sets the tapped one, redraws all rows and then reports the category to
 * OnSelectListener. onBindViewHolder paints the selected label and its bottom line green, and the
 * others black with a transparent line.
 */
package cn.zalrero.ejj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MaterialCategoryAdapter extends RecyclerView.Adapter<MaterialCategoryAdapter.ListItemViewHolder> {

    private List<CategoryResult> mItems;//实体数据
    private OnSelectListener mListener;//点击监听器
    /**
     * Sized once in the constructor from the list, so it stays parallel to mItems only while that
     * list keeps its length.
     */
    private List<Boolean> mFlagList = new ArrayList<>();//记录每个菜单的选中状态

    /**
     * 构造器
     * @param modelData 菜单实体的集合
     * @param listener 点击监听器
     */
    public MaterialCategoryAdapter(List<CategoryResult> modelData, OnSelectListener listener) {
        // A null list is rejected because the flag loop below and getItemCount both read its size.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        mItems = modelData;
        mListener = listener;
        mFlagList.clear();
        for(int i = 0; i < mItems.size(); i++){
            mFlagList.add(false);
        }
        // With an empty list there is nothing to preselect, so the first entry is marked only when
        // one exists.
        if(mFlagList.size() > 0)
            mFlagList.set(0,true);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ListItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_horiz_item_01, parent, false));
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        final CategoryResult model = mItems.get(position);
        holder.label.setText(model.getGoodsCategoryName());
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection.
                for(int i = 0; i < mItems.size(); i++){
                    mFlagList.set(i,false);
                }
                mFlagList.set(position,true);
                // A full refresh repaints both the old and the new selection without tracking
                // which row was selected before.
                notifyDataSetChanged();
                // The listener is told after the flags change and the redraw is requested.
                mListener.onSelectCategory(model);
            }
        });
        if(mFlagList.get(position)){
            // Colors come from MainActivity.instance's resources, so that static must be set
            // whenever rows bind.
            holder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.colorGreen));
            holder.btmLine.setBackgroundColor(MainActivity.instance.getResources().getColor(R.color.colorGreen));
        }else {
            holder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.black));
            holder.btmLine.setBackgroundColor(MainActivity.instance.getResources().getColor(R.color.colorTransparent));
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**自定义ViewHolder*/
    public final class ListItemViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        View btmLine;

        public ListItemViewHolder(View itemView) {
            super(itemView);

            // Views are found by id once per holder and reused on every later bind.
            label = itemView.findViewById(R.id.child_label);
            btmLine = itemView.findViewById(R.id.child_btmline);

        }
    }
    /**事件监听器*/
    public interface OnSelectListener{
        /**
         * 菜单发生点击时调用
         *
         * @param item 被点击的分类
         */
        void onSelectCategory(CategoryResult item);

    }

}
