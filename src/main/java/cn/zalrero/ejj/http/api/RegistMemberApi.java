/*
 * Registers a member by sending the phone number and check code, together with the session token
 * and WeChat values held in Global, through the shared Retrofit service from HttpApi. The call
 * runs asynchronously, and its outcome goes to one success-or-failure listener. The listener is
 * read when the reply arrives, so it must be set before then for the result to be delivered.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.RegistMemberResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistMemberApi {
    public interface OnRegistMemberResponseListener {
        public void onRegistMemberSuccess(RegistMemberResult result);

        public void onRegistMemberFailure(RegistMemberResult result);
    }

    /**
     * Only one listener is held. A later setListener replaces it, even for calls already in
     * flight.
     */
    OnRegistMemberResponseListener mListener;

    public void setListener(OnRegistMemberResponseListener listener) {
        mListener = listener;
    }

    public void registMember(String tele, String checkCode) {
        // Global fields are read at this moment, so they must already be filled in. A later change
        // does not affect this request.
        Call<RegistMemberResult> call = HttpApi.getApiService().registMember(Global.tokenId, Global.wx_unionid,
               Global.wx_recommend_openid, tele, checkCode, Global.wx_nickName, Global.wx_headingUrl);
        call.enqueue(new Callback<RegistMemberResult>() {
            @Override
            public void onResponse(Call<RegistMemberResult> call, Response<RegistMemberResult> response) {
                int statusCode = response.code();
                RegistMemberResult result = response.body();
                if (mListener != null) {
                    // Success needs HTTP 200, a parsed body and a result of exactly "ok". For
                    // example, a 200 reply whose result is "fail" goes to the failure callback
                    // with that body. Retrofit leaves the body null for non-2xx codes, so those
                    // failures pass null.
                    if (statusCode == 200 && result != null  && result.getResult().equals("ok")) {
                        mListener.onRegistMemberSuccess(result);
                    } else {
                        mListener.onRegistMemberFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistMemberResult> call, Throwable t) {
                if (mListener != null) {
                    // Network or conversion errors land here. The listener gets null and never
                    // sees the Throwable.
                    mListener.onRegistMemberFailure(null);
                }
            }
        });
    }
}
