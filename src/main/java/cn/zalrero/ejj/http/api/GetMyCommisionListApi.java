/*
 * Requests a list for Global.tokenId with no other arguments and parses the reply as
 * GetMyTeamListResult, which is the type the listener receives. Success depends only on status 200
 * and a non-null body. The result field is not examined.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyTeamListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyCommisionListApi {
    public interface OnGetMyCommisionListListener{
        void onGetMyCommisionListSuccess(GetMyTeamListResult result);
        void onGetMyCommisionListFailure(GetMyTeamListResult result);
    }

    /**
     * Consulted when the reply arrives, so setListener must run before the response comes back for
     * the outcome to be seen.
     */
    OnGetMyCommisionListListener mListener;
    public void setListener(OnGetMyCommisionListListener listener){
        mListener = listener;
    }

    public void getMyCommisionListApi() {
        Call<GetMyTeamListResult> call = HttpApi.getApiService().getMyCommisionList(Global.tokenId);
        call.enqueue(new Callback<GetMyTeamListResult>() {
            @Override
            public void onResponse(Call<GetMyTeamListResult> call, Response<GetMyTeamListResult> response) {
                int code = response.code();
                GetMyTeamListResult result = response.body();
                if (mListener!=null){
                    // Any parsed status-200 body is passed to success, even one whose result is
                    // "error". Callers must check it.
                    if (code == 200&&result!=null){
                        mListener.onGetMyCommisionListSuccess(result);
                    }else{
                        mListener.onGetMyCommisionListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyTeamListResult> call, Throwable t) {
                if (mListener!=null){
                    // On a transport or parsing failure there is no body, so failure receives
                    // null.
                    mListener.onGetMyCommisionListFailure(null);
                }
            }
        });
    }
}
