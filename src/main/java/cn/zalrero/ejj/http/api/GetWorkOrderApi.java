/*
 * Loads one work order by its id together with the session token, and reports it through a single
 * listener. The request runs asynchronously through Retrofit's enqueue, and each completed request
 * triggers exactly one of the two callbacks if a listener is set.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetWorkOrderResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWorkOrderApi {

    OnGetWorkOrderListener mListener;

    public void setListener(OnGetWorkOrderListener mListener) {
        this.mListener = mListener;
    }

    /**
     * HttpApi.initialize must have run first, because getApiService otherwise returns null. Each
     * call starts its own request, and earlier ones are not cancelled.
     */
    public void getWorkOrderApi(long Id) {

        Call<GetWorkOrderResult> call = HttpApi.getApiService().getWorkOrder(Global.tokenId, Id);
        call.enqueue(new Callback<GetWorkOrderResult>() {
            @Override
            public void onResponse(Call<GetWorkOrderResult> call, Response<GetWorkOrderResult> response) {
                int statusCode = response.code();
                GetWorkOrderResult result = response.body();

                if (mListener != null) {
                    if (statusCode == 200 && result != null) {
                        mListener.onGetWorkOrderSuccess(result);
                    } else {
                        mListener.onGetWorkOrderFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetWorkOrderResult> call, Throwable t) {
                if (mListener != null) {
                    // A request that never got a response carries no result, so the listener gets
                    // null.
                    mListener.onGetWorkOrderFailure(null);
                }
            }
        });
    }

    public interface OnGetWorkOrderListener{
        void onGetWorkOrderSuccess(GetWorkOrderResult result);
        void onGetWorkOrderFailure(GetWorkOrderResult result);
    }
}
