/*
 * Sends a cancelRequestUpgrade request for one upgrade request id, using Global.tokenId, and
 * reports the outcome asynchronously to the listener set with setListener. A 200 reply with a body
 * whose result is "ok" calls the success method. Any other reply calls the failure method with the
 * parsed body. A transport failure calls it with null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelRequestUpgradeApi {
    OnCancelRequestUpgradeResponseListener mListener;

    public void setListener(OnCancelRequestUpgradeResponseListener listener) {
        mListener = listener;
    }

    /**
     * The method is named cacnelRequestUpgrade. It sends upgradeRequestId unchanged with the token
     * and does no local check, so zero or negative ids reach the server.
     */
    public void cacnelRequestUpgrade(long upgradeRequestId) {
        Call<BaseResult> call = HttpApi.getApiService().cancelRequestUpgrade(Global.tokenId, upgradeRequestId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onCancelRequestUpgradeSuccess(result);
                    }
                    else {
                        mListener.onCancelRequestUpgradeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // The Throwable is not forwarded; only null reaches the listener.
                if (mListener != null) {
                    mListener.onCancelRequestUpgradeFailure(null);
                }
            }
        });
    }

    public interface OnCancelRequestUpgradeResponseListener {
        public void onCancelRequestUpgradeFailure(BaseResult result);
        public void onCancelRequestUpgradeSuccess(BaseResult result);
    }
}
