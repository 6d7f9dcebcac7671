/*
 * Wraps three goods and shopping-cart requests on the shared API service, each sending
 * Global.tokenId and reporting back through its own listener field. A caller sets the matching
 * listener, then calls the request method. The request is enqueued asynchronously, so the method
 * returns at once and the outcome arrives later in onResponse or onFailure. The listener field is
 * read only when that callback runs, so the listener present when the reply arrives is the one
 * notified, and with none set the reply is dropped. All three requests parse their reply into
 * GetGoodsListResult.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetGoodsListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mall2Api {

    /**
     * One listener slot per request type. Each setter replaces the previous listener, so only one
     * receiver per request type is notified, even if several calls of that type are in flight.
     */
    OnGetOrderGoodsListResponseListener mOnGetOrderGoodsListResponseListener;
    OnGetOrderGoodsResponseListener mOnGetOrderGoodsResponseListener;
    OnAddOrderGoodsShopCartResponseListener mOnAddOrderGoodsShopCartResponseListener;

    public void setOnGetOrderGoodsListResponseListener(OnGetOrderGoodsListResponseListener mOnGetOrderGoodsListResponseListener) {
        this.mOnGetOrderGoodsListResponseListener = mOnGetOrderGoodsListResponseListener;
    }

    /**
     * Failure receives the parsed body when the server answered but the checks failed, or null
     * when there is no usable body, so implementations must handle a null argument.
     */
    public interface OnGetOrderGoodsListResponseListener {
        void onGetOrderGoodsListSuccess(GetGoodsListResult result);

        void onGetOrderGoodsListFailure(GetGoodsListResult result);
    }

    public void setOnGetOrderGoodsResponseListener(OnGetOrderGoodsResponseListener mOnGetOrderGoodsResponseListener) {
        this.mOnGetOrderGoodsResponseListener = mOnGetOrderGoodsResponseListener;
    }

    public interface OnGetOrderGoodsResponseListener {
        void onGetOrderGoodsSuccess(GetGoodsListResult result);

        void onGetOrderGoodsFailure(GetGoodsListResult result);
    }

    public void setOnAddOrderGoodsShopCartResponseListener(OnAddOrderGoodsShopCartResponseListener mOnAddOrderGoodsShopCartResponseListener) {
        this.mOnAddOrderGoodsShopCartResponseListener = mOnAddOrderGoodsShopCartResponseListener;
    }

    public interface OnAddOrderGoodsShopCartResponseListener {
        void onAddOrderGoodsShopCartSuccess(GetGoodsListResult result);

        void onAddOrderGoodsShopCartFailure(GetGoodsListResult result);
    }

    /**
     * Sends Global.tokenId as read at call time, so it must be set before calling. The pageIndex
     * and pageSize values are passed through unchecked.
     */
    public void getOrderGoodsList(int category_id, int pageIndex, int pageSize) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().getOrderGoodsList(Global.tokenId, category_id, pageIndex, pageSize);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                // Success needs HTTP 200, a parsed body and a result field equal to "ok". For
                // example, a 200 reply with result "fail" goes to failure with that body, while a
                // 500 reply leaves Retrofit's body null, so failure receives null.
                int code = response.code();
                GetGoodsListResult result1 = response.body();

                if (mOnGetOrderGoodsListResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnGetOrderGoodsListResponseListener.onGetOrderGoodsListSuccess(result1);
                    } else {
                        mOnGetOrderGoodsListResponseListener.onGetOrderGoodsListFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mOnGetOrderGoodsListResponseListener != null) {
                    mOnGetOrderGoodsListResponseListener.onGetOrderGoodsListFailure(null);
                }
            }
        });
    }

    /**
     * Fetches by a single id with the same token and the same success rule as the list request,
     * but reports to the separate goods listener.
     */
    public void getOrderGoods(long id) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().getOrderGoods(Global.tokenId, id);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                int code = response.code();
                GetGoodsListResult result1 = response.body();

                if (mOnGetOrderGoodsResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnGetOrderGoodsResponseListener.onGetOrderGoodsSuccess(result1);
                    } else {
                        mOnGetOrderGoodsResponseListener.onGetOrderGoodsFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mOnGetOrderGoodsResponseListener != null) {
                    mOnGetOrderGoodsResponseListener.onGetOrderGoodsFailure(null);
                }
            }
        });
    }

    /**
     * The json string goes to the service exactly as given, without being built or checked here;
     * its reply uses the same ok check as the other two requests.
     */
    public void addOrderGoodsShopCart(String json) {
        Call<GetGoodsListResult> call = HttpApi.getApiService().addOrderGoodsShopCart(Global.tokenId, json);
        call.enqueue(new Callback<GetGoodsListResult>() {
            @Override
            public void onResponse(Call<GetGoodsListResult> call, Response<GetGoodsListResult> response) {
                int code = response.code();
                GetGoodsListResult result1 = response.body();

                if (mOnAddOrderGoodsShopCartResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnAddOrderGoodsShopCartResponseListener.onAddOrderGoodsShopCartSuccess(result1);
                    } else {
                        mOnAddOrderGoodsShopCartResponseListener.onAddOrderGoodsShopCartFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGoodsListResult> call, Throwable t) {
                if (mOnAddOrderGoodsShopCartResponseListener != null) {
                    mOnAddOrderGoodsShopCartResponseListener.onAddOrderGoodsShopCartFailure(null);
                }
            }
        });
    }
}
