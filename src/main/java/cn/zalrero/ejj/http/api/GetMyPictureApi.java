/*
 * Requests the current user's picture data and hands the outcome to one registered listener. The
 * caller sets the listener, then starts the request; Retrofit runs it asynchronously, and its
 * callback picks the success or failure method.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyPictureResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyPictureApi{
    /**
     * Read when the reply arrives, not when the request starts; if it is still null then, the
     * outcome is dropped.
     */
    OnGetMyPictureListener mListener;

    public void setListener(OnGetMyPictureListener listener) {
        mListener = listener;
    }

    public void getMyPictureApi() {
        Call<GetMyPictureResult> call  = HttpApi.getApiService().getMyPicture(Global.tokenId);
        call.enqueue(new Callback<GetMyPictureResult>() {
            @Override
            public void onResponse(Call<GetMyPictureResult> call, Response<GetMyPictureResult> response) {
                int statusCode = response.code();
                GetMyPictureResult result = response.body();
                if (mListener!=null){
                    // Only a 200 with a body counts as success; no result field is checked here.
                    if (statusCode == 200 && result != null ) {
                            mListener.onGetMyPictureSuccess(result);
                    } else {
                        mListener.onGetMyPictureFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyPictureResult> call, Throwable t) {
                if (mListener!=null){
                    // Null means no usable response arrived, for example after a network error or
                    // a body that could not be parsed.
                    mListener.onGetMyPictureFailure(null);
                }
            }
        });
    }

    public interface OnGetMyPictureListener {
        void onGetMyPictureSuccess(GetMyPictureResult result);
        void onGetMyPictureFailure(GetMyPictureResult result);
    }
}
