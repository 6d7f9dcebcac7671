/*
 * Submits a score order, passed in as a ready-made JSON string, with the shared session token and
 * reports the outcome asynchronously to one listener.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddScoreOrdersResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddScoreOrdersApi {
    /**
     * Only needs to be set before the response comes back; it is not required before the call is
     * made.
     */
    OnAddScoreOrdersListener mListener;

    public AddScoreOrdersApi() {
    }

    public interface OnAddScoreOrdersListener {
        void onAddScoreOrdersSuccess(AddScoreOrdersResult result);
        void onAddScoreOrdersFailure(AddScoreOrdersResult result);
    }

    public void setListener(OnAddScoreOrdersListener listener){
        mListener = listener;
    }

    /**
     * jsonStr is forwarded unchanged; nothing here builds or checks its content.
     */
    public void addScoreOrdersApi(String jsonStr){
        Call<AddScoreOrdersResult> call = HttpApi.getApiService().addScoreOrders(Global.tokenId,jsonStr);
        call.enqueue(new Callback<AddScoreOrdersResult>() {
            @Override
            public void onResponse(Call<AddScoreOrdersResult> call, Response<AddScoreOrdersResult> response) {
                int statusCode = response.code();
                AddScoreOrdersResult result = response.body();
                if(mListener != null) {
                    // Success requires HTTP 200, a body and result "ok"; a failure call may carry
                    // the body or null, and a null from onFailure below means no response arrived.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddScoreOrdersSuccess(result);
                    }else{
                        mListener.onAddScoreOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddScoreOrdersResult> call, Throwable t) {
                if(mListener != null) {
                    mListener.onAddScoreOrdersFailure(null);
                }
            }
        });

    }

}
