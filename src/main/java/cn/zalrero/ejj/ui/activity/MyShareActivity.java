/*
 * Fetches a picture for the user from the server, shows it, and shares its address on request.
 * onCreate connects GetMyPictureApi to this listener and asks for the picture only when the
 * network is up, with a progress spinner showing. Each callback dismisses that spinner. A success
 * also stores the returned URL in mStrUrl and displays the picture through the inherited image
 * loader.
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
import cn.zalrero.ejj.http.api.GetMyPictureApi;
import cn.zalrero.ejj.http.model.GetMyPictureResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * 我的分享
 * <br/>
 */

public class MyShareActivity extends BaseActivity implements GetMyPictureApi.OnGetMyPictureListener {
    public static final String TAG = MyShareActivity.class.getSimpleName();

    @BindView(R.id.img_main)
    public ImageView mImgMain;
    GetMyPictureApi mGetMyPictureApi;
    /**
     * Address passed to showShare. It holds only the scheme prefix until a picture request
     * succeeds, so a share before then passes that prefix.
     */
    String mStrUrl = "http://";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshare);
        ButterKnife.bind(this);
        mGetMyPictureApi = new GetMyPictureApi();
        mGetMyPictureApi.setListener(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyPictureApi.getMyPictureApi();
        }
    }

    @Override
    @OnClick({R.id.id_back, R.id.id_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_share:
                showShare(mStrUrl);
                break;
        }
    }

    @Override
    public void onGetMyPictureSuccess(GetMyPictureResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        mStrUrl = result.getUrl();
        mImageLoader.displayImage(mStrUrl, mImgMain);
    }

    /**
     * mStrUrl keeps its previous value; only the spinner is closed.
     */
    @Override
    public void onGetMyPictureFailure(GetMyPictureResult result) {
        ProgressSpinDialog.dismissProgressSpin();
    }
}
