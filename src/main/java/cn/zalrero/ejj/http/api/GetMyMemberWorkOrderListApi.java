/*
 * Fetches one page of work orders in a given state, identified by WorkOrderStateId, PageIndex and
 * PageSize, for Global.tokenId, and hands the outcome to one listener. Call setListener before
 * getMyMemberWorkOrderListApi. The request is queued, so the method returns before any listener
 * method runs.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyMemberWorkOrderListApi {
    public interface OnGetMyMemberWorkOrderListListener{
        void onGetMyMemberWorkOrderListSuccess(GetMyMemberWorkOrderListResult result);
        void onGetMyMemberWorkOrderListFailure(GetMyMemberWorkOrderListResult result);
    }

    /**
     * Looked up at callback time, so a listener set after the request is queued but before the
     * reply still gets notified.
     */
    OnGetMyMemberWorkOrderListListener mListener;
    public void setListener(OnGetMyMemberWorkOrderListListener listener){
        mListener = listener;
    }

    /**
     * The three ints are sent in the order state id, page index, page size, after the token.
     * Nothing here validates them.
     */
    public void getMyMemberWorkOrderListApi(int WorkOrderStateId, int PageIndex ,int PageSize) {
        Call<GetMyMemberWorkOrderListResult> call = HttpApi.getApiService().getMyMemberWorkOrderList(Global.tokenId,WorkOrderStateId,PageIndex,PageSize);
        call.enqueue(new Callback<GetMyMemberWorkOrderListResult>() {
            @Override
            public void onResponse(Call<GetMyMemberWorkOrderListResult> call, Response<GetMyMemberWorkOrderListResult> response) {
                int code = response.code();
                GetMyMemberWorkOrderListResult result = response.body();
                if (mListener!=null){
                    // Only the literal result "error" turns a status-200 body into a failure. Any
                    // other value goes to success, and a missing body or a non-200 status goes to
                    // failure.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetMyMemberWorkOrderListSuccess(result);
                    }else{
                        mListener.onGetMyMemberWorkOrderListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyMemberWorkOrderListResult> call, Throwable t) {
                if (mListener!=null){
                    // A network or conversion failure yields no body, so null is passed.
                    mListener.onGetMyMemberWorkOrderListFailure(null);
                }
            }
        });
    }
}
