/*
 * Fetches the shopping cart contents and reports them to a registered listener. Retrofit queues
 * the request with the current Global.tokenId, and its callback then picks the success or failure
 * method according to the status, the body and its result field.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetShopCartListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetShopCartListApi {
    /**
     * Read at callback time, so it must be set before the reply arrives or the outcome is lost.
     */
    OnGetShopCartListResponseListener mListener;

    public void setListener(OnGetShopCartListResponseListener listener) {
        mListener = listener;
    }

    public void getShopCartList() {
        Call<GetShopCartListResult> call  = HttpApi.getApiService().getShopCartList(Global.tokenId);
        call.enqueue(new Callback<GetShopCartListResult>() {
            @Override
            public void onResponse(Call<GetShopCartListResult> call, Response<GetShopCartListResult> response) {
                int statusCode = response.code();
                GetShopCartListResult result = response.body();
                if (mListener != null) {
                    // For example, a 200 whose result is "ok" reaches the success method, while a
                    // 200 with any other result reaches the failure method with that body.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetShopCartListSuccess(result);
                    } else {
                        mListener.onGetShopCartListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetShopCartListResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onGetShopCartListFailure(null);
                }
            }
        });
    }

    public interface OnGetShopCartListResponseListener{
        void onGetShopCartListSuccess(GetShopCartListResult result);
        void onGetShopCartListFailure(GetShopCartListResult result);
    }
}
