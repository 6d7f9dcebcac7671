/*
 * Places VIP orders in two ways, from a caller-supplied JSON string or from the session token
 * alone, and reports either outcome to one listener. Both methods use the same success and failure
 * callbacks, so when both are in flight the listener cannot tell which request an outcome belongs
 * to. Each call is asynchronous and reads the session token at call time.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddVipOrdersResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVipOrdersApi {
    OnAddVipOrdersListener mListener;

    public AddVipOrdersApi() {
    }

    public interface OnAddVipOrdersListener {
        void onAddVipOrdersSuccess(AddVipOrdersResult result);
        void onAddVipOrdersFailure(AddVipOrdersResult result);
    }

    public void setListener(OnAddVipOrdersListener listener){
        mListener = listener;
    }

    /**
     * jsonStr is forwarded unchanged; nothing here validates it.
     */
    public void addVipOrdersApi(String jsonStr){
        Call<AddVipOrdersResult> call = HttpApi.getApiService().addVipOrders(Global.tokenId,jsonStr);
        call.enqueue(new Callback<AddVipOrdersResult>() {
            @Override
            public void onResponse(Call<AddVipOrdersResult> call, Response<AddVipOrdersResult> response) {
                int statusCode = response.code();
                AddVipOrdersResult result = response.body();
                if(mListener != null) {
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddVipOrdersSuccess(result);
                    }else{
                        mListener.onAddVipOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddVipOrdersResult> call, Throwable t) {
                if(mListener != null) {
                    mListener.onAddVipOrdersFailure(null);
                }
            }
        });

    }

    /**
     * Sends only the session token; the caller passes no order content.
     */
    public void addVipOrderGoodsApi(){
        Call<AddVipOrdersResult> call = HttpApi.getApiService().addVipOrderGoods(Global.tokenId);
        call.enqueue(new Callback<AddVipOrdersResult>() {
            @Override
            public void onResponse(Call<AddVipOrdersResult> call, Response<AddVipOrdersResult> response) {
                int statusCode = response.code();
                AddVipOrdersResult result = response.body();
                if(mListener != null) {
                    // Same rule as addVipOrdersApi: HTTP 200, a body and result "ok", else failure
                    // with the body or null.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddVipOrdersSuccess(result);
                    }else{
                        mListener.onAddVipOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddVipOrdersResult> call, Throwable t) {
                if(mListener != null) {
                    // Null here means the request got no response, as in the first method.
                    mListener.onAddVipOrdersFailure(null);
                }
            }
        });

    }
}
