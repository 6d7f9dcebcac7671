/*
 * Requests an open access token for the stored union id under the current session token, then
 * notifies one listener. The response counts as success only with HTTP 200, a parsed body, and a
 * result field other than "error". All other outcomes go to failure, with the body or null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.WxOpenAccessTokenResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWxOpenAccessTokenApi {

    OnGetWxOpenAccessTokenResponseListener mListener;

    public void setListener(OnGetWxOpenAccessTokenResponseListener mListener) {
        this.mListener = mListener;
    }

    public void getWxOpenAccessToken() {

        // Both Global.tokenId and Global.wx_unionid are captured when the call is built, so they
        // must be set before this method runs, not before the response.
        Call<WxOpenAccessTokenResult> call = HttpApi.getApiService().getWxOpenAccessToken(Global.tokenId, Global.wx_unionid);
        call.enqueue(new Callback<WxOpenAccessTokenResult>() {
            @Override
            public void onResponse(Call<WxOpenAccessTokenResult> call, Response<WxOpenAccessTokenResult> response) {
                int statusCode = response.code();

                WxOpenAccessTokenResult result = response.body();

                if(null != mListener){
                    // Example: status 200 with result "ok" or any other non-"error" string goes to
                    // success. Status 200 with "error" goes to failure, with the body attached.
                    if(statusCode == 200 && result != null && !result.getResult().equals("error")){
                        mListener.onGetWxOpenAccessTokenSuccess(result);
                    }else{
                        mListener.onGetWxOpenAccessTokenFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<WxOpenAccessTokenResult> call, Throwable t) {
                if(null != mListener){
                    // Null tells the listener that no response was received at all.
                    mListener.onGetWxOpenAccessTokenFailure(null);
                }
            }
        });
    }

    public interface OnGetWxOpenAccessTokenResponseListener{
        void onGetWxOpenAccessTokenSuccess(WxOpenAccessTokenResult result);
        void onGetWxOpenAccessTokenFailure(WxOpenAccessTokenResult result);
    }
}
