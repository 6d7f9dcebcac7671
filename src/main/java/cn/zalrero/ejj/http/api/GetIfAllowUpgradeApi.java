/*
 * Sends a parameterless request for Global.tokenId and hands back the generic BaseResult to one
 * listener. Call setListener before getIfAllowUpgradeApi. The outcome is delivered later, when the
 * queued call completes.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetIfAllowUpgradeApi{
    public interface OnGetIfAllowUpgradeListener{
        void onGetIfAllowUpgradeSuccess(BaseResult result);
        void onGetIfAllowUpgradeFailure(BaseResult result);
    }

    /**
     * Looked up at callback time, so a listener cleared to null before the reply arrives means the
     * result is silently discarded.
     */
    OnGetIfAllowUpgradeListener mListener;
    public void setListener(OnGetIfAllowUpgradeListener listener){
        mListener = listener;
    }


    public void getIfAllowUpgradeApi() {

        Call<BaseResult> call = HttpApi.getApiService().getIfAllowUpgrade(Global.tokenId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mListener!=null){
                    // Success here only means the result is not "error". Whatever other string the
                    // server returns reaches the success method, which has to interpret it itself.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetIfAllowUpgradeSuccess(result);
                    }else{
                        mListener.onGetIfAllowUpgradeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener!=null){
                    // A network or conversion failure carries no body, so null is passed.
                    mListener.onGetIfAllowUpgradeFailure(null);
                }
            }
        });
    }

}
