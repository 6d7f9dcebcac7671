/*
 * Requests one page of goods for a property id, sending Global.tokenId first, and reports the
 * outcome to one registered listener. Call setListener before getGoodsListApi. The request is
 * queued asynchronously, so the method returns at once. When the call ends and a listener is set,
 * one of its two methods runs.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsListApi {
    public interface OnGetGoodsListListener{
        void onGetGoodsListSuccess(GetGoodsListResult result);
        void onGetGoodsListFailure(GetGoodsListResult result);
    }

    /**
     * Read inside the callbacks rather than captured at enqueue time, so whichever listener is set
     * when the reply arrives is the one notified, and clearing it to null silences the result.
     */
    OnGetGoodsListListener mListener;
    public void setListener(OnGetGoodsListListener listener){
        mListener = listener;
    }

    public void getGoodsListApi(int GoodsPropertyId, int PageIndex, int PageSize) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().getGoodsList(Global.tokenId,GoodsPropertyId,PageIndex,PageSize);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                int code = response.code();
                GetGoodsListResult result = response.body();
                if (mListener!=null){
                    // Status 200 with a body and any result text other than "error" counts as
                    // success, so "ok" or an empty string both succeed. Failure may receive a body
                    // whose result is "error", or null when Retrofit parsed no body.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetGoodsListSuccess(result);
                    }else{
                        mListener.onGetGoodsListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mListener!=null){
                    mListener.onGetGoodsListFailure(null);
                }
            }
        });
    }
}
