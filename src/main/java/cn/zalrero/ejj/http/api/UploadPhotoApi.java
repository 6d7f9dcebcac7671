/*
 * Groups several server calls that each send the session token from Global plus one argument: four
 * file uploads and one deletion by attachment id. The four uploads all report to the same
 * mListener, while the deletion reports to a separate mDeleteListener. Each call is asynchronous,
 * and every callback reads its listener when the reply arrives. Because the four uploads share one
 * listener, running two at once leaves the listener unable to tell which reply is which, unless it
 * looks at the result contents.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotoApi {
    public interface OnUploadPhotoResponseListener {
        public void onUploadPhotoSuccess(BaseResult result);

        public void onUploadPhotoFailure(BaseResult result);
    }

    /**
     * Lets a caller hear about deletions apart from uploads, since the two kinds of calls use
     * different listeners.
     */
    public interface OnDeleteCaseResponseListener {
        public void onDeleteCaseSuccess(BaseResult result);

        public void onDeleteCaseFailure(BaseResult result);
    }

    /**
     * Shared by UploadPhoto, UploadSfzh1, UploadSfzh2 and UploadCase. Setting it once covers all
     * four, and replacing it affects any of them still pending.
     */
    OnUploadPhotoResponseListener mListener;
    /**
     * Used only by DeleteCase. If it is left null, deletion outcomes are dropped even when
     * mListener is set.
     */
    OnDeleteCaseResponseListener mDeleteListener;

    public void setListener(OnUploadPhotoResponseListener listener) {
        mListener = listener;
    }

    public void setDeleteListener(OnDeleteCaseResponseListener listener) {
        mDeleteListener = listener;
    }

    /**
     * The fileurl string is passed to the service as is. This method does not read or send any
     * local file.
     */
    public void UploadPhoto(String fileurl) {
        Call<BaseResult> call = HttpApi.getApiService().UploadPhoto(Global.tokenId, fileurl);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    // Success means HTTP 200, a body, and a result of exactly "ok". Any other
                    // combination is a failure, carrying the body, which is null for non-2xx
                    // codes.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onUploadPhotoSuccess(result);
                    } else {
                        mListener.onUploadPhotoFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onUploadPhotoFailure(null);
                }
            }
        });
    }

    /**
     * Identical flow to UploadPhoto, but uses the service's UploadSfzh1 endpoint. Its outcome
     * arrives through the same upload listener methods.
     */
    public void UploadSfzh1(String fileurl) {
        Call<BaseResult> call = HttpApi.getApiService().UploadSfzh1(Global.tokenId, fileurl);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onUploadPhotoSuccess(result);
                    } else {
                        mListener.onUploadPhotoFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onUploadPhotoFailure(null);
                }
            }
        });
    }

    /**
     * Same as UploadSfzh1, but targets the UploadSfzh2 endpoint. Completion is reported through
     * onUploadPhotoSuccess or onUploadPhotoFailure.
     */
    public void UploadSfzh2(String fileurl) {
        Call<BaseResult> call = HttpApi.getApiService().UploadSfzh2(Global.tokenId, fileurl);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onUploadPhotoSuccess(result);
                    } else {
                        mListener.onUploadPhotoFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onUploadPhotoFailure(null);
                }
            }
        });
    }

    /**
     * Sends fileurl to the UploadCase endpoint and reports through the shared upload listener, not
     * the delete listener.
     */
    public void UploadCase(String fileurl) {
        Call<BaseResult> call = HttpApi.getApiService().UploadCase(Global.tokenId, fileurl);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onUploadPhotoSuccess(result);
                    } else {
                        mListener.onUploadPhotoFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onUploadPhotoFailure(null);
                }
            }
        });
    }

    /**
     * Removes an attachment by its numeric id. It applies the same "ok" test as the uploads, but
     * notifies mDeleteListener instead.
     */
    public void DeleteCase(long attid) {
        Call<BaseResult> call = HttpApi.getApiService().DeleteCase(Global.tokenId, attid);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mDeleteListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mDeleteListener.onDeleteCaseSuccess(result);
                    } else {
                        mDeleteListener.onDeleteCaseFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mDeleteListener != null) {
                    // A transport error on delete gives null to the delete failure callback, so
                    // the upload listener is not involved.
                    mDeleteListener.onDeleteCaseFailure(null);
                }
            }
        });
    }
}
