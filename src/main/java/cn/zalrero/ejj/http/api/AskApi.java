/*
 * Wraps ten asking-related server requests. Each one builds a Retrofit call from
 * HttpApi.getApiService() with Global.tokenId as its first argument, enqueues it and returns at
 * once. The outcome goes to the success or failure method of that request's own listener field,
 * which is set through its own setter. If the field is null, the outcome is dropped. The field is
 * read when the reply arrives, not when the call starts, so a listener set before the reply still
 * receives it. Every request except getAskPrice also needs the body's result field to equal "ok"
 * before it counts as a success.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetAskDetailListResult;
import cn.zalrero.ejj.http.model.GetAskListResult;
import cn.zalrero.ejj.http.model.GetAskPriceResult;
import cn.zalrero.ejj.http.model.GetMyAskPriceListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskApi {

    /**
     * There is one listener per request type, and each field holds at most one listener. Setting a
     * second listener replaces the first, and any replies still in flight then go to the new one.
     */
    OnGetAskPriceResponseListener mOnGetAskPriceResponseListener;
    OnAskActionTypeListResponseListener mOnAskActionTypeListResponseListener;
    OnHouseTypeListResponseListener mOnHouseTypeListResponseListener;
    OnAddAskPriceResponseListener mOnAddAskPriceResponseListener;
    OnGetAskListResponseListener mOnGetAskListResponseListener;
    OnPostAskResponseListener mOnPostAskResponseListener;
    AskApi.OnPostReplyResponseListener mOnPostReplyResponseListener;
    OnGetAskDetailListResponseListener mOnGetAskDetailListResponseListener;
    OnGetMyAskPriceListResponseListener mOnGetMyAskPriceListResponseListener;
    OnSetAskPriceStateResponseListener mOnSetAskPriceStateResponseListener;

    /**
     * Passing null stops delivery of getAskPrice outcomes. Requests already enqueued still run,
     * but their results are discarded.
     */
    public void setOnGetAskPriceResponseListener(OnGetAskPriceResponseListener mOnGetAskPriceResponseListener) {
        this.mOnGetAskPriceResponseListener = mOnGetAskPriceResponseListener;
    }

    public void setOnAskActionTypeListResponseListener(OnAskActionTypeListResponseListener mOnAskActionTypeListResponseListener) {
        this.mOnAskActionTypeListResponseListener = mOnAskActionTypeListResponseListener;
    }

    public void setOnHouseTypeListResponseListener(OnHouseTypeListResponseListener mOnHouseTypeListResponseListener) {
        this.mOnHouseTypeListResponseListener = mOnHouseTypeListResponseListener;
    }

    public void setOnAddAskPriceResponseListener(OnAddAskPriceResponseListener mOnAddAskPriceResponseListener) {
        this.mOnAddAskPriceResponseListener = mOnAddAskPriceResponseListener;
    }

    public void setOnGetAskListResponseListener(OnGetAskListResponseListener mOnGetAskListResponseListener) {
        this.mOnGetAskListResponseListener = mOnGetAskListResponseListener;
    }

    public void setOnPostAskResponseListener(OnPostAskResponseListener mOnPostAskResponseListener) {
        this.mOnPostAskResponseListener = mOnPostAskResponseListener;
    }

    public void setOnPostReplyResponseListener(OnPostReplyResponseListener mOnPostReplyResponseListener) {
        this.mOnPostReplyResponseListener = mOnPostReplyResponseListener;
    }

    public void setOnGetAskDetailListResponseListener(OnGetAskDetailListResponseListener mOnGetAskDetailListResponseListener) {
        this.mOnGetAskDetailListResponseListener = mOnGetAskDetailListResponseListener;
    }

    public void setOnGetMyAskPriceListResponseListener(OnGetMyAskPriceListResponseListener listener) {
        mOnGetMyAskPriceListResponseListener = listener;
    }

    public void setOnSetAskPriceStateResponseListener(OnSetAskPriceStateResponseListener listener) {
        mOnSetAskPriceStateResponseListener = listener;
    }

    /**
     * Requests the asking price data for the current token. Unlike the other requests here,
     * success depends only on the status and a non-null body; the body's result field is not
     * checked.
     */
    public void getAskPrice() {
        Call<GetAskPriceResult> call = HttpApi.getApiService().getAskPrice(Global.tokenId);
        call.enqueue(new Callback<GetAskPriceResult>() {
            @Override
            public void onResponse(Call<GetAskPriceResult> call, Response<GetAskPriceResult> response) {
                // Only exactly 200 counts as a good status. A 201 or 204 reply falls to the
                // failure branch even if it carries a body.
                int code = response.code();
                // Retrofit gives a null body for non-2xx statuses, so a 500 reply reaches the
                // failure callback with null.
                GetAskPriceResult result = response.body();
                if (mOnGetAskPriceResponseListener != null) {
                    if (code == 200 && result != null) {
                        mOnGetAskPriceResponseListener.onGetAskPriceSuccess(result);
                    }
                    else {
                        // Failure receives whatever body was parsed, which may be null, so
                        // implementations must null-check before reading it.
                        mOnGetAskPriceResponseListener.onGetAskPriceFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskPriceResult> call, Throwable t) {
                // Network and conversion errors end here. The Throwable is not passed on, so the
                // listener cannot tell a dropped connection from a reply that had no body.
                if (mOnGetAskPriceResponseListener != null) {
                    mOnGetAskPriceResponseListener.onGetAskPriceFailure(null);
                }
            }
        });
    }

    /**
     * Fetches the house type options. The reply uses the same GetAskListResult model as the ask
     * list and the action type list.
     */
    public void getHouseTypeList() {
        Call<GetAskListResult> call = HttpApi.getApiService().getAskPriceHouseTypeList(Global.tokenId);
        call.enqueue(new Callback<GetAskListResult>() {
            @Override
            public void onResponse(Call<GetAskListResult> call, Response<GetAskListResult> response) {
                int code = response.code();
                GetAskListResult result = response.body();
                if (mOnHouseTypeListResponseListener != null) {
                    // The three checks run in order: status exactly 200, then a body, then a
                    // result of "ok". Short-circuiting means equals only runs on a non-null body.
                    // For example, a 200 reply whose result is "error" goes to
                    // onHouseTypeListFailure with that body, so the caller can inspect it.
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnHouseTypeListResponseListener.onHouseTypeListSuccess(result);
                    }
                    else {
                        mOnHouseTypeListResponseListener.onHouseTypeListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskListResult> call, Throwable t) {
                if (mOnHouseTypeListResponseListener != null) {
                    mOnHouseTypeListResponseListener.onHouseTypeListFailure(null);
                }
            }
        });
    }

    /**
     * Fetches the action type options, with the same routing rules as getHouseTypeList, reported
     * through the action type listener.
     */
    public void getAskActionTypeList() {
        Call<GetAskListResult> call = HttpApi.getApiService().getAskPriceActionTypeList(Global.tokenId);
        call.enqueue(new Callback<GetAskListResult>() {
            @Override
            public void onResponse(Call<GetAskListResult> call, Response<GetAskListResult> response) {
                int code = response.code();
                GetAskListResult result = response.body();
                if (mOnAskActionTypeListResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnAskActionTypeListResponseListener.onAskActionTypeListSuccess(result);
                    }
                    else {
                        mOnAskActionTypeListResponseListener.onAskActionTypeListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskListResult> call, Throwable t) {
                if (mOnAskActionTypeListResponseListener != null) {
                    mOnAskActionTypeListResponseListener.onAskActionTypeListFailure(null);
                }
            }
        });
    }

    /**
     * Submits a new asking price request. The six values follow the token in the same order they
     * are given here, and area is the only non-integer one. Nothing is checked locally, so zero or
     * negative ids reach the server unchanged.
     */
    public void addAskPrice(long provinceId,long cityId,long regionId, double area, long askActionTypeId, long houseTypeId) {
        Call<BaseResult> call = HttpApi.getApiService().addAskPrice(Global.tokenId, provinceId, cityId, regionId, area, askActionTypeId, houseTypeId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mOnAddAskPriceResponseListener != null) {
                    // Success requires a result of "ok". A 200 reply with any other result goes to
                    // onAddAskPriceFailure carrying the body.
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnAddAskPriceResponseListener.onAddAskPriceSuccess(result);
                    }
                    else {
                        mOnAddAskPriceResponseListener.onAddAskPriceFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnAddAskPriceResponseListener != null) {
                    mOnAddAskPriceResponseListener.onAddAskPriceFailure(null);
                }
            }
        });
    }

    /**
     * Loads one page of asks in a category. pageIndex and pageSize are forwarded unchanged, so
     * whether the first page is 0 or 1 depends on the server. Asking for the next page before the
     * earlier reply arrives sends both pages to the same listener, in whatever order the replies
     * complete.
     */
    public void getAskList(int askCategoryId,int pageIndex,int pageSize) {
        Call<GetAskListResult> call = HttpApi.getApiService().getAskList(Global.tokenId, askCategoryId, pageIndex, pageSize);
        call.enqueue(new Callback<GetAskListResult>() {
            @Override
            public void onResponse(Call<GetAskListResult> call, Response<GetAskListResult> response) {
                int code = response.code();
                GetAskListResult result = response.body();
                if (mOnGetAskListResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnGetAskListResponseListener.onGetAskListSuccess(result);
                    }
                    else {
                        mOnGetAskListResponseListener.onGetAskListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskListResult> call, Throwable t) {
                if (mOnGetAskListResponseListener != null) {
                    mOnGetAskListResponseListener.onGetAskListFailure(null);
                }
            }
        });
    }

    /**
     * Loads one page of detail entries for the ask with the given id, with the same paging rules
     * as getAskList.
     */
    public void getAskDetailList(long askId,int pageIndex,int pageSize) {
        Call<GetAskDetailListResult> call = HttpApi.getApiService().getAskDetailList(Global.tokenId, askId, pageIndex, pageSize);
        call.enqueue(new Callback<GetAskDetailListResult>() {
            @Override
            public void onResponse(Call<GetAskDetailListResult> call, Response<GetAskDetailListResult> response) {
                int code = response.code();
                GetAskDetailListResult result = response.body();
                if (mOnGetAskDetailListResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnGetAskDetailListResponseListener.onGetAskDetailListSuccess(result);
                    }
                    else {
                        mOnGetAskDetailListResponseListener.onGetAskDetailListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAskDetailListResult> call, Throwable t) {
                if (mOnGetAskDetailListResponseListener != null) {
                    mOnGetAskDetailListResponseListener.onGetAskDetailListFailure(null);
                }
            }
        });
    }

    /**
     * Posts the text of a new ask under a category. askContent is sent as given, with no local
     * check for null or empty text.
     */
    public void postAsk(int askCategoryId,String askContent) {
        Call<BaseResult> call = HttpApi.getApiService().postAsk(Global.tokenId, askCategoryId, askContent);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mOnPostAskResponseListener != null) {
                    // A body whose result is anything other than "ok" still reaches
                    // onPostAskFailure, so the caller can inspect the server's answer.
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnPostAskResponseListener.onPostAskSuccess(result);
                    }
                    else {
                        mOnPostAskResponseListener.onPostAskFailure(result);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnPostAskResponseListener != null) {
                    mOnPostAskResponseListener.onPostAskFailure(null);
                }
            }
        });
    }

    /**
     * Posts reply text to the ask identified by askId. The outcome is routed through
     * mOnPostReplyResponseListener, which is separate from the listener used by postAsk.
     */
    public void postReply(long askId,String askReplyContent) {
        Call<BaseResult> call = HttpApi.getApiService().postReply(Global.tokenId, askId, askReplyContent);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mOnPostReplyResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnPostReplyResponseListener.onPostReplySuccess(result);
                    }
                    else {
                        mOnPostReplyResponseListener.onPostReplyFailure(result);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnPostReplyResponseListener != null) {
                    mOnPostReplyResponseListener.onPostReplyFailure(null);
                }
            }
        });
    }

    /**
     * Loads one page of the current token's own asking price requests, with pageIndex and pageSize
     * forwarded as given.
     */
    public void getMyAskPriceList(int pageIndex, int pageSize) {
        Call<GetMyAskPriceListResult> call = HttpApi.getApiService().getMyAskPriceList(Global.tokenId, pageIndex, pageSize);
        call.enqueue(new Callback<GetMyAskPriceListResult>() {
            @Override
            public void onResponse(Call<GetMyAskPriceListResult> call, Response<GetMyAskPriceListResult> response) {
                int code = response.code();
                GetMyAskPriceListResult result = response.body();
                if (mOnGetMyAskPriceListResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnGetMyAskPriceListResponseListener.onGetMyAskPriceListSuccess(result);
                    }
                    else {
                        mOnGetMyAskPriceListResponseListener.onGetMyAskPriceListFailure(result);
                    }
                }
            }
            @Override
            public void onFailure(Call<GetMyAskPriceListResult> call, Throwable t) {
                // The listener is checked again here because it may have been cleared or replaced
                // while the call was running.
                if (mOnGetMyAskPriceListResponseListener != null) {
                    mOnGetMyAskPriceListResponseListener.onGetMyAskPriceListFailure(null);
                }
            }
        });
    }

    /**
     * Sends only the id with the token; no target state is passed from here. Success and failure
     * follow the same "ok" rule as the other requests.
     */
    public void SetAskPriceState(long id) {
        Call<BaseResult> call = HttpApi.getApiService().setAskPriceState(Global.tokenId,id);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int code = response.code();
                BaseResult result = response.body();
                if (mOnSetAskPriceStateResponseListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mOnSetAskPriceStateResponseListener.onSetAskPriceStateSuccess(result);
                    }
                    else {
                        mOnSetAskPriceStateResponseListener.onSetAskPriceStateFailure(result);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (mOnSetAskPriceStateResponseListener != null) {
                    mOnSetAskPriceStateResponseListener.onSetAskPriceStateFailure(null);
                }
            }
        });
    }

    /**
     * Each listener interface pairs a failure method and a success method that take the same
     * result type. Failure receives null on transport errors or bodyless replies, and the parsed
     * body otherwise.
     */
    public interface OnGetAskPriceResponseListener {
        public void onGetAskPriceFailure(GetAskPriceResult result);
        public void onGetAskPriceSuccess(GetAskPriceResult result);
    }
    public interface OnAskActionTypeListResponseListener {
        public void onAskActionTypeListFailure(GetAskListResult result);
        public void onAskActionTypeListSuccess(GetAskListResult result);
    }
    public interface OnHouseTypeListResponseListener {
        public void onHouseTypeListFailure(GetAskListResult result);
        public void onHouseTypeListSuccess(GetAskListResult result);
    }

    public interface OnAddAskPriceResponseListener {
        public void onAddAskPriceFailure(BaseResult result);
        public void onAddAskPriceSuccess(BaseResult result);
    }

    public interface OnGetAskListResponseListener {
        public void onGetAskListFailure(GetAskListResult result);
        public void onGetAskListSuccess(GetAskListResult result);
    }

    public interface OnPostAskResponseListener {
        public void onPostAskFailure(BaseResult result);
        public void onPostAskSuccess(BaseResult result);
    }

    public interface OnPostReplyResponseListener {
        public void onPostReplyFailure(BaseResult result);
        public void onPostReplySuccess(BaseResult result);
    }

    public interface OnGetAskDetailListResponseListener {
        public void onGetAskDetailListFailure(GetAskDetailListResult result);
        public void onGetAskDetailListSuccess(GetAskDetailListResult result);
    }

    public interface OnGetMyAskPriceListResponseListener {
        public void onGetMyAskPriceListFailure(GetMyAskPriceListResult result);
        public void onGetMyAskPriceListSuccess(GetMyAskPriceListResult result);
    }

    public interface OnSetAskPriceStateResponseListener {
        public void onSetAskPriceStateFailure(BaseResult result);
        public void onSetAskPriceStateSuccess(BaseResult result);
    }
}
