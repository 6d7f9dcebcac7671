/*
 * Shows the payment-success page with a fixed title and two actions. Back asks MainFragment's
 * static instance to switch to the home page, and the order-detail link opens the order list.
 * mInstance points at the live fragment from view creation until onDestroy.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;

public class PaySuccessFragment extends BaseFragment{
    public static PaySuccessFragment mInstance;

    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.layout_container)
    View layoutContainer;
    @BindView(R.id.txt_order_detail)
    TextView txtOrderDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pay_success, container, false);
        ButterKnife.bind(this, rootView);
        mInstance = this;
        init();
        return rootView;
    }

    private void init() {
        titleCenter.setText(getString(R.string.pay_success));
    }

    @OnClick({R.id.title_back, R.id.txt_order_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Needs MainFragment.instance to be non-null when tapped; this fragment does not
                // close itself here.
                MainFragment.instance.goToHome();
                break;
            case R.id.txt_order_detail:
                // Opens the order list without closing this page, so returning from it lands here
                // again.
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }
}
