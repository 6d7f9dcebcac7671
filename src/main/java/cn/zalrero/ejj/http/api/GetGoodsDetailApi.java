/*
 * Loads the detail record of one goods item by its long id and hands it to a listener.
 * getGoodsDetail sends the global token with goodsId and returns immediately; the Retrofit
 * callback later chooses between the listener's success and failure methods.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsDetailResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsDetailApi {

    OnGetGoodsDetailResponseListener mListener;

    public void setListener(OnGetGoodsDetailResponseListener listener) {
        mListener = listener;
    }

    public void getGoodsDetail(long goodsId) {
        // goodsId is passed unchecked, so zero or negative ids are sent as they are and the reply
        // decides the outcome.
        Call<GetGoodsDetailResult> call = HttpApi.getApiService().getGoodsDetail(Global.tokenId, goodsId);
        call.enqueue(new Callback<GetGoodsDetailResult>() {
            @Override
            public void onResponse(Call<GetGoodsDetailResult> call, Response<GetGoodsDetailResult> response) {
                int statusCode = response.code();
                GetGoodsDetailResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetGoodsDetailSuccess(result);
                    } else {
                        mListener.onGetGoodsDetailFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsDetailResult> call, Throwable t) {
                // On transport errors the listener gets null, so it must not dereference the
                // argument without a check.
                if (mListener != null) mListener.onGetGoodsDetailFailure(null);
            }
        });

    }

    public interface OnGetGoodsDetailResponseListener {
        void onGetGoodsDetailSuccess(GetGoodsDetailResult result);

        void onGetGoodsDetailFailure(GetGoodsDetailResult result);

    }

}
