/*
 * Sends a collect request for one goods id with the shared session token and forwards the outcome
 * asynchronously to one listener.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddMemberCollectResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMemberCollectApi {
    /**
     * Checked at callback time; with no listener set, the request still runs but its outcome is
     * ignored.
     */
    OnAddMemberCollectResponseListener mListener;

    public AddMemberCollectApi() {
    }

    public interface OnAddMemberCollectResponseListener {
        void onAddMemberCollectSuccess(AddMemberCollectResult result);
        void onAddMemberCollectFailure(AddMemberCollectResult result);
    }

    public void setListener(OnAddMemberCollectResponseListener listener){
        mListener = listener;
    }

    public void addMemberCollect(long goodId){
        // Global.tokenId is read now, so the token current at call time goes with the request.
        Call<AddMemberCollectResult> call = HttpApi.getApiService().addMemberCollect(Global.tokenId,goodId);
        call.enqueue(new Callback<AddMemberCollectResult>() {
            @Override
            public void onResponse(Call<AddMemberCollectResult> call, Response<AddMemberCollectResult> response) {
                int statusCode = response.code();
                AddMemberCollectResult result = response.body();
                if(mListener != null) {
                    // Example: status 200 with result "ok" succeeds; status 200 with any other
                    // result, or a 404 with its null body, goes to failure.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddMemberCollectSuccess(result);
                    }else{
                        mListener.onAddMemberCollectFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddMemberCollectResult> call, Throwable t) {
                if(mListener != null) {
                    mListener.onAddMemberCollectFailure(null);
                }
            }
        });

    }
}
