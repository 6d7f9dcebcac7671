package cn.zalrero.ejj.ui.activity;

import android.view.View;
import cn.zalrero.ejj.adapter.RecipientAddressAdapter;
import cn.zalrero.ejj.http.model.AddressResult;

/**
 * Confirms an order: its goods, sum, recipient address and payment.
 */
public class OrderConfirmActivity extends BaseActivity implements RecipientAddressAdapter.OnAddressSelectListener {

    public static OrderConfirmActivity instance;

    @Override
    public void onAddressSelect(AddressResult address) {
    }

    @Override
    public void onClick(View v) {
    }
}
