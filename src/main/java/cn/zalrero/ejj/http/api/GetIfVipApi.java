/*
 * Sends a request carrying just Global.tokenId and delivers the BaseResult to the listener given
 * to setListener. Success is any status-200 body whose result is not "error". The call runs
 * asynchronously, so getIfVipApi returns at once.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetIfVipApi {
    public interface OnGetIfVipListener{
        void onGetIfVipSuccess(BaseResult result);
        void onGetIfVipFailure(BaseResult result);
    }

    /**
     * Read when the callbacks fire, not when the request is queued.
     */
    OnGetIfVipListener mListener;
    public void setListener(OnGetIfVipListener listener){
        mListener = listener;
    }

    public void getIfVipApi() {
        Call<BaseResult> call = HttpApi.getApiService().getIfVip(Global.tokenId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mListener!=null){
                    // Example: result "no" with status 200 is still success, so the listener
                    // decides what that value means. Only "error", a missing body or a non-200
                    // status goes to failure.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetIfVipSuccess(result);
                    }else{
                        mListener.onGetIfVipFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener!=null){
                    // A failed call carries no body, so the failure method gets null.
                    mListener.onGetIfVipFailure(null);
                }
            }
        });
    }
}
