/*
 * Wraps four payment requests: obtaining a pay order for an order, fetching payment data,
 * confirming a score payment and querying a pay order's state. Each method reads Global.tokenId
 * when called, enqueues the request asynchronously and reports through its own listener field,
 * which is read when the reply arrives. Success requires HTTP 200, a parsed body and result "ok".
 * getPayBar also requires a non-null pay order id, so its success listener can rely on one being
 * present. Transport errors reach failure with null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetPayBarResult;
import cn.zalrero.ejj.http.model.GetPayDataResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayApi {

    /**
     * One listener per request type. Setting a new one replaces the old, and a null field drops
     * that request's replies.
     */
    OnGetPayBarResponseListener mOnGetPayBarResponseListener;
    OnGetPayDataResponseListener mOnGetPayDataResponseListener;
    OnConfirmScorePayResponseListener mOnConfirmScorePayResponseListener;
    OnGetPayOrderStateResponseListener mOnGetPayOrderStateResponseListener;

    public void setOnGetPayBarResponseListener(OnGetPayBarResponseListener mOnGetPayBarResponseListener) {
        this.mOnGetPayBarResponseListener = mOnGetPayBarResponseListener;
    }

    public interface OnGetPayBarResponseListener {
        void onGetPayBarSuccess(GetPayBarResult result);

        void onGetPayBarFailure(GetPayBarResult result);
    }

    public void setOnGetPayDataResponseListener(OnGetPayDataResponseListener mOnGetPayDataResponseListener) {
        this.mOnGetPayDataResponseListener = mOnGetPayDataResponseListener;
    }

    public interface OnGetPayDataResponseListener {
        void onGetPayDataSuccess(GetPayDataResult result);

        void onGetPayDataFailure(GetPayDataResult result);
    }

    public void setOnConfirmScorePayResponseListener(OnConfirmScorePayResponseListener mOnConfirmScorePayResponseListener) {
        this.mOnConfirmScorePayResponseListener = mOnConfirmScorePayResponseListener;
    }

    public interface OnConfirmScorePayResponseListener {
        void onConfirmScorePaySuccess(BaseResult result);

        void onConfirmScorePayFailure(BaseResult result);
    }

    public void setOnGetPayOrderStateResponseListener(OnGetPayOrderStateResponseListener mOnGetPayOrderStateResponseListener) {
        this.mOnGetPayOrderStateResponseListener = mOnGetPayOrderStateResponseListener;
    }

    public interface OnGetPayOrderStateResponseListener {
        void onGetPayOrderStateSuccess(BaseResult result);

        void onGetPayOrderStateFailure(BaseResult result);
    }

    public void getPayBar(long order_id) {
        Call<GetPayBarResult> call = HttpApi.getApiService().getPayBar(Global.tokenId, order_id);
        call.enqueue(new Callback<GetPayBarResult>() {
            @Override
            public void onResponse(Call<GetPayBarResult> call, Response<GetPayBarResult> response) {
                int code = response.code();
                GetPayBarResult result1 = response.body();

                if (mOnGetPayBarResponseListener != null) {
                    // The extra payOrderId check turns a 200 "ok" reply without that id into a
                    // failure. For example, result "ok" with payOrderId null goes to
                    // onGetPayBarFailure along with its body.
                    if (code == 200 && result1 != null && result1.getResult().equals("ok") && result1.getPayOrderId() != null) {
                        mOnGetPayBarResponseListener.onGetPayBarSuccess(result1);
                    } else {
                        mOnGetPayBarResponseListener.onGetPayBarFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPayBarResult> call, Throwable t) {
                // The Throwable is dropped. Failure gets null, which a listener cannot tell apart
                // from a non-2xx reply that also yields a null body.
                if (mOnGetPayBarResponseListener != null) {
                    mOnGetPayBarResponseListener.onGetPayBarFailure(null);
                }
            }
        });
    }

    public void getPayData(long payOrder_id, double fee, String title) {
        // Besides the token, this reads Global.wx_openid at call time, so the value present then
        // is what is sent; fee and title are forwarded as given.
        Call<GetPayDataResult> call = HttpApi.getApiService().getPayData(Global.tokenId, payOrder_id, Global.wx_openid, fee, title);
        call.enqueue(new Callback<GetPayDataResult>() {
            @Override
            public void onResponse(Call<GetPayDataResult> call, Response<GetPayDataResult> response) {
                int code = response.code();
                GetPayDataResult result1 = response.body();

                if (mOnGetPayDataResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnGetPayDataResponseListener.onGetPayDataSuccess(result1);
                    } else {
                        mOnGetPayDataResponseListener.onGetPayDataFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPayDataResult> call, Throwable t) {
                if (mOnGetPayDataResponseListener != null) {
                    mOnGetPayDataResponseListener.onGetPayDataFailure(null);
                }
            }
        });
    }

    public void confirmScorePay(long payOrder_id) {
        // Confirms by pay order id only; no amount is sent from here.
        Call<BaseResult> call = HttpApi.getApiService().confirmScorePay(Global.tokenId, payOrder_id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result1 = response.body();

                if (mOnConfirmScorePayResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnConfirmScorePayResponseListener.onConfirmScorePaySuccess(result1);
                    } else {
                        mOnConfirmScorePayResponseListener.onConfirmScorePayFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnConfirmScorePayResponseListener != null) {
                    mOnConfirmScorePayResponseListener.onConfirmScorePayFailure(null);
                }
            }
        });
    }


    /**
     * Queries by the out_trade_no string rather than a numeric id; the BaseResult reply is judged
     * by the same ok rule.
     */
    public void getPayOrderState(String out_trade_no) {
        Call<BaseResult> call = HttpApi.getApiService().getPayOrderState(Global.tokenId, out_trade_no);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result1 = response.body();

                if (mOnGetPayOrderStateResponseListener != null) {
                    if (code == 200 && result1 != null && result1.getResult().equals("ok")) {
                        mOnGetPayOrderStateResponseListener.onGetPayOrderStateSuccess(result1);
                    } else {
                        mOnGetPayOrderStateResponseListener.onGetPayOrderStateFailure(result1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnGetPayOrderStateResponseListener != null) {
                    mOnGetPayOrderStateResponseListener.onGetPayOrderStateFailure(null);
                }
            }
        });
    }
}
