/*
 * Fetches a page of goods filtered by a property id and two category ids, passing Global.tokenId
 * ahead of the five method arguments, and reports to one listener. Register with setListener
 * before calling getGoodsListSubSubApi, because the outcome only arrives asynchronously through
 * that listener.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsListSubSubApi {
    public interface OnGetGoodsListSubSubListener{
        void onGetGoodsListSubSubSuccess(GetGoodsListResult result);
        void onGetGoodsListSubSubFailure(GetGoodsListResult result);
    }

    OnGetGoodsListSubSubListener mListener;
    public void setListener(OnGetGoodsListSubSubListener listener){
        mListener = listener;
    }

    /**
     * Global.tokenId is read when this method runs, so changing it later affects only requests
     * started afterwards, not this one.
     */
    public void getGoodsListSubSubApi(int GoodsPropertyId, int GoodsCategoryId1, int GoodsCategoryId2, int PageIndex, int PageSize) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().getGoodsListSubSub(Global.tokenId,GoodsPropertyId,GoodsCategoryId1,GoodsCategoryId2,PageIndex,PageSize);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                int code = response.code();
                GetGoodsListResult result = response.body();
                if (mListener!=null){
                    // Only the literal text "error" in the result field turns a status-200 body
                    // into a failure. Any other value, including unexpected ones, is passed to
                    // success.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetGoodsListSubSubSuccess(result);
                    }else{
                        mListener.onGetGoodsListSubSubFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mListener!=null){
                    // On a network or conversion failure no body exists, so the failure method
                    // gets null and must not dereference it.
                    mListener.onGetGoodsListSubSubFailure(null);
                }
            }
        });
    }
}
