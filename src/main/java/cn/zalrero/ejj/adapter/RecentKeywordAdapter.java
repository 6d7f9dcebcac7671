/*
 * Shows recent search keywords as a list. Tapping a row saves the keyword through the
 * DatabaseHelper, opens SearchResultActivity with that keyword, and sends a back press to the
 * registered SearchActivity if one exists. The adapter keeps the caller's context, which it uses
 * to start activities, and the database helper, which may be null.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.db.DatabaseHelper;
import cn.zalrero.ejj.ui.activity.SearchActivity;
import cn.zalrero.ejj.ui.activity.SearchResultActivity;

import java.util.List;

/**
 * 最近搜索关键词适配器
 */
public class RecentKeywordAdapter extends BasisAdapter<String> {

    /**
     * Used to start SearchResultActivity, so it must be able to launch activities.
     */
    private Context mContext;
    private DatabaseHelper mDatabaseHelper;

    public RecentKeywordAdapter(List<String> modelData, Context context, DatabaseHelper databaseHelper) {
        super(modelData, context, R.layout.layout_item_keyword);
        mContext = context;
        mDatabaseHelper = databaseHelper;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final String keyword = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtKeyword.setText(keyword);

        // The listener is replaced on every bind and captures the final keyword, so a recycled row
        // searches for the keyword it shows now.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is stored before the result screen starts, so it is recorded even if
                // the user leaves that screen at once.
                addSearchKey(keyword);

                Intent intent = new Intent(mContext,SearchResultActivity.class);
                // The keyword is passed under the key extra_key_search_key, and the opened screen
                // receives it there.
                intent.putExtra("extra_key_search_key", keyword);
                mContext.startActivity(intent);
                // The static instance can be null when no SearchActivity is registered; in that
                // case only the result screen opens.
                if (SearchActivity.instance != null) {
                    SearchActivity.instance.onBackPressed();
                }
            }
        });
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_keyword)
        TextView txtKeyword;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Writes nothing for a null or empty key, or when no helper was given; for example,
     * addSearchKey("") is a no-op.
     */
    public void addSearchKey(String key) {
        if (key != null && !key.isEmpty() && mDatabaseHelper != null) {
            mDatabaseHelper.addSearchKey(key);
        }
    }
}
