/*
 * Fetches the shopping cart count and reports it to a registered listener. The request carries the
 * current Global.tokenId, and the Retrofit callback reads the listener field only when the reply
 * arrives, dropping the outcome if none is set.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetShopCartCountApi {
    OnGetShopCartCountResponseListener mListener;

    public void setListener(OnGetShopCartCountResponseListener listener) {
        mListener = listener;
    }

    public void getShopCartCount() {
        Call<ShopCartResult> call  = HttpApi.getApiService().getShopCartCount(Global.tokenId);
        call.enqueue(new Callback<ShopCartResult>() {
            @Override
            public void onResponse(Call<ShopCartResult> call, Response<ShopCartResult> response) {
                int statusCode = response.code();
                ShopCartResult result = response.body();
                if (mListener != null) {
                    // Success needs a 200, a body and a result of exactly "ok"; otherwise the
                    // failure method gets the body, which Retrofit leaves null for unsuccessful
                    // statuses.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetShopCartCountSuccess(result);
                    } else {
                        mListener.onGetShopCartCountFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCartResult> call, Throwable t) {
                if (mListener != null) {
                    // Null stands for a call that produced no usable response.
                    mListener.onGetShopCartCountFailure(null);
                }
            }
        });
    }

    public interface OnGetShopCartCountResponseListener{
        void onGetShopCartCountSuccess(ShopCartResult result);
        void onGetShopCartCountFailure(ShopCartResult result);
    }
}
