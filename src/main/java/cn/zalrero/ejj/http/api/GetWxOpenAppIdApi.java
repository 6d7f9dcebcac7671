/*
 * Asks the server for the open app id tied to the current session token and passes the result to
 * one listener. Unlike the "error" blocklist used by the token request, success here requires a
 * result field exactly equal to "ok".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.WxOpenAppIdResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWxOpenAppIdApi {

    OnGetWxOpenAppIdResponseListener mListener;

    public void setListener(OnGetWxOpenAppIdResponseListener mListener) {
        this.mListener = mListener;
    }

    public void getWxOpenAppId() {

        // Depends on HttpApi.initialize having set the service. Each call queues a new request.
        Call<WxOpenAppIdResult> call = HttpApi.getApiService().getWxOpenAppId(Global.tokenId);
        call.enqueue(new Callback<WxOpenAppIdResult>() {
            @Override
            public void onResponse(Call<WxOpenAppIdResult> call, Response<WxOpenAppIdResult> response) {
                int statusCode = response.code();

                WxOpenAppIdResult result = response.body();

                if(null != mListener){
                    // The match is exact and case-sensitive: a body reading "OK" or "error" both
                    // go to failure.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onGetWxOpenAppIdSuccess(result);
                    }else{
                        mListener.onGetWxOpenAppIdFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<WxOpenAppIdResult> call, Throwable t) {
                if(null != mListener){
                    // Null distinguishes a failed transport from a received but rejected body.
                    mListener.onGetWxOpenAppIdFailure(null);
                }
            }
        });
    }

    public interface OnGetWxOpenAppIdResponseListener{
        void onGetWxOpenAppIdSuccess(WxOpenAppIdResult result);
        void onGetWxOpenAppIdFailure(WxOpenAppIdResult result);
    }
}
