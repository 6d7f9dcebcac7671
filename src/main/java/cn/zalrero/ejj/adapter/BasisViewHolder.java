/*
 * Keeps the row's root view and binds the subclass's annotated view fields.
 */
package cn.zalrero.ejj.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class BasisViewHolder {

    public View mRootView;

    public BasisViewHolder(View view) {
        mRootView = view;
        ButterKnife.bind(this, view);
    }

}
