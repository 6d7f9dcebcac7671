/*
 * Shows category entries as labels with a single selected item, marked by green text and a green
 * bottom line. The constructor marks the first entry as selected. A click on a label clears every
 * flag, sets the clicked one, rebinds all rows through notifyDataSetChanged and then reports the
 * category to the listener. Selection lives in mFlagList, indexed like mItems, so it survives row
 * reuse.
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

public class GlueSubCategoryAdapter extends RecyclerView.Adapter<GlueSubCategoryAdapter.ListItemViewHolder> {
    private List<CategoryResult> mItems;
    // selection state per item; only one item is selected at a time
    private List<Boolean> mFlagList = new ArrayList<>();
    private OnSelectListener mListener;

    public interface OnSelectListener {
        void onSelectMaterialSubCategory(CategoryResult subCategory);
    }

    public GlueSubCategoryAdapter(List<CategoryResult> modelData, OnSelectListener listener) {
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        this.mItems = modelData;
        mListener = listener;
        // mFlagList is filled once here with one false per item, so it lines up with mItems only
        // while that list keeps its size; with three items it becomes true, false, false after the
        // next step.
        mFlagList.clear();
        for (int i = 0; i < mItems.size(); i++) {
            mFlagList.add(false);
        }
        // An empty list gets no selected entry, since set(0) would throw on it.
        if (mFlagList.size() > 0) {
            mFlagList.set(0, true);
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_horiz_item_01, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
        final CategoryResult model = mItems.get(position);
        holder.label.setText(model.getGoodsCategoryName());
        // The listener captures the position of this bind. Clicking index 2 of three leaves the
        // flags false, false, true, and the full rebind recolors both the old and the new
        // selection.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mItems.size(); i++) {
                    mFlagList.set(i, false);
                }
                mFlagList.set(position, true);
                notifyDataSetChanged();
                mListener.onSelectMaterialSubCategory(model);
            }
        });
        // Both branches set the text and line colors, so a reused row never keeps another
        // position's selected look.
        if (mFlagList.get(position)) {
                holder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.colorGreen));
                holder.btmLine.setBackgroundColor(MainActivity.instance.getResources().getColor(R.color.colorGreen));
        } else {
                holder.label.setTextColor(MainActivity.instance.getResources().getColor(R.color.black));
                holder.btmLine.setBackgroundColor(MainActivity.instance.getResources().getColor(R.color.colorTransparent));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        View btmLine;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.child_label);
            this.btmLine = itemView.findViewById(R.id.child_btmline);
        }
    }
}
