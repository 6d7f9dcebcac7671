/*
 * Uploads one multipart file part through the shared API service and reports the outcome to a
 * single listener. The request is enqueued asynchronously, and the listener field is read only
 * when the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.PostFileResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostFileApi {

    /**
     * Only one listener is kept. setListener replaces it, and if it is null the result is
     * discarded.
     */
    OnPostFileResponseListener mListener;

    public void setListener(OnPostFileResponseListener mListener) {
        this.mListener = mListener;
    }

    public interface OnPostFileResponseListener {
        void onPostFileSuccess(PostFileResult result);

        void onPostFileFailure(PostFileResult result);
    }

    /**
     * Sends both Global.tokenId and the file's ext value. The maxsize and path are forwarded
     * unchanged.
     */
    public void PostFile(String ext, int maxsize, String path, MultipartBody.Part file) {
        Call<PostFileResult> call = HttpApi.getApiService().postFile(Global.tokenId, ext, maxsize, path, file);
        call.enqueue(new Callback<PostFileResult>() {
            @Override
            public void onResponse(Call<PostFileResult> call, Response<PostFileResult> response) {
                int code = response.code();
                PostFileResult result = response.body();

                if (mListener != null) {
                    // Success needs HTTP 200, a parsed body and result "ok". A non-2xx reply gives
                    // failure a null body, as does a transport error in onFailure.
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onPostFileSuccess(result);
                    } else {
                        mListener.onPostFileFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<PostFileResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onPostFileFailure(null);
                }
            }
        });
    }
}
