/*
 * Creates a work order, or a reply to one, from a numeric id and two strings, sending each with
 * the session token. Both methods report through the same two listener methods, so success on a
 * reply looks the same as success on a new order. Results use the generic BaseResult, and each
 * request runs asynchronously.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWorkOrderApi {

    /**
     * Looked up when each response arrives; a null listener leaves outcomes unreported.
     */
    OnAddWorkOrderResponseListener mListener;
    public interface OnAddWorkOrderResponseListener {
        void onAddWorkOrderSuccess(BaseResult result);
        void onAddWorkOrderFailure(BaseResult result);
    }

    public void setListener(OnAddWorkOrderResponseListener listener){
        mListener = listener;
    }

    public void addWorkOrder(long WorkOrderCategoryId,String WorkOrderContent,String UrlJsonString){
        Call<BaseResult> call = HttpApi.getApiService().addWorkOrder(Global.tokenId,WorkOrderCategoryId,WorkOrderContent,UrlJsonString);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if(mListener != null) {
                    // Success needs HTTP 200, a non-null body and result "ok"; a non-2xx status
                    // leaves the body null and reports failure with null.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddWorkOrderSuccess(result);
                    }else{
                        mListener.onAddWorkOrderFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if(mListener != null) {
                    mListener.onAddWorkOrderFailure(null);
                }
            }
        });
    }

    /**
     * Mirrors addWorkOrder step for step, differing only in the service method called.
     */
    public void addWorkOrderReply(long WorkOrderCategoryId,String WorkOrderContent,String UrlJsonString){
        Call<BaseResult> call = HttpApi.getApiService().addWorkOrderReply(Global.tokenId,WorkOrderCategoryId,WorkOrderContent,UrlJsonString);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if(mListener != null) {
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddWorkOrderSuccess(result);
                    }else{
                        mListener.onAddWorkOrderFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if(mListener != null) {
                    // Null reports a request that failed before any response came back.
                    mListener.onAddWorkOrderFailure(null);
                }
            }
        });
    }
}
