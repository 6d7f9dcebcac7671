/*
 * Loads a single article by string id for the current token and forwards the parsed result to a
 * listener. getArticle only enqueues the call; success or failure is decided later in the Retrofit
 * callback, and nothing happens if no listener is set when the answer comes back.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetArticleResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetArticleApi {

    OnGetArticleResponseListener mListener;

    public void setListener(OnGetArticleResponseListener listener) {
        mListener = listener;
    }

    public void getArticle(String id) {
        // The id is passed as a string here, unlike the numeric ids of the address and goods
        // requests.
        Call<GetArticleResult> call = HttpApi.getApiService().getArticle(Global.tokenId, id);
        call.enqueue(new Callback<GetArticleResult>() {
            @Override
            public void onResponse(Call<GetArticleResult> call, Response<GetArticleResult> response) {
                int statusCode = response.code();
                GetArticleResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetArticleSuccess(result);
                    } else {
                        // Failure may carry a body, for example a 200 reply whose result field is
                        // not "ok", so listeners can still read the server's answer.
                        mListener.onGetArticleFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetArticleResult> call, Throwable t) {
                if (mListener != null) mListener.onGetArticleFailure(null);
            }
        });

    }


    public interface OnGetArticleResponseListener {
        void onGetArticleSuccess(GetArticleResult result);

        void onGetArticleFailure(GetArticleResult result);
    }

}
