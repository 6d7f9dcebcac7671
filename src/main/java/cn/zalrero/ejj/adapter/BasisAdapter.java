package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for the list and grid adapters. Each row is inflated from one layout; its holder is made
 * once by the subclass and kept in the row's tag, so a recycled row is only bound again.
 */
public abstract class BasisAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context mContext;
    private int mLayoutResId;

    /**
     * The list is kept, not copied, so the caller's changes show after notifyDataSetChanged. A
     * null list is taken as empty.
     */
    public BasisAdapter(List<T> list, Context context, int layoutResId) {
        mList = list;
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * Called once per inflated row only. The holder is kept in the row's tag and reused for every
     * later row shown in that view.
     */
    public abstract BasisViewHolder onCreateViewHolder(View itemView);

    /**
     * Called on every getView, for new and recycled rows alike. It must set every view property
     * that differs between rows.
     */
    public abstract void bingHolder(BasisViewHolder holder, int position);

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasisViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the parent only supplies layout params; AdapterView
            // adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = onCreateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds only for views this adapter inflated, whose tag is the holder set
            // above.
            holder = (BasisViewHolder) convertView.getTag();
        }
        bingHolder(holder, position);
        return convertView;
    }
}
