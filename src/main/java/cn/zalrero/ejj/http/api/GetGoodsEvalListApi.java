/*
 * Fetches one page of evaluations for a goods item and passes it to a listener. The caller picks
 * the goods id, page index and page size, which go straight to the service with the global token.
 * Success is strict here: the result must be exactly "ok", unlike the article and inquiry lists
 * that accept anything but "error".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsEvalListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsEvalListApi {

    OnGetGoodsEvalListResponseListener mListener;

    public void setListener(OnGetGoodsEvalListResponseListener listener) {
        mListener = listener;
    }

    public void getGoodsEvalList(long goodsId, int pageIndex, int pageSize) {
        // Page index and size are forwarded untouched; no starting index or size limit is fixed on
        // this side.
        Call<GetGoodsEvalListResult> call = HttpApi.getApiService().getGoodsEvalList(Global.tokenId, goodsId, pageIndex, pageSize);
        call.enqueue(new Callback<GetGoodsEvalListResult>() {
            @Override
            public void onResponse(Call<GetGoodsEvalListResult> call, Response<GetGoodsEvalListResult> response) {
                int statusCode = response.code();
                GetGoodsEvalListResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetGoodsEvalListSuccess(result);
                    } else {
                        mListener.onGetGoodsEvalListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsEvalListResult> call, Throwable t) {
                // A request that fails before a response arrives is reported with a null result.
                if (mListener != null) mListener.onGetGoodsEvalListFailure(null);
            }
        });
    }

    public interface OnGetGoodsEvalListResponseListener {
        void onGetGoodsEvalListSuccess(GetGoodsEvalListResult result);

        void onGetGoodsEvalListFailure(GetGoodsEvalListResult result);
    }

}
