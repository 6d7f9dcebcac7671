/*
 * Reports a share action to the server using only the session token from Global, and passes the
 * server's reply to a single listener. The call is asynchronous, and the listener field is read
 * only when the reply or error comes back.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.ShareToResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareToApi {
    public interface OnShareToListener {
        public void onShareToSuccess(ShareToResult result);

        public void onShareToFailure(ShareToResult result);
    }

    /**
     * Only one listener is held, and a later setListener replaces it.
     */
    OnShareToListener mListener;

    public void setListener(OnShareToListener listener) {
        mListener = listener;
    }

    public void shareTo() {
        Call<ShareToResult> call = HttpApi.getApiService().shareTo(Global.tokenId);
        call.enqueue(new Callback<ShareToResult>() {
            @Override
            public void onResponse(Call<ShareToResult> call, Response<ShareToResult> response) {
                int statusCode = response.code();
                ShareToResult result = response.body();
                if (mListener != null) {
                    // Success needs status 200, a body, and a result of exactly "ok". A 200 reply
                    // whose result is anything else reaches onShareToFailure with that body, while
                    // non-2xx replies give null.
                    if (statusCode == 200 && result != null  && result.getResult().equals("ok")) {
                        mListener.onShareToSuccess(result);
                    } else {
                        mListener.onShareToFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareToResult> call, Throwable t) {
                if (mListener != null) {
                    // The failure callback gets null here because there is no server reply to pass
                    // on.
                    mListener.onShareToFailure(null);
                }
            }
        });
    }
}
