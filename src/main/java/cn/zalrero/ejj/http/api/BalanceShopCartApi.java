/*
 * Sends the balanceShopCart request for Global.tokenId and reports the outcome asynchronously to
 * the single listener set with setListener. Success needs status 200, a body, and a result of
 * "ok". Anything else calls onBalanceShopCartFailure with the parsed body, or with null when there
 * is no body or the request failed in transit.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceShopCartApi {
    /**
     * Read when the reply arrives. With no listener set, the outcome is silently dropped.
     */
    OnBalanceShopCartResponseListener mListener;

    public void setListener(OnBalanceShopCartResponseListener listener) {
        mListener = listener;
    }

    public void balanceShopCart() {
        Call<ShopCartResult> call = HttpApi.getApiService().balanceShopCart(Global.tokenId);
        call.enqueue(new Callback<ShopCartResult>() {
            @Override
            public void onResponse(Call<ShopCartResult> call, Response<ShopCartResult> response) {
                int code = response.code();
                ShopCartResult result = response.body();
                if (mListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onBalanceShopCartSuccess(result);
                    }
                    else {
                        mListener.onBalanceShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCartResult> call, Throwable t) {
                // A failed transfer always reports null, so the listener cannot tell it apart from
                // a bodyless reply.
                if (mListener != null) {
                    mListener.onBalanceShopCartFailure(null);
                }
            }
        });
    }

    public interface OnBalanceShopCartResponseListener {
        public void onBalanceShopCartFailure(ShopCartResult result);
        public void onBalanceShopCartSuccess(ShopCartResult result);
    }
}
