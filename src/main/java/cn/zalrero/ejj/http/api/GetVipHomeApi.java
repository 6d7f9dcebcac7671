/*
 * Fetches the VIP home data and reports the outcome to a registered listener. The request carries
 * the current Global.tokenId, and the Retrofit callback routes the body once the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetVipHomeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVipHomeApi {
    /**
     * Read when the reply arrives; if it is null then, the outcome is dropped.
     */
    OnGetVipHomeListener mListener;

    public void setListener(OnGetVipHomeListener listener) {
        mListener = listener;
    }

    public void getVipHomeApi() {
        Call<GetVipHomeResult> call = HttpApi.getApiService().getVipHome(Global.tokenId);
        call.enqueue(new Callback<GetVipHomeResult>() {
            @Override
            public void onResponse(Call<GetVipHomeResult> call, Response<GetVipHomeResult> response) {
                int statusCode = response.code();
                GetVipHomeResult result = response.body();
                if (mListener != null) {
                    // Only "error" is rejected here, so a 200 body with any other result counts as
                    // success.
                    if (statusCode == 200 && result != null&&!result.getResult().equals("error")) {
                        mListener.onGetVipHomeSuccess(result);

                    } else {
                        mListener.onGetVipHomeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVipHomeResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response arrived, such as after a network error.
                    mListener.onGetVipHomeFailure(null);
                }
            }
        });
    }

    public interface OnGetVipHomeListener{
        void onGetVipHomeSuccess(GetVipHomeResult result);
        void onGetVipHomeFailure(GetVipHomeResult result);

    }
}
