/*
 * Fetches one address by its numeric id for the current token and hands the parsed result to a
 * listener. getAddress enqueues the Retrofit call and returns; onResponse sorts the answer into
 * success or failure, and onFailure covers requests that never produced a response.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetAddressResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAddressApi {

    OnGetAddressResponseListener mListener;

    public void setListener(OnGetAddressResponseListener listener) {
        mListener = listener;
    }

    public void getAddress(long id) {
        // Global.tokenId is read here, at enqueue time, so a token change afterwards does not
        // affect this request.
        Call<GetAddressResult> call = HttpApi.getApiService().getAddress(Global.tokenId, id);
        call.enqueue(new Callback<GetAddressResult>() {
            @Override
            public void onResponse(Call<GetAddressResult> call, Response<GetAddressResult> response) {
                int statusCode = response.code();
                GetAddressResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetAddressSuccess(result);
                    } else {
                        // The failure callback gets whatever body was parsed, so listeners must
                        // handle null: Retrofit returns null from body() for non-2xx codes, and
                        // onFailure below always passes null.
                        mListener.onGetAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAddressResult> call, Throwable t) {
                if (mListener != null) mListener.onGetAddressFailure(null);
            }
        });

    }

    public interface OnGetAddressResponseListener {
        void onGetAddressSuccess(GetAddressResult result);

        void onGetAddressFailure(GetAddressResult result);
    }

}
