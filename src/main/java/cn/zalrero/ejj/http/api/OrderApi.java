/*
 * Wraps six order requests: listing by status, confirming receipt, the express list for an order,
 * cancelling, evaluating a goods item and fetching one order. Each method reads Global.tokenId at
 * call time, enqueues the request asynchronously and later reports to the listener held in its own
 * field, which is read when the callback runs. Success rules differ by request: the list request
 * needs only HTTP 200, the express list needs HTTP 200 and a body, and the other four also need
 * the result field to equal "ok". In every case a transport failure reaches the failure callback
 * with null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetExpListResult;
import cn.zalrero.ejj.http.model.GetOrderByIdResult;
import cn.zalrero.ejj.http.model.GetOrderListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderApi {

    /**
     * Each field holds at most one listener. A later setter call replaces it, and a null field
     * means replies for that request are discarded.
     */
    OnGetOrderListResponseListener mOnGetOrderListResponseListener;
    OnConfirmCollectGoodsResponseListener mOnConfirmCollectGoodsResponseListener;
    OnGetExpListResponseListener mOnGetExpListResponseListener;
    OnCancelOrdersResponseListener mOnCancelOrdersResponseListener;
    OnEvalOrdersResponseListener mOnEvalOrdersResponseListener;
    OnGetOrderByIdResponseListener mOnGetOrderByIdResponseListener;

    public void setGetOrderListResponseListener(OnGetOrderListResponseListener mOnGetOrderListResponseListener) {
        this.mOnGetOrderListResponseListener = mOnGetOrderListResponseListener;
    }

    public interface OnGetOrderListResponseListener {
        void onGetOrderListSuccess(GetOrderListResult result);

        void onGetOrderListFailure(GetOrderListResult result);
    }

    public void setOnConfirmCollectGoodsResponseListener(OnConfirmCollectGoodsResponseListener mOnConfirmCollectGoodsResponseListener) {
        this.mOnConfirmCollectGoodsResponseListener = mOnConfirmCollectGoodsResponseListener;
    }

    /**
     * The confirm, cancel and evaluate replies all use BaseResult, so a listener shared across
     * them can tell them apart only by which callback fires.
     */
    public interface OnConfirmCollectGoodsResponseListener {
        void onConfirmCollectGoodsSuccess(BaseResult result);

        void onConfirmCollectGoodsFailure(BaseResult result);
    }

    public void setOnGetExpListResponseListener(OnGetExpListResponseListener mOnGetExpListResponseListener) {
        this.mOnGetExpListResponseListener = mOnGetExpListResponseListener;
    }

    public interface OnGetExpListResponseListener {
        void onGetExpListSuccess(GetExpListResult result);

        void onGetExpListFailure(GetExpListResult result);
    }

    public void setOnCancelOrdersResponseListener(OnCancelOrdersResponseListener mOnCancelOrdersResponseListener) {
        this.mOnCancelOrdersResponseListener = mOnCancelOrdersResponseListener;
    }

    public interface OnCancelOrdersResponseListener {
        void onCancelOrdersSuccess(BaseResult result);

        void onCancelOrdersFailure(BaseResult result);
    }

    public void setOnEvalOrdersResponseListener(OnEvalOrdersResponseListener mOnEvalOrdersResponseListener) {
        this.mOnEvalOrdersResponseListener = mOnEvalOrdersResponseListener;
    }

    public interface OnEvalOrdersResponseListener {
        void onEvalOrdersSuccess(BaseResult result);

        void onEvalOrdersFailure(BaseResult result);
    }

    public void setOnGetOrderByIdResponseListener(OnGetOrderByIdResponseListener mOnGetOrderByIdResponseListener) {
        this.mOnGetOrderByIdResponseListener = mOnGetOrderByIdResponseListener;
    }

    public interface OnGetOrderByIdResponseListener {
        void onGetOrderByIdSuccess(GetOrderByIdResult result);

        void onGetOrderByIdFailure(GetOrderByIdResult result);
    }

    /**
     * The status_code is forwarded unchanged as the filter for the list.
     */
    public void getOrderList(int status_code) {
        Call<GetOrderListResult> call = HttpApi.getApiService().getOrderList(Global.tokenId, status_code);
        call.enqueue(new Callback<GetOrderListResult>() {
            @Override
            public void onResponse(Call<GetOrderListResult> call, Response<GetOrderListResult> response) {
                int code = response.code();
                GetOrderListResult result1 = response.body();

                if (mOnGetOrderListResponseListener != null) {
                    // Only the HTTP code is checked here, so a 200 reply reaches success even if
                    // the body is null or its result is not "ok", and a listener must check both.
                    // A 404, for example, gives failure a null body.
                    if (code == 200) {
                        mOnGetOrderListResponseListener.onGetOrderListSuccess(result1);
                    } else {
                        mOnGetOrderListResponseListener.onGetOrderListFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderListResult> call, Throwable t) {
                // A network or conversion error lands here; the listener gets null with no cause
                // attached.
                if (mOnGetOrderListResponseListener != null) {
                    mOnGetOrderListResponseListener.onGetOrderListFailure(null);
                }
            }
        });
    }

    public void confirmCollectGoods(long id) {
        Call<BaseResult> call = HttpApi.getApiService().confirmCollectGoods(Global.tokenId, id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();

                if (mOnConfirmCollectGoodsResponseListener != null) {
                    // A 200 reply whose result is not "ok" goes to failure with that body, so the
                    // listener still receives what the server sent.
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnConfirmCollectGoodsResponseListener.onConfirmCollectGoodsSuccess(result);
                    } else {
                        mOnConfirmCollectGoodsResponseListener.onConfirmCollectGoodsFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnConfirmCollectGoodsResponseListener != null) {
                    mOnConfirmCollectGoodsResponseListener.onConfirmCollectGoodsFailure(null);
                }
            }
        });
    }

    public void getExpList(long id) {
        Call<GetExpListResult> call = HttpApi.getApiService().getExpList(Global.tokenId, id);
        call.enqueue(new Callback<GetExpListResult>() {
            @Override
            public void onResponse(Call<GetExpListResult> call, Response<GetExpListResult> response) {
                int code = response.code();
                GetExpListResult result1 = response.body();

                if (mOnGetExpListResponseListener != null) {
                    // The result field is not read here. Any parsed 200 body counts as success,
                    // and only a missing body or another HTTP code goes to failure.
                    if (code == 200 && result1 != null) {
                        mOnGetExpListResponseListener.onGetExpListSuccess(result1);
                    } else {
                        mOnGetExpListResponseListener.onGetExpListFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetExpListResult> call, Throwable t) {
                if (mOnGetExpListResponseListener != null) {
                    mOnGetExpListResponseListener.onGetExpListFailure(null);
                }
            }
        });
    }

    /**
     * Uses the same token, id and ok rule as confirmCollectGoods but reports to the cancel
     * listener.
     */
    public void cancelOrders(long id) {
        Call<BaseResult> call = HttpApi.getApiService().cancelOrders(Global.tokenId, id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();

                if (mOnCancelOrdersResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnCancelOrdersResponseListener.onCancelOrdersSuccess(result);
                    } else {
                        mOnCancelOrdersResponseListener.onCancelOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnCancelOrdersResponseListener != null) {
                    mOnCancelOrdersResponseListener.onCancelOrdersFailure(null);
                }
            }
        });
    }

    /**
     * Sends the order id, the goods id and the eval text together in one request; the text is
     * forwarded unchanged.
     */
    public void evalOrders(long order_id, int goods_id, String eval) {
        Call<BaseResult> call = HttpApi.getApiService().evalOrders(Global.tokenId, order_id, goods_id, eval);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();

                if (mOnEvalOrdersResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnEvalOrdersResponseListener.onEvalOrdersSuccess(result);
                    } else {
                        mOnEvalOrdersResponseListener.onEvalOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnEvalOrdersResponseListener != null) {
                    mOnEvalOrdersResponseListener.onEvalOrdersFailure(null);
                }
            }
        });
    }

    /**
     * Unlike the list request, this checks both the body and its ok result before success, so
     * success always gets a non-null result.
     */
    public void getOrderById(long id) {
        Call<GetOrderByIdResult> call = HttpApi.getApiService().getOrderById(Global.tokenId, id);
        call.enqueue(new Callback<GetOrderByIdResult>() {
            @Override
            public void onResponse(Call<GetOrderByIdResult> call, Response<GetOrderByIdResult> response) {
                int code = response.code();
                GetOrderByIdResult result = response.body();

                if (mOnGetOrderByIdResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnGetOrderByIdResponseListener.onGetOrderByIdSuccess(result);
                    } else {
                        mOnGetOrderByIdResponseListener.onGetOrderByIdFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderByIdResult> call, Throwable t) {
                if (mOnGetOrderByIdResponseListener != null) {
                    mOnGetOrderByIdResponseListener.onGetOrderByIdFailure(null);
                }
            }
        });
    }
}
