/*
 * Fetches a picture URL from the server, shows it in mImgMain and shares that URL. The request
 * goes out on create with a spinner when the network is available, and success stores the URL in
 * mStrUrl, which the share button passes to showShare.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetVipPictureApi;
import cn.zalrero.ejj.http.model.GetVipPictureResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

public class VIPShareActivity extends BaseActivity implements GetVipPictureApi.OnGetVipPictureListener {

    public static final String TAG = VIPShareActivity.class.getSimpleName();

    @BindView(R.id.img_main)
    public ImageView mImgMain;

    GetVipPictureApi mGetVipPictureApi;

    /**
     * Shared as it is if share is tapped before the picture request succeeds.
     */
    String mStrUrl = "http://";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipshare);
        ButterKnife.bind(this);

        mGetVipPictureApi = new GetVipPictureApi();
        mGetVipPictureApi.setListener(this);

        if (NetworkUtil.isNetworkAvailable(this)) {
            // The spinner opens only when the request is sent, since only its two callbacks close
            // it.
            ProgressSpinDialog.showProgressSpin(this);
            mGetVipPictureApi.getVipPictureApi();
        }

    }

    @OnClick({R.id.id_back, R.id.id_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_share:
                showShare(mStrUrl);
                break;
            default:
                break;
        }
    }


    @Override
    public void onGetVipPictureSuccess(GetVipPictureResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mStrUrl = result.getUrl();
        // The URL saved here is also what the share button sends from now on.
        mImageLoader.displayImage(mStrUrl, mImgMain);
    }

    @Override
    public void onGetVipPictureFailure(GetVipPictureResult result) {
        // Failure only closes the spinner; the image stays empty and mStrUrl keeps its current
        // value.
        ProgressSpinDialog.dismissProgressSpin();
    }
}
