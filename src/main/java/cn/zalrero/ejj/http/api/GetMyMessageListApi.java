/*
 * Fetches one page of messages for Global.tokenId, using PageIndex and PageSize, and reports the
 * parsed GetMyMessageListResult to one listener. Only a result exactly equal to "ok" with status
 * 200 counts as success. All other outcomes reach the failure method.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyMessageListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyMessageListApi {
    public interface OnGetMyMessageListResponseListener{
        void onGetMyMessageListSuccess(GetMyMessageListResult result);
        void onGetMyMessageListFailure(GetMyMessageListResult result);
    }

    /**
     * Read inside the callbacks, so a null listener when the reply arrives means the outcome is
     * dropped.
     */
    OnGetMyMessageListResponseListener mListener;
    public void setListener(OnGetMyMessageListResponseListener listener){
        mListener = listener;
    }

    /**
     * Queues the request and returns immediately. Overlapping calls for different pages complete
     * in any order, all reporting to the same listener.
     */
    public void getMyMessageList(int PageIndex, int PageSize) {
        Call<GetMyMessageListResult> call = HttpApi.getApiService().getMyMessageList(Global.tokenId,PageIndex,PageSize);
        call.enqueue(new Callback<GetMyMessageListResult>() {
            @Override
            public void onResponse(Call<GetMyMessageListResult> call, Response<GetMyMessageListResult> response) {
                int code = response.code();
                GetMyMessageListResult result = response.body();
                if (mListener!=null){
                    // Example: status 200 with result "ok" goes to success. Status 200 with "fail"
                    // goes to failure with that body attached. A non-2xx status gives failure with
                    // null.
                    if (code == 200&&result!=null&&result.getResult().equals("ok")){
                        mListener.onGetMyMessageListSuccess(result);
                    }else{
                        mListener.onGetMyMessageListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyMessageListResult> call, Throwable t) {
                if (mListener!=null){
                    // No reply was parsed, so failure receives null.
                    mListener.onGetMyMessageListFailure(null);
                }
            }
        });
    }
}
