/*
 * Sends a decShopCart request for a cart entry, using Global.tokenId, and reports the outcome
 * asynchronously to the listener set with setListener. The updated cart comes back as a
 * ShopCartResult. Success needs status 200, a body, and a result of "ok". Otherwise the failure
 * method receives the body, or null on transport errors or bodyless replies.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecShopCartApi {
    OnDecShopCartResponseListener mListener;

    public void setListener(OnDecShopCartResponseListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the other ids in these APIs, this id is a String, and it is passed to the service
     * unchanged.
     */
    public void decShopCart(String id) {
        Call<ShopCartResult> call = HttpApi.getApiService().decShopCart(Global.tokenId, id);
        call.enqueue(new Callback<ShopCartResult>() {
            @Override
            public void onResponse(Call<ShopCartResult> call, Response<ShopCartResult> response) {
                int code = response.code();
                ShopCartResult result = response.body();
                if (mListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onDecShopCartSuccess(result);
                    }
                    else {
                        mListener.onDecShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCartResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onDecShopCartFailure(null);
                }
            }
        });
    }

    public interface OnDecShopCartResponseListener {
        public void onDecShopCartFailure(ShopCartResult result);
        public void onDecShopCartSuccess(ShopCartResult result);
    }
}
