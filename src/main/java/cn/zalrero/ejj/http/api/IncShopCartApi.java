/*
 * Sends an increment request for one shopping-cart item under the current session, and reports the
 * returned cart result to one listener. Success needs HTTP 200, a body, and result "ok".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncShopCartApi {

    OnIncShopCartResponseListener mListener;

    public void setListener(OnIncShopCartResponseListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The id string goes to the service alongside the token. Two calls in a row queue two separate
     * requests and trigger two callbacks, in whatever order the responses complete.
     */
    public void incShopCart(String id) {

        final Call<ShopCartResult> call = HttpApi.getApiService().incShopCart(Global.tokenId, id);
        call.enqueue(new Callback<ShopCartResult>() {
            @Override
            public void onResponse(Call<ShopCartResult> call, Response<ShopCartResult> response) {
                int statusCode = response.code();
                ShopCartResult result = response.body();

                if (mListener != null) {
                    // With HTTP 200 and any result other than "ok", the body is handed to failure
                    // so the caller can inspect it.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onIncShopCartSuccess(result);
                    } else {
                        mListener.onIncShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCartResult> call, Throwable t) {
                if (mListener != null) {
                    // No response means no cart state, so null is passed.
                    mListener.onIncShopCartFailure(null);
                }
            }
        });
    }

    public interface OnIncShopCartResponseListener{
        void onIncShopCartSuccess(ShopCartResult result);
        void onIncShopCartFailure(ShopCartResult result);
    }
}
