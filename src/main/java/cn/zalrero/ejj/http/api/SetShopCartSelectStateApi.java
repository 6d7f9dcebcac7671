/*
 * Sets the selected state of the shopping cart entry identified by a string id, sending the
 * session token from Global. The server answers with cart data, which is handed to one listener.
 * The request and its reply are asynchronous, and the outcome is reported only if a listener is
 * present when the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetShopCartSelectStateApi {
    public interface OnSetShopCartSelectStateResponseListener {
        public void onSetShopCartSelectStateSuccess(ShopCartResult result);

        public void onSetShopCartSelectStateFailure(ShopCartResult result);
    }

    /**
     * The one listener. Replacing it while a request is pending sends that request's result to the
     * new listener.
     */
    OnSetShopCartSelectStateResponseListener mListener;

    public void setListener(OnSetShopCartSelectStateResponseListener listener) {
        mListener = listener;
    }

    /**
     * The int isSelect is forwarded as given, with no range check here. Its meaning is decided by
     * the server.
     */
    public void setShopCartSelectState(String id, int isSelect) {
        Call<ShopCartResult> call = HttpApi.getApiService().setShopCartSelectState(Global.tokenId, id, isSelect);
        call.enqueue(new Callback<ShopCartResult>() {
            @Override
            public void onResponse(Call<ShopCartResult> call, Response<ShopCartResult> response) {
                int statusCode = response.code();
                ShopCartResult result = response.body();
                if (mListener != null) {
                    // On success, the listener receives the cart data the server returned. On a
                    // 200 reply whose result is not "ok", it still receives that body through the
                    // failure method. On a non-2xx status the body is null.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onSetShopCartSelectStateSuccess(result);
                    } else {
                        mListener.onSetShopCartSelectStateFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCartResult> call, Throwable t) {
                if (mListener != null) {
                    // A network or conversion error gives null, so a listener cannot distinguish
                    // it from a non-2xx reply.
                    mListener.onSetShopCartSelectStateFailure(null);
                }
            }
        });
    }
}
