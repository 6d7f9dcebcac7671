package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;

import cn.zalrero.ejj.http.model.AddressResult;

import java.util.List;

/**
 * The member's addresses, one of which is chosen for an order.
 */
public class RecipientAddressAdapter extends BasisAdapter<AddressResult> {

    public interface OnAddressSelectListener {
        void onAddressSelect(AddressResult address);
    }

    public RecipientAddressAdapter(List<AddressResult> list, Context context) {
        super(list, context, android.R.layout.simple_list_item_1);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new BasisViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
    }
}
