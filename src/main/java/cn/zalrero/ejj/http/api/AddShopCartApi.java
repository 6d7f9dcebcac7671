/*
 * Adds a goods id with a count to the shopping cart using the shared session token and passes the
 * asynchronous outcome to one listener.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddShopCartApi {

    OnAddShopCartResponseListener mListener;

    public AddShopCartApi() {
    }

    public interface OnAddShopCartResponseListener {
        void onAddShopCartSuccess(AddShopCartResult result);
        void onAddShopCartFailure(AddShopCartResult result);
    }

    public void setListener(OnAddShopCartResponseListener listener){
        mListener = listener;
    }

    /**
     * orderCount is not range-checked here, so zero or negative values are sent as they are.
     */
    public void addShopCart(String goodId,int orderCount){
        Call<AddShopCartResult> call = HttpApi.getApiService().addShopCart(Global.tokenId,goodId,orderCount);
        call.enqueue(new Callback<AddShopCartResult>() {
            @Override
            public void onResponse(Call<AddShopCartResult> call, Response<AddShopCartResult> response) {
                int statusCode = response.code();
                AddShopCartResult result = response.body();
                if(mListener != null) {
                    // Example: a 200 response with result "ok" calls success; a 500 response has a
                    // null body and calls failure with null.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddShopCartSuccess(result);
                    }else{
                        mListener.onAddShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddShopCartResult> call, Throwable t) {
                if(mListener != null) {
                    // A transport error also reports null, so a null result alone cannot tell an
                    // HTTP error from a lost connection.
                    mListener.onAddShopCartFailure(null);
                }
            }
        });
    }
}
