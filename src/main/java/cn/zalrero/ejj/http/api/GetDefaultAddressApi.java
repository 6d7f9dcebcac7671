/*
 * Asks for the default address of the current token and reports it to a listener. It yields the
 * same GetAddressResult type as the lookup by id, so listeners of both can share handling code.
 * The call is enqueued asynchronously and classified in onResponse.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetAddressResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDefaultAddressApi {

    OnGetDefaultAddressResponseListener mListener;

    public void setListener(OnGetDefaultAddressResponseListener listener) {
        mListener = listener;
    }

    public void getDefaultAddress() {
        // No address id is sent; the token is the only argument passed to getDefaultAddress.
        Call<GetAddressResult> call = HttpApi.getApiService().getDefaultAddress(Global.tokenId);
        call.enqueue(new Callback<GetAddressResult>() {
            @Override
            public void onResponse(Call<GetAddressResult> call, Response<GetAddressResult> response) {
                int statusCode = response.code();
                GetAddressResult result = response.body();
                if (mListener != null) {
                    // Exactly 200, a body, and result "ok" are all required; a 200 whose result is
                    // anything else goes to failure with its body.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetDefaultAddressSuccess(result);
                    } else {
                        mListener.onGetDefaultAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAddressResult> call, Throwable t) {
                if (mListener != null) mListener.onGetDefaultAddressFailure(null);
            }
        });

    }

    public interface OnGetDefaultAddressResponseListener {
        void onGetDefaultAddressSuccess(GetAddressResult result);

        void onGetDefaultAddressFailure(GetAddressResult result);
    }

}
