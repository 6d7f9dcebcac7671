/*
 * Asks the server to reject the upgrade request identified by the given id, using the session
 * token from Global, and reports the outcome asynchronously to a single listener. Enqueueing
 * returns at once, and the listener field is read only when the reply or error arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectRequestUpgradeApi {
    public interface OnRejectRequestUpgradeResponseListener {
        public void onRejectRequestUpgradeSuccess(BaseResult result);

        public void onRejectRequestUpgradeFailure(BaseResult result);
    }

    /**
     * A single slot for the listener. Replacing it redirects the outcome of pending calls too, and
     * leaving it null drops the outcome silently.
     */
    OnRejectRequestUpgradeResponseListener mListener;

    public void setListener(OnRejectRequestUpgradeResponseListener listener) {
        mListener = listener;
    }

    public void rejectRequestUpgrade(long id) {
        Call<BaseResult> call = HttpApi.getApiService().rejectRequestUpgrade(Global.tokenId, id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    // Only HTTP 200 with a body whose result equals "ok" counts as success. Any
                    // other status or result calls the failure method with whatever body came
                    // back. That body is null on non-2xx codes, because Retrofit parses only
                    // successful bodies.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onRejectRequestUpgradeSuccess(result);
                    } else {
                        mListener.onRejectRequestUpgradeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    // Passing null tells the listener that no server reply exists, as opposed to a
                    // reply that carried an error.
                    mListener.onRejectRequestUpgradeFailure(null);
                }
            }
        });
    }
}
