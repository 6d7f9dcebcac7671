/*
 * Fetches one page of the member's collected items for Global.tokenId, using PageIndex and
 * PageSize, and reports to one listener. Register through setListener, then call
 * getMyMemberCollectListApi. The reply arrives asynchronously, and one of the two listener methods
 * runs if a listener is present.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyMemberCollectListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyMemberCollectListApi {
    public interface OnGetMyMemberCollectListListener{
        void onGetMyMemberCollectListSuccess(GetMyMemberCollectListResult result);
        void onGetMyMemberCollectListFailure(GetMyMemberCollectListResult result);
    }

    /**
     * Shared by both callbacks and read only when they run, so replacing it mid-request redirects
     * the outcome.
     */
    OnGetMyMemberCollectListListener mListener;
    public void setListener(OnGetMyMemberCollectListListener listener){
        mListener = listener;
    }

    /**
     * PageIndex and PageSize are forwarded unchanged, so paging limits are whatever the server
     * applies.
     */
    public void getMyMemberCollectListApi(int PageIndex, int PageSize) {
        Call<GetMyMemberCollectListResult> call = HttpApi.getApiService().getMyMemberCollectList(Global.tokenId,PageIndex,PageSize);
        call.enqueue(new Callback<GetMyMemberCollectListResult>() {
            @Override
            public void onResponse(Call<GetMyMemberCollectListResult> call, Response<GetMyMemberCollectListResult> response) {
                int code = response.code();
                GetMyMemberCollectListResult result = response.body();
                if (mListener!=null){
                    // Status 200 with a body and a result other than "error" is success. For
                    // example, "ok" or an empty string succeeds. Failure may receive a body whose
                    // result is "error", or null.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetMyMemberCollectListSuccess(result);
                    }else{
                        mListener.onGetMyMemberCollectListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyMemberCollectListResult> call, Throwable t) {
                if (mListener!=null){
                    // Nothing was parsed, so failure gets null.
                    mListener.onGetMyMemberCollectListFailure(null);
                }
            }
        });
    }
}
