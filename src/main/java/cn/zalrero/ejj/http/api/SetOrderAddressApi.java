/*
 * Attaches a saved address to an order by sending both ids with the session token from Global. The
 * server's verdict reaches one listener asynchronously. The ids go through unchanged; nothing here
 * checks that they exist or belong together.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOrderAddressApi {
    public interface OnSetOrderAddressResponseListener {
        public void onSetOrderAddressSuccess(BaseResult result);

        public void onSetOrderAddressFailure(BaseResult result);
    }

    /**
     * Read inside the callbacks at reply time, so it must be set before the reply arrives.
     */
    OnSetOrderAddressResponseListener mListener;

    public void setListener(OnSetOrderAddressResponseListener listener) {
        mListener = listener;
    }

    public void setOrderAddress(long orderId, long addresId) {
        Call<BaseResult> call = HttpApi.getApiService().setOrderAddress(Global.tokenId, orderId, addresId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    // The same three-part success test as the other calls: status 200, a body, and
                    // a result of exactly "ok". Everything else, including a 200 with any other
                    // result, is a failure carrying the body, if there is one.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onSetOrderAddressSuccess(result);
                    } else {
                        mListener.onSetOrderAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    // No response exists on this path, so the failure method gets null.
                    mListener.onSetOrderAddressFailure(null);
                }
            }
        });
    }
}
