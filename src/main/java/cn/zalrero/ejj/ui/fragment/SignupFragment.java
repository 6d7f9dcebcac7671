/*
 * Runs phone-number signup inside LoginActivity: the user types a phone number, requests a
 * verification code, then registers with the number and code. Each network request shows the
 * progress spinner first, and every callback dismisses it before acting on the result. A
 * successful registration leads into a GetWxOpenAccessTokenApi request, whose result either opens
 * an update prompt or moves on to the main activity. A verification-code request that succeeds
 * starts a 60-second countdown on a single-thread scheduler, and the countdown blocks further code
 * requests until it ends. The recommender name and image URL are kept in static fields, so they
 * outlive any one instance of the fragment.
 */
package cn.zalrero.ejj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.global.WXLoginUtil;
import cn.zalrero.ejj.http.api.GetCheckCodeApi;
import cn.zalrero.ejj.http.api.GetWxOpenAccessTokenApi;
import cn.zalrero.ejj.http.api.RegistMemberApi;
import cn.zalrero.ejj.http.model.GetCheckCodeResult;
import cn.zalrero.ejj.http.model.RegistMemberResult;
import cn.zalrero.ejj.http.model.WxOpenAccessTokenResult;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.ui.view.UpdateMessageDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The fragment listens for its own clicks and also receives the results of all three APIs and the
 * update dialog, so every network outcome lands in one of the callback methods below.
 */
public class SignupFragment extends Fragment
        implements View.OnClickListener, GetCheckCodeApi.OnGetCheckCodeResponseListener,
                   RegistMemberApi.OnRegistMemberResponseListener,
                   GetWxOpenAccessTokenApi.OnGetWxOpenAccessTokenResponseListener,
                   UpdateMessageDialog.OnUpdateMessageListener {

    private View rootView;
    private View layoutSignup;
    private View layoutChangeRecommender;
    private View layoutRecommenderContainer;
    private EditText edPhoneNumber;
    private EditText edVerifyCode;
    private TextView txtGetVerifyCode;
    private TextView txtRecommender;
    private ImageView imgPhoto;

    /**
     * True only while both the phone and code fields are non-empty, as kept by the two text
     * watchers. Only a signup click checks it, and it tests for presence, not format.
     */
    private boolean mIsValid;
    /**
     * True while the countdown is showing. A click on get-code does nothing during that time.
     */
    private boolean mIsCounter;

    /**
     * Assigned in onCreateView and cleared in onDestroy.
     */
    public static SignupFragment instance;
    /**
     * Static so the recommender row can be rebuilt when the view is created again.
     * setRecommenderInfo writes these fields and onCreateView reads them.
     */
    public static boolean mIsShowRecommender = false;
    public static String mRecommenderName;
    public static String mHeadingUrl;

    /**
     * Non-null only while a countdown is scheduled. It is shut down and cleared either when the
     * countdown ends or in onDestroy.
     */
    private ScheduledExecutorService mTimerThread = null;
    InputMethodManager imm;
    /**
     * Seconds left before a new code may be requested. Only the main-thread runnable reads or
     * changes it.
     */
    private int descCounter;

    GetCheckCodeApi mGetCheckCodeApi;
    RegistMemberApi mRegistMemberApi;
    ImageLoader mImageLoader;
    GetWxOpenAccessTokenApi mGetWxOpenAccessTokenApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        instance = this;
        // Used to hide the soft keyboard before leaving the screen or sending a request.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        ((TextView) rootView.findViewById(R.id.title_center)).setText(R.string.phone_signup);
        mImageLoader = ((EjjApp) getActivity().getApplicationContext()).getImageLoader();
        /**
         * 设置事件
         */
        layoutSignup = rootView.findViewById(R.id.layout_signup);
        layoutChangeRecommender = rootView.findViewById(R.id.layout_change_recommender);
        layoutRecommenderContainer = rootView.findViewById(R.id.layout_recommender_container);
        edPhoneNumber = rootView.findViewById(R.id.ed_phone_number);
        edVerifyCode = rootView.findViewById(R.id.ed_verify_code);
        txtGetVerifyCode = rootView.findViewById(R.id.txt_get_verify_code);
        txtRecommender = rootView.findViewById(R.id.txt_recommender);
        imgPhoto = rootView.findViewById(R.id.img_recommender_photo);

        rootView.findViewById(R.id.title_back).setOnClickListener(this);
        layoutSignup.setOnClickListener(this);
        layoutChangeRecommender.setOnClickListener(this);
        txtGetVerifyCode.setOnClickListener(this);

        // Both watchers run the same check on both fields, whatever field changed. For example, a
        // filled phone number with an empty code gives the disabled background and mIsValid false.
        edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(edPhoneNumber.getText()) &&
                        !TextUtils.isEmpty(edVerifyCode.getText())) {
                    layoutSignup.setBackgroundResource(R.mipmap.enabled_button);
                    mIsValid = true;
                } else {
                    layoutSignup.setBackgroundResource(R.mipmap.disabled_button);
                    mIsValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the code-field watcher, so the button state is also correct when the phone
        // number is typed after the code.
        edPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(edPhoneNumber.getText()) &&
                        !TextUtils.isEmpty(edVerifyCode.getText())) {
                    layoutSignup.setBackgroundResource(R.mipmap.enabled_button);
                    mIsValid = true;
                } else {
                    layoutSignup.setBackgroundResource(R.mipmap.disabled_button);
                    mIsValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restores the recommender row from the static fields, so a recommender chosen earlier
        // shows again when the view is created anew.
        if (mIsShowRecommender) {
            layoutRecommenderContainer.setVisibility(View.VISIBLE);
            txtRecommender.setText(mRecommenderName);
            mImageLoader.displayImage(mHeadingUrl, imgPhoto);
        } else {
            layoutRecommenderContainer.setVisibility(View.GONE);
        }

        WXLoginUtil.setWXLogout(getContext());

        // New API objects are made for each view, with this fragment as the listener, so their
        // results reach the callbacks below.
        mGetCheckCodeApi = new GetCheckCodeApi();
        mGetCheckCodeApi.setListener(this);
        mRegistMemberApi = new RegistMemberApi();
        mRegistMemberApi.setListener(this);

        return rootView;
    }

    /**
     * Touches txtRecommender and mImageLoader directly, so onCreateView must have run first. It
     * writes the static fields too, which keeps the choice for later views, and it only ever makes
     * the change-recommender row visible.
     */
    public void setRecommenderInfo(String recommenderName, String headingUrl) {
        mIsShowRecommender = true;
        mRecommenderName = recommenderName;
        mHeadingUrl = headingUrl;
        txtRecommender.setText(mRecommenderName);
        mImageLoader.displayImage(mHeadingUrl, imgPhoto);
        layoutChangeRecommender.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // The host must be a LoginActivity, or this cast throws. The same holds for every
                // other LoginActivity cast here.
                LoginActivity loginActivity = (LoginActivity) getActivity();
                loginActivity.goBack();
                break;
            case R.id.layout_change_recommender:
                imm.hideSoftInputFromWindow(edVerifyCode.getWindowToken(), 0);
                ((LoginActivity) getActivity()).showFragment(new ChangeRecommenderFragment(), true,
                                                             true);
                break;

            case R.id.txt_get_verify_code:
                imm.hideSoftInputFromWindow(edVerifyCode.getWindowToken(), 0);
                // While the countdown runs the click is ignored. An empty number gives a toast,
                // and with no network nothing happens and no message is shown.
                if (!mIsCounter) {
                    if (TextUtils.isEmpty(edPhoneNumber.getText())) {
                        Toast.makeText(getContext(), R.string.please_enter_phone_number,
                                       Toast.LENGTH_SHORT).show();
                    } else {
                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                            ProgressSpinDialog.showProgressSpin(getContext());
                            mGetCheckCodeApi.getCheckCode(edPhoneNumber.getText().toString());
                        }
                    }
                }

                break;

            case R.id.layout_signup:
                if (mIsValid) {
                    imm.hideSoftInputFromWindow(edVerifyCode.getWindowToken(), 0);
                    // With no network the click has no effect and no spinner appears.
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        ProgressSpinDialog.showProgressSpin(getContext());
                        mRegistMemberApi.registMember(edPhoneNumber.getText().toString(),
                                                      edVerifyCode.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scheduler so no more countdown ticks are posted after the fragment is
        // destroyed.
        if (mTimerThread != null) {
            mTimerThread.shutdown();
            mTimerThread = null;
        }
        instance = null;
    }

    @Override
    public void onGetCheckCodeSuccess(GetCheckCodeResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Traced: ticks at 0 to 59 seconds show "60s" down to "1s". The tick at 60 seconds sees 0,
        // restores the label, clears mIsCounter and stops the scheduler.
        descCounter = 60;
        // Count down once per second on the main thread until the code can be requested again
        mTimerThread = Executors.newSingleThreadScheduledExecutor();
        mTimerThread.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The scheduler thread only posts, so every view and field update happens on the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (descCounter > 0) {
                            mIsCounter = true;
                            txtGetVerifyCode.setText(String.format("%ds", descCounter));
                            descCounter--;
                        } else {
                            txtGetVerifyCode.setText(getString(R.string.get_verify_code));
                            mIsCounter = false;

                            // Checked because onDestroy may already have shut the scheduler down
                            // and set it to null.
                            if (mTimerThread != null) {
                                mTimerThread.shutdown();
                                mTimerThread = null;
                            }
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onGetCheckCodeFailure(GetCheckCodeResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A null result falls back to a fixed message. The other two failure callbacks follow the
        // same pattern.
        Toast.makeText(getContext(), result != null ? result.getMessage() :
                "GetCheckCode api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegistMemberSuccess(RegistMemberResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Unlike the failure callbacks, this reads the message without a null check.
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        // The login info is saved before the token request, and the spinner is shown again for
        // that follow-up call.
        WXLoginUtil.saveWXLoginInfo(getContext());
        ProgressSpinDialog.showProgressSpin(getContext());
        // A fresh token API object is made on each successful registration, with this fragment as
        // its listener.
        mGetWxOpenAccessTokenApi = new GetWxOpenAccessTokenApi();
        mGetWxOpenAccessTokenApi.setListener(this);
        mGetWxOpenAccessTokenApi.getWxOpenAccessToken();
    }

    @Override
    public void onRegistMemberFailure(RegistMemberResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result != null ? result.getMessage() :
                "RegistMember api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetWxOpenAccessTokenSuccess(WxOpenAccessTokenResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Only the literal "loginsucced" counts as a login. Any other result shows its message and
        // leaves the user on this screen.
        if (result.getResult().equals("loginsucced")) {
            // The token returned in the message field is stored globally for later requests.
            Global.tokenId = result.getMessage();
            // Compares the server's Android version id with the app's version name parsed as a
            // double. For example, 1.3 against 1.2 opens the update dialog, while an equal or
            // lower id goes straight to the main activity.
            if (result.getAndroidVerId() > NumberUtil.strToDouble(Global.versionName)) {
                UpdateMessageDialog dlg = new UpdateMessageDialog(getContext(),
                                                                  result.getAndroidUrl(), this);
                dlg.show();
            } else {
                ((LoginActivity) getActivity()).onGoMainActivity();
            }
        } else {
            Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetWxOpenAccessTokenFailure(WxOpenAccessTokenResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result != null ? result.getMessage() :
                "GetWxOpenAccessToken api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateOkClick(String url) {
        // An invalid URL does nothing and leaves the user on this screen. If starting the browser
        // throws, the exception is ignored.
        if (URLUtil.isValidUrl(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(browserIntent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onUpdateCancelClick() {
        ((LoginActivity) getActivity()).onGoMainActivity();
    }
}
