/*
 * Sends a request to remove shopping-cart entries, named by the id string passed in, and reports
 * the outcome to one listener. deleteShopCart reads the global token, enqueues the Retrofit call
 * and returns at once; the result arrives later through whatever listener setListener stored.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteShopCartApi {

    /**
     * Read inside each callback when the response arrives, not when the call is made, so a
     * listener set or cleared after deleteShopCart still decides who hears the result; when null,
     * the outcome is dropped.
     */
    OnDeleteShopCartResponseListener mListener;

    public void setListener(OnDeleteShopCartResponseListener listener) {
        mListener = listener;
    }

    public void deleteShopCart(String idStrList) {
        Call<BaseResult> call = HttpApi.getApiService().deleteShopCart(Global.tokenId, idStrList);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    // Success needs all three: HTTP status exactly 200, a parsed body, and a
                    // result field equal to "ok" (case-sensitive); a 201 or a result of "OK" goes
                    // to failure.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onDeleteShopCartSuccess(result);
                    } else {
                        mListener.onDeleteShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) mListener.onDeleteShopCartFailure(null);
            }
        });

    }


    public interface OnDeleteShopCartResponseListener {
        void onDeleteShopCartSuccess(BaseResult result);

        void onDeleteShopCartFailure(BaseResult result);
    }

}
