/*
 * Searches goods by keyword one page at a time and reports each page to a registered listener. The
 * keyword and page arguments pass unchanged to the service with the current Global.tokenId;
 * Retrofit runs the call asynchronously, and its callback routes the body.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetSearchGoodsListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSearchGoodsListApi {

    OnGetSearchGoodsListResponseListener mListener;

    public void setListener(OnGetSearchGoodsListResponseListener listener) {
        mListener = listener;
    }

    /**
     * Each call starts its own request, so when several are in flight their replies may reach the
     * listener in any order.
     */
    public void getSearch(String keywird, int  PageIndex, int  PageSize) {
        Call<GetSearchGoodsListResult> call  = HttpApi.getApiService().getSearchGoodsList(Global.tokenId,keywird, PageIndex, PageSize);
        call.enqueue(new Callback<GetSearchGoodsListResult>() {
            @Override
            public void onResponse(Call<GetSearchGoodsListResult> call, Response<GetSearchGoodsListResult> response) {
                int statusCode = response.code();
                GetSearchGoodsListResult result = response.body();
                if (mListener != null) {
                    // A 200 with a body still fails unless its result is exactly "ok".
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetSearchGoodsListSuccess(result);
                    } else {
                        mListener.onGetSearchGoodsListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSearchGoodsListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response arrived, as after a network error or an
                    // unparseable body.
                    mListener.onGetSearchGoodsListFailure(null);
                }
            }
        });
    }

    public interface OnGetSearchGoodsListResponseListener{
        void onGetSearchGoodsListSuccess(GetSearchGoodsListResult result);
        void onGetSearchGoodsListFailure(GetSearchGoodsListResult result);
    }
}
