/*
 * Fetches a cash helper result for the current token and passes it to a listener. getCashHelperApi
 * enqueues the call and returns; the listener is looked up only when the response arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetCashHelperResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCashHelperApi {

    OnGetCashHelperListener mListener;

    public void setListener(OnGetCashHelperListener listener) {
        mListener = listener;
    }

    public void getCashHelperApi() {
        Call<GetCashHelperResult> call = HttpApi.getApiService().getCashHelper(Global.tokenId);
        call.enqueue(new Callback<GetCashHelperResult>() {
            @Override
            public void onResponse(Call<GetCashHelperResult> call, Response<GetCashHelperResult> response) {
                int statusCode = response.code();
                GetCashHelperResult result = response.body();
                if (mListener != null) {
                    // Only the status and the presence of a body are checked; unlike most requests
                    // here, the result field is never read, so a 200 body whose result is "error"
                    // still reaches onGetCashHelperSuccess.
                    if (statusCode == 200 && result != null) {
                        mListener.onGetCashHelperSuccess(result);
                    } else {
                        mListener.onGetCashHelperFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCashHelperResult> call, Throwable t) {
                // Failure callbacks receive null here and, for non-2xx responses, also from
                // onResponse.
                if (mListener != null) mListener.onGetCashHelperFailure(null);
            }
        });
    }

    public interface OnGetCashHelperListener {
        void onGetCashHelperSuccess(GetCashHelperResult result);
        void onGetCashHelperFailure(GetCashHelperResult result);
    }

}
