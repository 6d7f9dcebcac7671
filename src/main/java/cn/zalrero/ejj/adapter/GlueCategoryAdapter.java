package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.CategoryResult;

import java.util.List;

/**
 * Goods categories, one of which is chosen, each with the count of its goods ordered so far.
 */
public class GlueCategoryAdapter extends BasisAdapter<CategoryResult> {

    private OnSelectListener mListener;
    /** Id of the highlighted category; the first one when none was chosen yet. */
    private int mSelectedId = -1;

    public GlueCategoryAdapter(List<CategoryResult> modelData, Context context, OnSelectListener listener) {
        super(modelData, context, R.layout.layout_item_cates);
        mListener = listener;
    }

    /**
     * Redraws after the list was refilled. The chosen category stays chosen while it is in the
     * list; the listener is not called, since the list is refilled from its own replies.
     */
    public void onRefresh() {
        // -1 stays until onRefresh or a tap sets a real id.
        boolean found = false;
        for (CategoryResult info : mList) {
            // The whole list is scanned. The selection is kept only if some category still has the
            // stored id.
            found |= info.getId() == mSelectedId;
        }
        if (!found) {
            // Falls back to the first category, or to -1 on an empty list. -1 then highlights no
            // row unless some category has that id.
            mSelectedId = mList.isEmpty() ? -1 : mList.get(0).getId();
        }
        notifyDataSetChanged();
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final CategoryResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        String name = info.getGoodsCategoryName();
        // The count is appended only when positive: a count of 3 gives "name(3)", while 0 shows
        // the bare name.
        if (info.getOrderGoodsCategoryCount() > 0) {
            name += "(" + info.getOrderGoodsCategoryCount() + ")";
        }
        viewHolder.txtCatesName.setText(name);
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored by id, not position, so it survives a reordered refill.
                mSelectedId = info.getId();
                // The whole list is redrawn so the previously chosen row loses its highlight. The
                // listener is then called with no null check.
                notifyDataSetChanged();
                mListener.onSelectCategory(info);
            }
        });

        // Colour and background are reset in both branches because a reused view keeps its
        // previous row's look.
        if (info.getId() == mSelectedId) {
            viewHolder.txtCatesName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            viewHolder.layoutContainer.setBackground(mContext.getResources().getDrawable(R.drawable.round_cate_green));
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
     * Called only on a tap, never from onRefresh.
     */
    public interface OnSelectListener {
        void onSelectCategory(CategoryResult info);
    }
}
