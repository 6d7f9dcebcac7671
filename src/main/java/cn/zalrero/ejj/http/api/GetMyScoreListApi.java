/*
 * Fetches one page of the user's score list and reports it to a registered listener. The token
 * comes from Global.tokenId at call time, the page arguments pass through unchanged, and the
 * Retrofit callback chooses between the success and failure methods.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyScoreListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyScoreListApi {

    /**
     * Looked up only once the response arrives, so a listener set after the request starts still
     * receives it.
     */
    OnGetMyScoreListListener mListener;

    public void setListener(OnGetMyScoreListListener listener) {
        mListener = listener;
    }

    public void getMyScoreListApi(int  PageIndex, int  PageSize) {
        Call<GetMyScoreListResult> call = HttpApi.getApiService().getMyScoreList(Global.tokenId,PageIndex, PageSize);
        call.enqueue(new Callback<GetMyScoreListResult>() {
            @Override
            public void onResponse(Call<GetMyScoreListResult> call, Response<GetMyScoreListResult> response) {
                int statusCode = response.code();
                GetMyScoreListResult result = response.body();
                if (mListener != null) {
                    // Success needs a 200, a body and a result other than "error"; for example, a
                    // 200 whose result is "error" reaches the failure method with that body.
                    if (statusCode == 200 && result != null&&!result.getResult().equals("error")) {
                        mListener.onGetMyScoreListSuccess(result);
                    } else {
                        mListener.onGetMyScoreListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyScoreListResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onGetMyScoreListFailure(null);
                }
            }
        });
    }

    public interface OnGetMyScoreListListener{
        void onGetMyScoreListSuccess(GetMyScoreListResult result);
        void onGetMyScoreListFailure(GetMyScoreListResult result);
    }
}
