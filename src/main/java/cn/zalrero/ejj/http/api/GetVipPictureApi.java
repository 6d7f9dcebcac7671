/*
 * Fetches the VIP picture for the current session token asynchronously and reports the outcome to
 * one registered listener. Success needs HTTP 200 and a parsed body; every other outcome goes to
 * the failure callback.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetVipPictureResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVipPictureApi {

    /**
     * Read when the response arrives, not when the request starts, so replacing or clearing it in
     * between changes who is told.
     */
    OnGetVipPictureListener mListener;

    public void setListener(OnGetVipPictureListener mListener) {
        this.mListener = mListener;
    }

    public void getVipPictureApi() {

        Call<GetVipPictureResult> call = HttpApi.getApiService().getVipPicture(Global.tokenId);
        call.enqueue(new Callback<GetVipPictureResult>() {
            @Override
            public void onResponse(Call<GetVipPictureResult> call, Response<GetVipPictureResult> response) {
                int statusCode = response.code();

                GetVipPictureResult result = response.body();

                if (mListener != null) {
                    // Only an exact 200 counts. A 204 has no body, so result is null here and the
                    // response lands in failure.
                    if (statusCode == 200 && result != null) {
                        mListener.onGetVipPictureSuccess(result);
                    } else {
                        mListener.onGetVipPictureFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVipPictureResult> call, Throwable t) {
                if (mListener != null) {
                    // A transport or parse error passes null, and so does a non-2xx reply, so the
                    // argument alone cannot tell these cases apart.
                    mListener.onGetVipPictureFailure(null);
                }
            }
        });
    }

    public interface OnGetVipPictureListener{
        void onGetVipPictureSuccess(GetVipPictureResult result);
        void onGetVipPictureFailure(GetVipPictureResult result);
    }
}
