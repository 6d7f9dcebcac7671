/*
 * Shows bonus categories in a RecyclerView with at most one row highlighted. mFlagList holds one
 * flag per item, and the constructor starts with the first item flagged. A row click clears every
 * flag, sets the clicked one, rebinds all rows with notifyDataSetChanged and passes the category
 * to the listener. Binding gives the flagged row a green label and a visible indicator, and every
 * other row a black label with the indicator gone.
 */
package cn.zalrero.ejj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.BonusTypeInfo;
import cn.zalrero.ejj.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BonusCategoryAdapter extends RecyclerView.Adapter<BonusCategoryAdapter.ListItemViewHolder> {

    private List<BonusTypeInfo> mItems;
    private OnSelectListener mListener;
    /**
     * Selection flags kept parallel to mItems. The list is filled once in the constructor, so
     * mItems must not grow afterwards, or get and set at a new position would throw.
     */
    private List<Boolean> mFlagList = new ArrayList<>();


    public BonusCategoryAdapter(List<BonusTypeInfo> modelData, OnSelectListener listener) {
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        mItems = modelData;
        mListener = listener;
        mFlagList.clear();
        for (int i = 0; i < mItems.size(); i++){
            mFlagList.add(false);
        }
        // An empty list has no flag to set, so no row starts highlighted.
        if (mFlagList.size() > 0) {
            mFlagList.set(0, true);
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 获取子项布局，创建ViewHolder，用于列表每个item显示
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_vipbonus_item_01, viewGroup, false);

        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder viewHolder, final int position) {
        // 与ListView中getView方法中相似
        final BonusTypeInfo model = mItems.get(position);
        viewHolder.label.setText(model.getBonusName());
        // position is captured when the row binds, and the rebind after each click renews it.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mItems.size(); i++){
                    mFlagList.set(i, false);
                }
                mFlagList.set(position, true);
                // Rebinding every row is what turns the previously highlighted row back to black.
                notifyDataSetChanged();
                mListener.onSelectBonusCategory(model);
            }
        });

        if (mFlagList.get(position)){
            // Colours are read through the static MainActivity.instance, so that activity must
            // exist whenever rows bind.
            viewHolder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.colorGreen));
            viewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.black));
            viewHolder.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final class ListItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView      label;
        View          indicator;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            // 根据item布局文件，获取各子项引用
            container = itemView.findViewById(R.id.container);
            label = itemView.findViewById(R.id.child_label);
            indicator = itemView.findViewById(R.id.v_indicator);
        }
    }

    /**
     * 选择奖励分类的事件。
     */
    public interface OnSelectListener {
        void onSelectBonusCategory(BonusTypeInfo bonusType);
    }
}
