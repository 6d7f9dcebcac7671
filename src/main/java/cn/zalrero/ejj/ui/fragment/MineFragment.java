/*
 * Shows the signed-in user's profile: a name, phone number and avatar from the member lookup, plus
 * a menu of rows that each open a screen or action. The lookup object is created when the view is
 * built and reports back to this fragment. On success the fragment fills the three bound views; on
 * failure it shows a toast, and a spinner shown before the request is dismissed in both cases. The
 * sign-out row opens a confirmation dialog whose listener is this fragment. Confirming clears the
 * stored login and replaces the host activity with the login screen.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.WXLoginUtil;
import cn.zalrero.ejj.http.api.GetMyVipApi;
import cn.zalrero.ejj.http.model.GetMyVipResult;
import cn.zalrero.ejj.ui.activity.AddressManagementActivity;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.activity.MyCollectionActivity;
import cn.zalrero.ejj.ui.activity.MyConsumeScoreActivity;
import cn.zalrero.ejj.ui.activity.MyOrderActivity;
import cn.zalrero.ejj.ui.activity.MyShareActivity;
import cn.zalrero.ejj.ui.activity.MyShareScoreActivity;
import cn.zalrero.ejj.ui.view.CircleImageView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.ui.view.SignoutDialog;
import cn.zalrero.ejj.utils.CustomServiceUtils;

public class MineFragment extends BaseFragment implements SignoutDialog.OnSignoutListener, GetMyVipApi.OnGetMyVipListener {
    @BindView(R.id.img_profile)
    CircleImageView img_profile;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_tele)
    TextView txt_tele;

    /**
     * Created in initView during onCreateView, so onRefresh can only run after the view has been
     * built.
     */
    GetMyVipApi mGetMyVipApi;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills img_profile, txt_name and txt_tele, which the success callback later writes into.
        ButterKnife.bind(this, mFragmentView);

        initView();
        return mFragmentView;
    }

    public void initView() {
        mGetMyVipApi = new GetMyVipApi();
        mGetMyVipApi.setListener(this);
    }

    /**
     * One handler serves all eight menu rows through the annotation; an id not matched by the
     * switch does nothing.
     */
    @OnClick({R.id.my_order, R.id.my_address, R.id.my_consume_score, R.id.my_share_score, R.id.my_collection, R.id.my_share, R.id.my_custom_service, R.id.my_signout})
    @Override
    public void onClick(View view) {
        // Runs for every row, including those that open no activity, and needs
        // MainActivity.instance to be set.
        MainActivity.instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        switch (view.getId()) {
            case R.id.my_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                // Only the order row also sets the slide transition on this fragment's own
                // activity after starting the new screen.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.my_address:
                startActivity(new Intent(getContext(), AddressManagementActivity.class));
                break;
            case R.id.my_consume_score:
                startActivity(new Intent(getContext(), MyConsumeScoreActivity.class));
                break;
            case R.id.my_share_score:
                startActivity(new Intent(getContext(), MyShareScoreActivity.class));
                break;
            case R.id.my_collection:
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            case R.id.my_share:
                startActivity(new Intent(getContext(), MyShareActivity.class));
                break;
            case R.id.my_custom_service:
                CustomServiceUtils.goMyCustomService(getActivity());
                break;
            case R.id.my_signout:
                // The dialog gets this fragment as its OnSignoutListener, so confirming it calls
                // onSignout below.
                SignoutDialog dlg = new SignoutDialog(getContext(), this);
                dlg.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The spinner and request happen only with a network; without one nothing is shown and the
     * views keep their previous text.
     */
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mGetMyVipApi.getMyApi();
        }
    }

    @Override
    public void onSignout() {
        // The login is cleared before LoginActivity starts, so the login screen opens logged out.
        WXLoginUtil.setWXLogout(getContext());
        Intent i = new Intent(getContext(), LoginActivity.class);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing the host activity keeps Back on the login screen from returning to this
        // profile.
        getActivity().finish();
    }

    @Override
    public void onGetMyVipSuccess(GetMyVipResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txt_name.setText(result.getVipName());
        txt_tele.setText(result.getTele());

        ((EjjApp) getActivity().getApplicationContext()).getImageLoader().displayImage(result.getImgUrl(), img_profile);
    }

    @Override
    public void onGetMyVipFailure(GetMyVipResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A null result falls back to a fixed message, so a toast always appears.
        Toast.makeText(getActivity(), result != null ? result.getMessage() : "onGetMyVipFailure", Toast.LENGTH_SHORT).show();
    }
}
