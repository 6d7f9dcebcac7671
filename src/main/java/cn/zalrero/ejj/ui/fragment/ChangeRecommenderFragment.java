/*
 * Lets the user enter a recommender's phone number and looks it up on the server. On success it
 * stores the returned id in a global, passes the recommender's name and picture URL to the signup
 * screen, and goes back. Cancel and back return without a lookup, and both paths cast the host to
 * LoginActivity.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetRecommonendUnionIdApi;
import cn.zalrero.ejj.http.model.GetRecommonendUnionIdResult;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

public class ChangeRecommenderFragment extends Fragment implements View.OnClickListener, GetRecommonendUnionIdApi.OnGetRecommonendUnionIdResponseListener{

    private View rootView;
    private EditText edChangeRecommenderPhoneNumber;
    private View layoutSubmit;
    private View layoutCancel;
    /**
     * Created with each view and given this fragment as listener until onDestroy clears it.
     */
    GetRecommonendUnionIdApi mGetRecommonendOpenIdApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_recommender, container, false);

        TextView titleCenter = rootView.findViewById(R.id.title_center);
        titleCenter.setText(R.string.change_recommender);

        View titleBack = rootView.findViewById(R.id.title_back);
        titleBack.setOnClickListener(this);

        edChangeRecommenderPhoneNumber = rootView.findViewById(R.id.ed_recommender_phone_number);

        layoutSubmit = rootView.findViewById(R.id.layout_submit);
        layoutCancel = rootView.findViewById(R.id.layout_cancel);

        layoutSubmit.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);

        mGetRecommonendOpenIdApi = new GetRecommonendUnionIdApi();
        mGetRecommonendOpenIdApi.setListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel share one path. The cast throws ClassCastException if the host
            // activity is not a LoginActivity.
            case R.id.title_back:
            case R.id.layout_cancel:
                ((LoginActivity)getActivity()).goBack();

                break;
            case R.id.layout_submit:
                // An empty field shows a prompt and sends nothing. Without a network, the tap does
                // nothing and no spinner appears.
                if (TextUtils.isEmpty(edChangeRecommenderPhoneNumber.getText())) {
                    Toast.makeText(getContext(), R.string.please_enter_recommender_phone_number, Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        ProgressSpinDialog.showProgressSpin(getContext());
                        // The text is sent as typed, with no trimming or format check.
                        mGetRecommonendOpenIdApi.getRecommonendUnionId(edChangeRecommenderPhoneNumber.getText().toString());
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply that arrives after the screen has gone is dropped.
        mGetRecommonendOpenIdApi.setListener(null);
    }

    @Override
    public void onGetRecommonendUnionIdSuccess(GetRecommonendUnionIdResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Stored in the shared Global field, where other code can read it after this screen
        // closes.
        Global.wx_recommend_openid = result.getRecommonendOpenId();
        // Throws NullPointerException if SignupFragment.instance has not been set.
        SignupFragment.instance.setRecommenderInfo(result.getMemberName(), result.getHeadingUrl());

        ((LoginActivity)getActivity()).goBack();
    }

    @Override
    public void onGetRecommonendUnionIdFailure(GetRecommonendUnionIdResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Only a null result gets the fixed text; for a non-null result, its message is passed as
        // it is.
        Toast.makeText(getContext(), (result == null ? "GetRecommonendUnionId api failure" : result.getMessage()), Toast.LENGTH_SHORT)
                .show();
    }
}
