/*
 * Marks the address with the given id as the default through the server, sending the session token
 * from Global, and reports back to one listener. The request is queued asynchronously; the success
 * or failure method is called once per reply, or not at all if no listener is set.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetDefaultAddressApi {
    public interface OnSetDefaultAddressResponseListener {
        public void onSetDefaultAddressSuccess(BaseResult result);

        public void onSetDefaultAddressFailure(BaseResult result);
    }

    /**
     * A single listener. Calling setListener again overwrites it, including for requests still
     * pending.
     */
    OnSetDefaultAddressResponseListener mListener;

    public void setListener(OnSetDefaultAddressResponseListener listener) {
        mListener = listener;
    }

    public void setDefaultAddress(long id) {
        Call<BaseResult> call = HttpApi.getApiService().setDefaultAddress(Global.tokenId, id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    // Success requires HTTP 200, a non-null body and a result of "ok". For
                    // example, status 500 gives a null body from Retrofit, so the failure method
                    // receives null.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onSetDefaultAddressSuccess(result);
                    } else {
                        mListener.onSetDefaultAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    // A connection or parse error, with no body. Failure is reported with null and
                    // the Throwable is discarded.
                    mListener.onSetDefaultAddressFailure(null);
                }
            }
        });
    }
}
