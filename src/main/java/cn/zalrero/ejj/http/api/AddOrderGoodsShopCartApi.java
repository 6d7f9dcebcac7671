/*
 * Sends add and decrease requests for a cart line, each carrying the line id, a count and the
 * shared session token. Both calls share one listener but report through separate success and
 * failure methods, so a caller can tell an add outcome from a decrease outcome. Each request is
 * asynchronous, so overlapping calls may finish in any order.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddOrderGoodsShopCartResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOrderGoodsShopCartApi {

    /**
     * One listener serves both operations; replacing it while a request is in flight sends that
     * request's outcome to the new listener.
     */
    OnAddOrderGoodsShopCartResponseListener mListener;
    public interface OnAddOrderGoodsShopCartResponseListener {
        void onAddOrderGoodsShopCartSuccess(AddOrderGoodsShopCartResult result);
        void onAddOrderGoodsShopCartFailure(AddOrderGoodsShopCartResult result);
        void onDecOrderGoodsShopCartSuccess(AddOrderGoodsShopCartResult result);
        void onDecOrderGoodsShopCartFailure(AddOrderGoodsShopCartResult result);
    }

    public void setListener(OnAddOrderGoodsShopCartResponseListener listener){
        mListener = listener;
    }

    public void addOrderGoodsShopCart(long OnSaledetailId,int OrderCount){
        Call<AddOrderGoodsShopCartResult> call = HttpApi.getApiService().addOrderGoodsShopCart(Global.tokenId,OnSaledetailId,OrderCount);
        call.enqueue(new Callback<AddOrderGoodsShopCartResult>() {
            @Override
            public void onResponse(Call<AddOrderGoodsShopCartResult> call, Response<AddOrderGoodsShopCartResult> response) {
                int statusCode = response.code();
                AddOrderGoodsShopCartResult result = response.body();
                if(mListener != null) {
                    // Accepted only for HTTP 200 with a body whose result equals "ok"; any other
                    // combination, including a 200 with a different result, is reported as failure
                    // with whatever body arrived.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddOrderGoodsShopCartSuccess(result);
                    }else{
                        mListener.onAddOrderGoodsShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrderGoodsShopCartResult> call, Throwable t) {
                if(mListener != null) {
                    // Network or conversion errors land here with no response, hence null.
                    mListener.onAddOrderGoodsShopCartFailure(null);
                }
            }
        });
    }

    public void decOrderGoodsShopCart(long OnSaledetailId,int OrderCount){
        Call<AddOrderGoodsShopCartResult> call = HttpApi.getApiService().decOrderGoodsShopCart(Global.tokenId,OnSaledetailId,OrderCount);
        call.enqueue(new Callback<AddOrderGoodsShopCartResult>() {
            @Override
            public void onResponse(Call<AddOrderGoodsShopCartResult> call, Response<AddOrderGoodsShopCartResult> response) {
                int statusCode = response.code();
                AddOrderGoodsShopCartResult result = response.body();
                if(mListener != null) {
                    // Same acceptance rule as the add path, but routed to the decrease callbacks.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onDecOrderGoodsShopCartSuccess(result);
                    }else{
                        mListener.onDecOrderGoodsShopCartFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrderGoodsShopCartResult> call, Throwable t) {
                if(mListener != null) {
                    // Null tells the listener that no response was received.
                    mListener.onDecOrderGoodsShopCartFailure(null);
                }
            }
        });
    }
}
