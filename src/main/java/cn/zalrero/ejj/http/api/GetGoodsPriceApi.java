/*
 * Asks the server for the price of one goods id under an attribute string, with Global.tokenId,
 * and reports to a single listener. The success rule is stricter than a "not error" test: only a
 * result exactly equal to "ok" succeeds.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsPriceResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodsPriceApi {
    public interface OnGetGoodsPriceResponseListener{
        void onGetGoodsPriceSuccess(GetGoodsPriceResult result);
        void onGetGoodsPriceFailure(GetGoodsPriceResult result);
    }

    /**
     * Looked up when the reply arrives, so set it before calling getGoodsPrice or the outcome is
     * dropped.
     */
    OnGetGoodsPriceResponseListener mListener;
    public void setListener(OnGetGoodsPriceResponseListener listener){
        mListener = listener;
    }

    /**
     * attribgut is forwarded as given, and nothing here checks it for null or empty values.
     */
    public void getGoodsPrice(long goodsId,String attribgut) {
        Call<GetGoodsPriceResult> call = HttpApi.getApiService().getGoodsPrice(Global.tokenId,goodsId,attribgut);
        call.enqueue(new Callback<GetGoodsPriceResult>() {
            @Override
            public void onResponse(Call<GetGoodsPriceResult> call, Response<GetGoodsPriceResult> response) {
                int code = response.code();
                GetGoodsPriceResult result = response.body();
                if (mListener!=null){
                    // The match is exact and case-sensitive. For example, "OK" or "success" in the
                    // result field both go to failure, with the parsed body attached.
                    if (code == 200&&result!=null&&result.getResult().equals("ok")){
                        mListener.onGetGoodsPriceSuccess(result);
                    }else{
                        mListener.onGetGoodsPriceFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsPriceResult> call, Throwable t) {
                if (mListener!=null){
                    // Nothing was parsed, so failure receives null.
                    mListener.onGetGoodsPriceFailure(null);
                }
            }
        });
    }
}
