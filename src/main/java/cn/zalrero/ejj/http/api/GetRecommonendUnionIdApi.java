/*
 * Looks up the recommending union ID for a phone number and reports the outcome to a registered
 * listener. The tele argument is sent unchanged along with the current Global.tokenId; Retrofit
 * queues the call, and its callback routes the body once the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetRecommonendUnionIdResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRecommonendUnionIdApi {
    /**
     * Read in the callback, not at request time, so replacing it before the reply redirects the
     * outcome to the new listener.
     */
    OnGetRecommonendUnionIdResponseListener mListener;

    public void setListener(OnGetRecommonendUnionIdResponseListener listener) {
        mListener = listener;
    }

    public void getRecommonendUnionId(String tele) {
        Call<GetRecommonendUnionIdResult> call  = HttpApi.getApiService().getRecommonendUnionId(Global.tokenId,tele);
        call.enqueue(new Callback<GetRecommonendUnionIdResult>() {
            @Override
            public void onResponse(Call<GetRecommonendUnionIdResult> call, Response<GetRecommonendUnionIdResult> response) {
                int statusCode = response.code();
                GetRecommonendUnionIdResult result = response.body();
                if (mListener != null) {
                    // Success needs a 200, a body and a result of exactly "ok"; anything else goes
                    // to the failure method.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetRecommonendUnionIdSuccess(result);
                    } else {
                        mListener.onGetRecommonendUnionIdFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetRecommonendUnionIdResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onGetRecommonendUnionIdFailure(null);
                }
            }
        });
    }

    public interface OnGetRecommonendUnionIdResponseListener{
        void onGetRecommonendUnionIdSuccess(GetRecommonendUnionIdResult result);
        void onGetRecommonendUnionIdFailure(GetRecommonendUnionIdResult result);
    }
}
