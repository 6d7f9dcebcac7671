/*
 * Shows the user's saved addresses as list rows and handles three row actions: delete, set as
 * default and edit. Delete first opens a confirmation dialog that calls back onMessageOkClick,
 * which sends the stored id to DeleteAddressApi; set-default calls SetDefaultAddressApi straight
 * away; edit opens UploadAddressActivity. Both API calls show a progress spinner that their
 * success or failure callback dismisses, and success asks the owner to reload the list through
 * OnAddressListRefreshListener instead of changing mList here.
 */
package cn.zalrero.ejj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.api.DeleteAddressApi;
import cn.zalrero.ejj.http.api.SetDefaultAddressApi;
import cn.zalrero.ejj.http.model.AddressResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.DeleteAddressResult;
import cn.zalrero.ejj.ui.activity.UploadAddressActivity;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.List;

/**
 * 地址管理适配器
 *
 */
public class AddressManagementAdapter extends BasisAdapter<AddressResult>
        implements MessageDialog.OnMessageListener,
        DeleteAddressApi.OnDeleteAddressResponseListener,
        SetDefaultAddressApi.OnSetDefaultAddressResponseListener {

    private Context mContext;
    private DeleteAddressApi mDeleteAddressApi;
    private SetDefaultAddressApi mSetDefaultAddressApi;
    /**
     * Id of the row whose delete button was tapped last, shared between the click handler and
     * onMessageOkClick; tapping another row's delete before confirming replaces it.
     */
    private long mDeleteId;

    /**
     * Called after a successful delete and also after a successful set-default, not only after
     * deletion.
     */
    private OnAddressListRefreshListener mOnDeleteAddressListener;

    private Activity mActivty;


    public AddressManagementAdapter(List<AddressResult> list, Context context, Activity aty, OnAddressListRefreshListener onDeleteAddressListener) {
        super(list, context, R.layout.layout_item_address_management);
        this.mContext = context;
        this.mOnDeleteAddressListener = onDeleteAddressListener;

        // Each adapter owns one API object of each kind and registers itself as their listener, so
        // every response arrives at the callbacks below.
        mDeleteAddressApi = new DeleteAddressApi();
        mDeleteAddressApi.setListener(this);

        mSetDefaultAddressApi = new SetDefaultAddressApi();
        mSetDefaultAddressApi.setListener(this);

        mActivty = aty;
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final AddressResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;
        viewHolder.txtRecipient.setText(info.getMemberName());
        viewHolder.txtTelephone.setText(info.getTele());
        // Province, city, district and street are joined directly, with no separator between them.
        viewHolder.txtAddress.setText(info.getProvince() + info.getCity() + info.getDistrict() + info.getAddress());

        // Any positive flag counts as default: the row gets the mark and the green default label;
        // zero or less hides the mark and offers set-as-default in the title colour. Both branches
        // set every property because rows are reused.
        if (info.getIfdefault() > 0) {
            viewHolder.imgDefaultMark.setVisibility(View.VISIBLE);
            viewHolder.txtDefault.setText(R.string.default_address);

            viewHolder.txtDefault.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        } else {
            viewHolder.imgDefaultMark.setVisibility(View.GONE);
            viewHolder.txtDefault.setText(R.string.set_default_address);

            viewHolder.txtDefault.setTextColor(mContext.getResources().getColor(R.color.colorTitle));
        }

        // 删除
        viewHolder.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records this row's id before opening the dialog; the adapter itself is the
                // dialog's listener, so confirming leads to onMessageOkClick.
                mDeleteId = info.getId();
                MessageDialog dlg = new MessageDialog(
                        mContext,
                        mContext.getString(R.string.delete)+mContext.getString(R.string.address),
                        mContext.getString(R.string.do_you_want_to_delete_address),
                        AddressManagementAdapter.this);
                dlg.show();
            }
        });

        // 设为默认
        viewHolder.layoutDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirmation for this action; the spinner stays until
                // onSetDefaultAddressSuccess or onSetDefaultAddressFailure dismisses it.
                ProgressSpinDialog.showProgressSpin(mContext);
                mSetDefaultAddressApi.setDefaultAddress(info.getId());
            }
        });

        // 编辑
        viewHolder.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UploadAddressActivity.class);
                intent.putExtra("extra_key_address_id", info.getId());
                mContext.startActivity(intent);
                // The slide animation goes through the activity given to the constructor, because
                // overridePendingTransition needs an Activity rather than a plain Context.
                mActivty.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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

        @BindView(R.id.txt_recipient)
        TextView txtRecipient;

        @BindView(R.id.txt_telephone)
        TextView txtTelephone;

        @BindView(R.id.txt_address)
        TextView txtAddress;

        @BindView(R.id.layout_default)
        View layoutDefault;

        @BindView(R.id.txt_default)
        TextView txtDefault;

        @BindView(R.id.img_default_mark)
        ImageView imgDefaultMark;

        @BindView(R.id.layout_edit)
        View layoutEdit;

        @BindView(R.id.layout_delete)
        View layoutDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /********************
     * 删除地址
     ********************/
    @Override
    public void onMessageOkClick() {
        ProgressSpinDialog.showProgressSpin(mContext);
        mDeleteAddressApi.deleteAddress(mDeleteId);
    }

    @Override
    public void onDeleteAddressSuccess(DeleteAddressResult result) {
        // The deleted row stays in mList until the listener's owner reloads the data.
        ProgressSpinDialog.dismissProgressSpin();
        if (mOnDeleteAddressListener != null) {
            mOnDeleteAddressListener.onRefresh();
        }
    }

    @Override
    public void onDeleteAddressFailure(DeleteAddressResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server message when present, otherwise a fixed English fallback, including
        // when the result itself is null.
        Toast.makeText(mContext,
                (result != null && result.getMessage() != null) ? result.getMessage() : "DeleteAddress api failure",
                Toast.LENGTH_SHORT)
                .show();
    }

    /********************
     * 设置默认地址
     ********************/
    @Override
    public void onSetDefaultAddressSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        if (mOnDeleteAddressListener != null) {
            mOnDeleteAddressListener.onRefresh();
        }
    }

    @Override
    public void onSetDefaultAddressFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(mContext,
                (result != null && result.getMessage() != null) ? result.getMessage() : "SetDefaultAddress api failure",
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 用于删除地址后刷新地址列表的监听器
     */
    public interface OnAddressListRefreshListener {
        void onRefresh();
    }
}
