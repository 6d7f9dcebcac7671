/*
 * Wraps two requests about price inquiries: reading a page of them and posting a reply price to
 * one. Each request has its own listener field and setter, so a caller can watch one without the
 * other; the two calls share only the global token. Both methods enqueue asynchronously and return
 * at once, and both accept any result field except "error" when the status is 200.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetAskPriceListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAskPriceListApi {

    /**
     * Notified by getAskPriceList only; it is read at response time, so a listener changed
     * mid-request receives the outcome.
     */
    OnGetAskPriceListListener mOnGetAskPriceListListener;
    /**
     * Notified by addAskPriceReply only; it is independent of the list listener, so setting one
     * does not set the other.
     */
    OnAddAskPriceReplyListener mOnAddAskPriceReplyListener;

    public void setOnGetAskPriceListListener(OnGetAskPriceListListener listener) {
        mOnGetAskPriceListListener = listener;
    }

    public void setOnAddAskPriceReplyListener(OnAddAskPriceReplyListener listener) {
        mOnAddAskPriceReplyListener = listener;
    }

    public void getAskPriceList(int PageIndex, int PageSize) {
        Call<GetAskPriceListResult> call = HttpApi.getApiService().getAskPriceList(Global.tokenId, PageIndex, PageSize);
        call.enqueue(new Callback<GetAskPriceListResult>() {
            @Override
            public void onResponse(Call<GetAskPriceListResult> call, Response<GetAskPriceListResult> response) {
                int statusCode = response.code();
                GetAskPriceListResult result = response.body();
                if (mOnGetAskPriceListListener != null) {
                    // Status must be exactly 200, the body present, and result anything but
                    // "error"; result "ok" or "" both succeed.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mOnGetAskPriceListListener.onGetAskPriceListSuccess(result);
                    } else {
                        mOnGetAskPriceListListener.onGetAskPriceListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskPriceListResult> call, Throwable t) {
                if (mOnGetAskPriceListListener != null) mOnGetAskPriceListListener.onGetAskPriceListFailure(null);
            }
        });

    }

    public void addAskPriceReply(long askPriceId, String replyPrice) {
        // The reply price travels as a string, so no numeric formatting or range check happens
        // here; askPriceId picks the inquiry being answered.
        Call<BaseResult> call = HttpApi.getApiService().addAskPriceReply(Global.tokenId, askPriceId, replyPrice);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();
                if (mOnAddAskPriceReplyListener != null) {
                    // Same rule as the list request: status 200 with result "done" goes to
                    // onAddAskPriceReplySuccess, while status 500 goes to failure with a null
                    // body, since Retrofit leaves body() null for non-2xx replies.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mOnAddAskPriceReplyListener.onAddAskPriceReplySuccess(result);
                    } else {
                        mOnAddAskPriceReplyListener.onAddAskPriceReplyFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // A transport or conversion error yields no body, so the reply listener receives
                // null.
                if (mOnAddAskPriceReplyListener != null) mOnAddAskPriceReplyListener.onAddAskPriceReplyFailure(null);
            }
        });
    }

    public interface OnGetAskPriceListListener {

        void onGetAskPriceListSuccess(GetAskPriceListResult result);

        void onGetAskPriceListFailure(GetAskPriceListResult result);

    }

    public interface OnAddAskPriceReplyListener {

        void onAddAskPriceReplySuccess(BaseResult result);

        void onAddAskPriceReplyFailure(BaseResult result);

    }

}
