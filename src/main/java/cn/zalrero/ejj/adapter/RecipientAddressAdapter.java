/*
 * Binds addresses to rows through a ButterKnife holder. The select listener is optional and is
 * given after construction through its setter, not through the constructor.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.AddressResult;

import java.util.List;

/**
 * The member's addresses, one of which is chosen for an order: a tap on a row reports it to the
 * listener.
 */
public class RecipientAddressAdapter extends BasisAdapter<AddressResult> {

    public interface OnAddressSelectListener {
        void onAddressSelect(AddressResult address);
    }

    private OnAddressSelectListener mOnAddressSelectListener;

    public RecipientAddressAdapter(List<AddressResult> list, Context context) {
        super(list, context, R.layout.layout_item_recipient_address);
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final AddressResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;
        viewHolder.txtRecipient.setText(info.getMemberName());
        viewHolder.txtTelephone.setText(info.getTele());
        // The four parts are joined with no separator: province P, city C, district D and street S
        // show as PCDS.
        viewHolder.txtAddress.setText(info.getProvince() + info.getCity() + info.getDistrict() + info.getAddress());
        // The badge shows for any ifdefault above zero and is otherwise GONE, taking no space;
        // setting it both ways keeps recycled rows right.
        viewHolder.txtDefault.setVisibility(info.getIfdefault() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, so one set after binding still
                // applies, and a tap before any is set does nothing.
                if (mOnAddressSelectListener != null) {
                    mOnAddressSelectListener.onAddressSelect(info);
                }
            }
        });
    }

    /**
     * Passing null turns the row taps off again.
     */
    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        mOnAddressSelectListener = listener;
    }

    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.txt_recipient)
        TextView txtRecipient;
        @BindView(R.id.txt_telephone)
        TextView txtTelephone;
        @BindView(R.id.txt_default)
        TextView txtDefault;
        @BindView(R.id.txt_address)
        TextView txtAddress;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
