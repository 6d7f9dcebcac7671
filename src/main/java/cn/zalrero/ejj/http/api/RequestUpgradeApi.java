/*
 * Sends an upgrade request carrying only the session token from Global and hands the parsed reply
 * to one listener when it returns. Unlike most calls of this kind, it treats any result other than
 * "error" as success, so the listener must read the result itself to tell the cases apart.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.RequestUpgradeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestUpgradeApi {
    public interface OnRequestUpgradeListener {
        public void onRequestUpgradeSuccess(RequestUpgradeResult result);

        public void onRequestUpgradeFailure(RequestUpgradeResult result);
    }

    /**
     * The one listener for this object. It is looked up when the callback fires, not when the
     * request is sent.
     */
    OnRequestUpgradeListener mListener;

    public void setListener(OnRequestUpgradeListener listener) {
        mListener = listener;
    }

    public void requestUpgradeApi() {
        Call<RequestUpgradeResult> call = HttpApi.getApiService().requestUpgrade(Global.tokenId);
        call.enqueue(new Callback<RequestUpgradeResult>() {
            @Override
            public void onResponse(Call<RequestUpgradeResult> call, Response<RequestUpgradeResult> response) {
                int statusCode = response.code();
                RequestUpgradeResult result = response.body();
                if (mListener != null) {
                    // This is a negative test. With HTTP 200 and a body, a result of "ok" or any
                    // other word except "error" calls onRequestUpgradeSuccess. Only "error", a
                    // non-200 code or a missing body goes to failure.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mListener.onRequestUpgradeSuccess(result);
                    } else {
                        mListener.onRequestUpgradeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestUpgradeResult> call, Throwable t) {
                if (mListener != null) {
                    // A transport failure yields null rather than a result object. A null argument
                    // therefore marks a failure with no reply from the server.
                    mListener.onRequestUpgradeFailure(null);
                }
            }
        });
    }
}
