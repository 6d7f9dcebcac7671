/*
 * Fetches one page of articles in a category and reports it to a listener. The caller supplies the
 * category id, page index and page size, which go straight to the service with the global token.
 * Unlike the single-article request, this one accepts any result field other than "error" as
 * success.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetArticleListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetArticleListApi {


    OnGetArticleListListener mListener;

    public void setListener(OnGetArticleListListener listener) {
        mListener = listener;
    }

    public void getArticleListApi(int ArticleCategoryId, int PageIndex, int PageSize) {
        Call<GetArticleListResult> call = HttpApi.getApiService().getArticleList(Global.tokenId, ArticleCategoryId, PageIndex, PageSize);
        call.enqueue(new Callback<GetArticleListResult>() {
            @Override
            public void onResponse(Call<GetArticleListResult> call, Response<GetArticleListResult> response) {
                int statusCode = response.code();
                GetArticleListResult result = response.body();
                if (mListener != null) {
                    // The test is the negation of "error", so "ok", an empty string or any other
                    // value all count as success; only an exact "error", a non-200 status or a
                    // missing body fails. Example: status 200 with result "empty" calls
                    // onGetArticleListSuccess.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mListener.onGetArticleListSuccess(result);
                    } else {
                        mListener.onGetArticleListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetArticleListResult> call, Throwable t) {
                if (mListener != null) mListener.onGetArticleListFailure(null);
            }
        });
    }


    public interface OnGetArticleListListener {

        void onGetArticleListSuccess(GetArticleListResult result);

        void onGetArticleListFailure(GetArticleListResult result);
    }

}
