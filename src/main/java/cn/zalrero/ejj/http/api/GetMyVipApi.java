/*
 * Loads the user's VIP data through either of two service calls that share one listener and one
 * pair of callbacks. Each method enqueues its request with the current Global.tokenId, and its
 * callback sends the body to the success method only for a 200 whose result is not "error".
 * Because both methods report through the same callbacks, a listener that starts both cannot tell
 * from the callback which request produced a given result, and the replies may arrive in either
 * order.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyVipResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyVipApi {
    /**
     * Shared by both request methods and read only when a reply arrives.
     */
    OnGetMyVipListener mListener;

    public void setListener(OnGetMyVipListener listener) {
        mListener = listener;
    }

    public void getMyVipApi() {
        Call<GetMyVipResult> call = HttpApi.getApiService().getMyVip(Global.tokenId);
        call.enqueue(new Callback<GetMyVipResult>() {
            @Override
            public void onResponse(Call<GetMyVipResult> call, Response<GetMyVipResult> response) {
                int statusCode = response.code();
                GetMyVipResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null&&!result.getResult().equals("error")) {
                        mListener.onGetMyVipSuccess(result);
                    } else {
                        mListener.onGetMyVipFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyVipResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onGetMyVipFailure(null);
                }
            }
        });
    }


    public void getMyApi() {
        // Same as getMyVipApi except for the service method called; the result type and the
        // success rule are identical.
        Call<GetMyVipResult> call = HttpApi.getApiService().getMy(Global.tokenId);
        call.enqueue(new Callback<GetMyVipResult>() {
            @Override
            public void onResponse(Call<GetMyVipResult> call, Response<GetMyVipResult> response) {
                int statusCode = response.code();
                GetMyVipResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null&&!result.getResult().equals("error")) {
                        mListener.onGetMyVipSuccess(result);

                    } else {
                        mListener.onGetMyVipFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyVipResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response arrived for either request, as after a network
                    // error.
                    mListener.onGetMyVipFailure(null);
                }
            }
        });
    }

    public interface OnGetMyVipListener{
        void onGetMyVipSuccess(GetMyVipResult result);
        void onGetMyVipFailure(GetMyVipResult result);

    }

}
