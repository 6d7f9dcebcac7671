/*
 * Loads one image URL from the cash-helper API when the screen opens and shows that image full in
 * mImgMain. The request runs only when the network is available; both callbacks dismiss the
 * spinner, and on failure the image stays empty with no message.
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
import cn.zalrero.ejj.http.api.GetCashHelperApi;
import cn.zalrero.ejj.http.model.GetCashHelperResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

public class VIPCashHelperActivity extends BaseActivity 
    implements GetCashHelperApi.OnGetCashHelperListener{
	
	GetCashHelperApi mGetCashHelperApi;

	@BindView(R.id.img_main)
    public ImageView mImgMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipcashhelper);
		ButterKnife.bind(this);

		mGetCashHelperApi = new GetCashHelperApi();
		mGetCashHelperApi.setListener(this);

		if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetCashHelperApi.getCashHelperApi();
        }

	}
	
	@Override
	@OnClick(R.id.id_back) 
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
        }
    }

	@Override
	public void onGetCashHelperSuccess(GetCashHelperResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		// mImageLoader is inherited from BaseActivity and loads the returned URL into the bound
		// ImageView.
		mImageLoader.displayImage(result.getUrl(), mImgMain);
	}

	@Override
	public void onGetCashHelperFailure(GetCashHelperResult result) {
		ProgressSpinDialog.dismissProgressSpin();
	}

}
