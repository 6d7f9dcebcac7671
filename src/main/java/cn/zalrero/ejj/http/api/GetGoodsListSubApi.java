/*
 * Fetches a page of goods filtered by a property id and one category id, with Global.tokenId sent
 * ahead of them, and hands the outcome to the listener set through setListener. getGoodsListSubApi
 * only queues the call, so results arrive later through OnGetGoodsListSubListener.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsListSubApi {
    public interface OnGetGoodsListSubListener{
        void onGetGoodsListSubSuccess(GetGoodsListResult result);
        void onGetGoodsListSubFailure(GetGoodsListResult result);
    }

    /**
     * Shared by both callbacks and looked up when they run, so a listener swapped after the
     * request is queued still receives its outcome.
     */
    OnGetGoodsListSubListener mListener;
    public void setListener(OnGetGoodsListSubListener listener){
        mListener = listener;
    }

    /**
     * All five arguments are passed through unchanged in this order.
     */
    public void getGoodsListSubApi(int GoodsPropertyId, int GoodsCategoryId, int PageIndex, int PageSize) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().getGoodsListSub(Global.tokenId,GoodsPropertyId,GoodsCategoryId,PageIndex,PageSize);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                int code = response.code();
                GetGoodsListResult result = response.body();
                if (mListener!=null){
                    // Worked case: status 200 and result "error" sends that body to failure, while
                    // status 200 and result "done" goes to success. A non-2xx status leaves the
                    // body null, so failure then gets null.
                    if (code == 200&&result!=null&&!result.getResult().equals("error")){
                        mListener.onGetGoodsListSubSuccess(result);
                    }else{
                        mListener.onGetGoodsListSubFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mListener!=null){
                    // The request failed before a usable reply was parsed, for example on a
                    // network error, so failure always receives null here.
                    mListener.onGetGoodsListSubFailure(null);
                }
            }
        });
    }
}
