package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.MemberResult;

import java.util.List;

/**
 * The craftsmen who quoted for my renovation request.
 */
public class MyAskPriceAdapter extends BasisAdapter<MemberResult> {

    public MyAskPriceAdapter(List<MemberResult> list, Context context) {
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
