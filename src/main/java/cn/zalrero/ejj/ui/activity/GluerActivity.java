/*
 * Shows one member's profile and lets the user add that member to their own selection. onCreate
 * reads the member id from the intent and fetches the profile, and the reply fills the name,
 * address, stars and case images. The choose click sends the add request for the same id, and a
 * successful add refreshes the my-gluer list if that fragment is alive. Every request opens the
 * progress spinner, and each of its replies, success or failure, closes it.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.LookingApi;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetMemberShowResult;
import cn.zalrero.ejj.ui.fragment.MyGluerFragment;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * One gluer (extra_key_member_id), who can be chosen as my gluer; my gluers are then reloaded.
 */
public class GluerActivity extends BaseActivity implements LookingApi.OnGetMemberShowResponseListener, LookingApi.OnAddMySelectMemberResponseListener {

    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.layout_stars)
    LinearLayout layoutStars;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.layout_cases)
    LinearLayout layoutCases;

    private long mMemberId;
    private LookingApi mLookingApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gluer);
        ButterKnife.bind(this);

        // A missing extra gives id 0, which is still sent to both requests.
        mMemberId = getIntent().getLongExtra("extra_key_member_id", 0);
        mLookingApi = new LookingApi();
        mLookingApi.setOnGetMemberShowResponseListener(this);
        mLookingApi.setOnAddMySelectMemberResponseListener(this);

        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mLookingApi.getMemberShow(mMemberId);
        }
    }

    @OnClick({R.id.title_back, R.id.txt_choose})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_choose:
                // Unlike onCreate, this path sends the request without a network check.
                ProgressSpinDialog.showProgressSpin(this);
                mLookingApi.addMySelectMember(mMemberId);
                break;
        }
    }

    @Override
    public void onGetMemberShowSuccess(GetMemberShowResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txtName.setText(result.getMemberName());
        // Province and city are joined with no separator.
        txtAddress.setText(result.getProvince() + result.getCity());
        mImageLoader.displayImage(result.getPhotoUrl(), imgPhoto);
        // Stars are bounded by both the count and the placeholders: a count of 3 over 5
        // placeholders marks the first 3, and a count of 7 marks all 5. The rest keep their layout
        // image.
        for (int i = 0; i < result.getStarCount() && i < layoutStars.getChildCount(); i++) {
            ((ImageView) layoutStars.getChildAt(i)).setImageResource(R.mipmap.star);
        }
        if (result.getList() != null) {
            for (BannerResult info : result.getList()) {
                // Inflating against layoutCases with attachToRoot false gives the image that
                // parent's layout params, and addView then attaches it exactly once.
                ImageView img = (ImageView) getLayoutInflater().inflate(R.layout.layout_item_case, layoutCases, false);
                layoutCases.addView(img);
                mImageLoader.displayImage(info.getImgUrl(), img);
            }
        }
    }

    @Override
    public void onGetMemberShowFailure(GetMemberShowResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "GetMemberShow api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddMySelectMemberSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        // The fragment's static instance is null when that fragment is not alive, and then the
        // refresh is skipped.
        if (MyGluerFragment.instance != null) {
            MyGluerFragment.instance.refresh();
        }
    }

    @Override
    public void onAddMySelectMemberFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "AddMySelectMember api failure", Toast.LENGTH_SHORT).show();
    }
}
