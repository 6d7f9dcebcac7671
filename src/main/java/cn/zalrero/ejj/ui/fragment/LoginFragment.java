/*
 * Drives the WeChat login screen inside LoginActivity. With a saved login, it hides the button
 * and, after a 2-second delay, requests an access token. Otherwise, tapping the button fetches the
 * app id and secret, registers with the WeChat SDK and sends an auth request; the static mHandler
 * then receives the outcome as message 10001 or 10002 and reaches this fragment through the static
 * instance. The token reply either sends a new user to SignupFragment or saves the login. A saved
 * login then leads to an update dialog or straight to the main activity.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.global.WXLoginUtil;
import cn.zalrero.ejj.http.api.GetWxOpenAccessTokenApi;
import cn.zalrero.ejj.http.api.GetWxOpenAppIdApi;
import cn.zalrero.ejj.http.model.WxOpenAccessTokenResult;
import cn.zalrero.ejj.http.model.WxOpenAppIdResult;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.view.InformationDialog;
import cn.zalrero.ejj.ui.view.NetworkErrorDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.ui.view.UpdateMessageDialog;
import cn.zalrero.ejj.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginFragment extends Fragment implements View.OnClickListener, GetWxOpenAppIdApi.OnGetWxOpenAppIdResponseListener, GetWxOpenAccessTokenApi.OnGetWxOpenAccessTokenResponseListener, NetworkErrorDialog.OnNetworkErrorListener, UpdateMessageDialog.OnUpdateMessageListener, InformationDialog.OnInformationListener {
	public final String TAG = LoginFragment.class.getName();

	private ImageView imgWxLogin;
	private View rootView;

	private GetWxOpenAppIdApi mGetWxOpenAppIdApi;
	private GetWxOpenAccessTokenApi mGetWxOpenAccessTokenApi;

	private IWXAPI wxApi;

	/**
	 * Static, so it reaches the live fragment only through instance, which onCreate sets and
	 * onDestroy clears.
	 */
	public static Handler mHandler = new Handler(){
		@Override
		public void handleMessage (Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				// 微信授权成功
				case 10001:
					// On success the spinner is shown again, and a new token request is made with
					// this fragment as its listener.
					ProgressSpinDialog.showProgressSpin(instance.getContext());
					instance.mGetWxOpenAccessTokenApi = new GetWxOpenAccessTokenApi();
					instance.mGetWxOpenAccessTokenApi.setListener(instance);
					instance.mGetWxOpenAccessTokenApi.getWxOpenAccessToken();
					break;
				// 微信授权失败
				case 10002:
					ProgressSpinDialog.dismissProgressSpin();
					Toast.makeText(instance.getContext(), "weixin login failure", Toast.LENGTH_SHORT).show();

					break;
			}
		}
	};

	/**
	 * The fragment most recently created, used by mHandler; set in onCreate and nulled in
	 * onDestroy.
	 */
	public static LoginFragment instance;

	/** Runs the delayed token request of a saved login; cleared when the fragment goes. */
	private Handler mDelayHandler = new Handler();

	@Override
	public void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_login, container, false);

		imgWxLogin = rootView.findViewById(R.id.img_wx_login);
		imgWxLogin.setOnClickListener(this);

		// Saved-login path: the button is hidden and only the token API is prepared. So
		// mGetWxOpenAppIdApi exists only in the else branch, which is where the button is visible.
		if (WXLoginUtil.isWXLogin(getContext())){
			imgWxLogin.setVisibility(View.GONE);

			WXLoginUtil.loadWXInfo(getContext());
			mGetWxOpenAccessTokenApi = new GetWxOpenAccessTokenApi();
			mGetWxOpenAccessTokenApi.setListener(this);

			mDelayHandler.postDelayed(new Runnable() {
				public void run() {
					// Passes this fragment as the network-error listener; onNetworkError finishes
					// the activity.
					if (NetworkUtil.isNetworkAvailable(getContext(), LoginFragment.this)){
						ProgressSpinDialog.showProgressSpin(getContext());
						mGetWxOpenAccessTokenApi.getWxOpenAccessToken();
					}
				}
			}, 2000);
		} else {
			imgWxLogin.setVisibility(View.VISIBLE);

			mGetWxOpenAppIdApi = new GetWxOpenAppIdApi();
			mGetWxOpenAppIdApi.setListener(this);
		}

		return rootView;
	}

	@Override
	public void onActivityCreated (@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick (View v) {
		switch (v.getId()){
			case R.id.img_wx_login:
				ProgressSpinDialog.showProgressSpin(getContext());
				mGetWxOpenAppIdApi.getWxOpenAppId();
				break;
		}
	}

	@Override
	public void onGetWxOpenAppIdSuccess (WxOpenAppIdResult result) {
		// Stored in Global so other code can use the credentials; the app id also creates and
		// registers the SDK handle.
		Global.wx_appid = result.getAppid();
		Global.wx_appsecret = result.getAppsecret();

		wxApi = WXAPIFactory.createWXAPI(getContext(), Global.wx_appid, false);

		// If WeChat is missing, the spinner is closed here. Otherwise it stays up until mHandler
		// or the token callback dismisses it.
		if (!wxApi.isWXAppInstalled()) {
			ProgressSpinDialog.dismissProgressSpin();

			Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
		} else {
			wxApi.registerApp(Global.wx_appid);

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "STATE#wechat_redirect";
			wxApi.sendReq(req);

			WXEntryActivity.setWxKind(Global.WxKind.login);
		}
	}

	@Override
	public void onGetWxOpenAppIdFailure (WxOpenAppIdResult result) {
		ProgressSpinDialog.dismissProgressSpin();

		InformationDialog dlg = new InformationDialog(getContext(), "GetWxOpenAppId API 失败", this, InformationDialog.Options.wx_appid_failure);
		dlg.show();
	}

	@Override
	public void onGetWxOpenAccessTokenSuccess (WxOpenAccessTokenResult result) {
		ProgressSpinDialog.dismissProgressSpin();

		// A "registry" result means the account must sign up first. The recommender fields are
		// written to SignupFragment's static fields before it is shown, and an empty recommender
		// id hides that part.
		if (result.getResult().equals("registry")){
			if (TextUtils.isEmpty(result.getRecommonendOpenId())){
				SignupFragment.mIsShowRecommender = false;
			} else {
				SignupFragment.mIsShowRecommender = true;

				Global.wx_recommend_openid = result.getRecommonendOpenId();
			}
			SignupFragment.mRecommenderName = result.getRecommonendMemberName();
			SignupFragment.mHeadingUrl = result.getHeadingUrl();

			((LoginActivity)getActivity()).showFragment(new SignupFragment(), true, true);
		} else {
			WXLoginUtil.saveWXLoginInfo(getContext());

			Global.tokenId = result.getMessage();
			// Compares the server's Android version with Global.versionName read as a number. For
			// example, 1.3 against "1.2" shows the update dialog, while an equal value goes on to
			// the main activity.
			if (result.getAndroidVerId() > NumberUtil.strToDouble(Global.versionName)){
				UpdateMessageDialog dlg = new UpdateMessageDialog(getContext(), result.getAndroidUrl(), this);
				dlg.show();
			} else {
				((LoginActivity)getActivity()).onGoMainActivity();
			}
		}
	}

	@Override
	public void onGetWxOpenAccessTokenFailure (WxOpenAccessTokenResult result) {
		ProgressSpinDialog.dismissProgressSpin();

		Toast.makeText(getContext(), result != null ? result.getMessage() : "GetWxOpenAccessToken api failure", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNetworkError () {
		// Both the network-error and information-dialog callbacks end the whole login activity.
		getActivity().finish();
	}

	@Override
	public void onInformation (InformationDialog.Options option) {
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Drops the pending delayed token request so it cannot run after the fragment is gone.
		mDelayHandler.removeCallbacksAndMessages(null);
		instance = null;
	}

	@Override
	public void onUpdateOkClick(String url) {
		// Only a valid URL is opened in a browser. Any exception from starting it is caught and
		// ignored, and the user stays on the dialog's outcome.
		if (URLUtil.isValidUrl(url)) {
			try {
				Uri uri = Uri.parse(url);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
				getContext().startActivity(browserIntent);
			} catch (Exception ex){

			}
		}
	}

	@Override
	public void onUpdateCancelClick() {
		((LoginActivity)getActivity()).onGoMainActivity();
	}
}
