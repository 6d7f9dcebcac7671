/*
 * Sends a request carrying only Global.tokenId and delivers the parsed GetHelperResult to the
 * listener set through setListener. Success needs status 200, a body and a result equal to "ok".
 * Every other outcome goes to the failure method.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetHelperResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetHelperApi {
    public interface OnGetHelperResponseListener{
        void onGetHelperSuccess(GetHelperResult result);
        void onGetHelperFailure(GetHelperResult result);
    }

    /**
     * Shared by all calls made on this instance, so overlapping getHelper calls report to the same
     * listener.
     */
    OnGetHelperResponseListener mListener;
    public void setListener(OnGetHelperResponseListener listener){
        mListener = listener;
    }

    /**
     * Each call queues a fresh request. When several overlap, their callbacks arrive in completion
     * order, which need not match call order.
     */
    public void getHelper() {
        Call<GetHelperResult> call = HttpApi.getApiService().getHelper(Global.tokenId);
        call.enqueue(new Callback<GetHelperResult>() {
            @Override
            public void onResponse(Call<GetHelperResult> call, Response<GetHelperResult> response) {
                int code = response.code();
                GetHelperResult result = response.body();
                if (mListener!=null){
                    if (code == 200&&result!=null&&result.getResult().equals("ok")){
                        mListener.onGetHelperSuccess(result);
                    }else{
                        mListener.onGetHelperFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHelperResult> call, Throwable t) {
                if (mListener!=null){
                    // A transport failure yields no result object, so null is passed.
                    mListener.onGetHelperFailure(null);
                }
            }
        });
    }
}
