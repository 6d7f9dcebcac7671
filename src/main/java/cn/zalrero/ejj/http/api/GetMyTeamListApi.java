/*
 * Requests the user's team list for the given d1, d2 and IfAllowUpgrade values and reports the
 * outcome to a registered listener. The arguments and the current Global.tokenId go to the service
 * unchanged; Retrofit runs the call asynchronously, and its callback picks the success or failure
 * method.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyTeamListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyTeamListApi {

    OnGetMyTeamListListener mListener;

    public void setListener(OnGetMyTeamListListener listener) {
        mListener = listener;
    }

    public void getMyTeamListApi(String d1,String d2,int IfAllowUpgrade) {
        Call<GetMyTeamListResult> call = HttpApi.getApiService().getMyTeamList(Global.tokenId,d1,d2,IfAllowUpgrade);
        call.enqueue(new Callback<GetMyTeamListResult>() {
            @Override
            public void onResponse(Call<GetMyTeamListResult> call, Response<GetMyTeamListResult> response) {
                int statusCode = response.code();
                GetMyTeamListResult result = response.body();
                if (mListener != null) {
                    // Unlike the score list requests, no result field is checked: any 200 with a
                    // body counts as success.
                    if (statusCode == 200 && result != null) {
                        mListener.onGetMyTeamListSuccess(result);
                    } else {
                        mListener.onGetMyTeamListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyTeamListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response arrived, such as after a network error.
                    mListener.onGetMyTeamListFailure(null);
                }
            }
        });
    }

    public interface OnGetMyTeamListListener{
        void onGetMyTeamListSuccess(GetMyTeamListResult result);
        void onGetMyTeamListFailure(GetMyTeamListResult result);
    }

}
