/*
 * Fetches one page of the user's share score list, reusing the score list result type, and passes
 * the outcome to a registered listener. The page arguments go to the service unchanged along with
 * the current Global.tokenId, and the Retrofit callback routes the body.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyScoreListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyShareScoreListApi {

    OnGetMyShareScoreListListener mListener;

    public void setListener(OnGetMyShareScoreListListener listener) {
        mListener = listener;
    }

    public void getMyShareScoreListApi(int  PageIndex, int  PageSize) {
        Call<GetMyScoreListResult> call = HttpApi.getApiService().getMyShareScoreList(Global.tokenId,PageIndex, PageSize);
        call.enqueue(new Callback<GetMyScoreListResult>() {
            @Override
            public void onResponse(Call<GetMyScoreListResult> call, Response<GetMyScoreListResult> response) {
                int statusCode = response.code();
                GetMyScoreListResult result = response.body();
                if (mListener != null) {
                    // A 200 with a body whose result is anything but "error" counts as success;
                    // any other status usually brings a null body, since Retrofit leaves body()
                    // null for unsuccessful responses.
                    if (statusCode == 200 && result != null&&!result.getResult().equals("error")) {
                        mListener.onGetMyShareScoreListSuccess(result);
                    } else {
                        mListener.onGetMyShareScoreListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyScoreListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response exists, as after a network error or an
                    // unparseable body.
                    mListener.onGetMyShareScoreListFailure(null);
                }
            }
        });
    }

    public interface OnGetMyShareScoreListListener{
        void onGetMyShareScoreListSuccess(GetMyScoreListResult result);
        void onGetMyShareScoreListFailure(GetMyScoreListResult result);
    }

}
