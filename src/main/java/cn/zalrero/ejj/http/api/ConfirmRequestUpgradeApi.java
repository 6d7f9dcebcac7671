/*
 * Sends a confirmRequestUpgrade request for one id, using Global.tokenId, and reports the outcome
 * asynchronously to the listener set with setListener. Success needs status 200, a body, and a
 * result of "ok". For example, a 200 reply with a result of "fail" calls
 * onConfirmRequestUpgradeFailure with that body. A network error calls it with null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmRequestUpgradeApi {
    /**
     * Only one listener is held; setting another replaces it, including for calls already in
     * flight.
     */
    OnConfirmRequestUpgradeResponseListener mListener;

    public void setListener(OnConfirmRequestUpgradeResponseListener listener) {
        mListener = listener;
    }

    public void confirmRequestUpgrade(long id) {
        Call<BaseResult> call = HttpApi.getApiService().confirmRequestUpgrade(Global.tokenId, id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onConfirmRequestUpgradeSuccess(result);
                    }
                    else {
                        mListener.onConfirmRequestUpgradeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onConfirmRequestUpgradeFailure(null);
                }
            }
        });
    }

    public interface OnConfirmRequestUpgradeResponseListener {
        public void onConfirmRequestUpgradeFailure(BaseResult result);
        public void onConfirmRequestUpgradeSuccess(BaseResult result);
    }
}
