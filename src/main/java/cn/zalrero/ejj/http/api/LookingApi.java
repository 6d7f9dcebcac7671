/*
 * Wraps five member-related server requests, each with its own listener field and setter. Each
 * request method builds a Retrofit call with Global.tokenId, queues it, and on return routes the
 * body to its matching listener. Because the listeners are independent, a caller only needs to set
 * those whose results it wants. Every method treats HTTP 200 with a body whose result is "ok" as
 * success. Anything else, including null after a transport failure, goes to the matching failure
 * callback. Requests are neither tracked nor cancelled, so overlapping calls each report back.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetMemberShowListResult;
import cn.zalrero.ejj.http.model.GetMemberShowResult;
import cn.zalrero.ejj.http.model.GetMySelectMemberResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookingApi {

    /**
     * Each field is consulted only when its own response arrives. If it is null at that moment,
     * the outcome is dropped silently.
     */
    OnGetMemberShowListResponseListener mOnGetMemberShowListResponseListener;
    OnGetMySelectMemberResponseListener mOnGetMySelectMemberResponseListener;
    OnGetMemberShowResponseListener mOnGetMemberShowResponseListener;
    OnAddMySelectMemberResponseListener mOnAddMySelectMemberResponseListener;
    OnAppSaveMemberResponseListener mOnAppSaveMemberResponseListener;

    /**
     * Replaces any earlier list listener. Passing null also silences list requests already in
     * flight.
     */
    public void setOnGetMemberShowListResponseListener(OnGetMemberShowListResponseListener mOnGetMemberShowListResponseListener) {
        this.mOnGetMemberShowListResponseListener = mOnGetMemberShowListResponseListener;
    }

    /**
     * Only affects getMySelectMember results, and takes effect for responses arriving after the
     * call.
     */
    public void setOnGetMySelectMemberResponseListener(OnGetMySelectMemberResponseListener mOnGetMySelectMemberResponseListener) {
        this.mOnGetMySelectMemberResponseListener = mOnGetMySelectMemberResponseListener;
    }

    public void setOnGetMemberShowResponseListener(OnGetMemberShowResponseListener mOnGetMemberShowResponseListener) {
        this.mOnGetMemberShowResponseListener = mOnGetMemberShowResponseListener;
    }

    public void setOnAddMySelectMemberResponseListener(OnAddMySelectMemberResponseListener mOnAddMySelectMemberResponseListener) {
        this.mOnAddMySelectMemberResponseListener = mOnAddMySelectMemberResponseListener;
    }

    public void setOnAppSaveMemberResponseListener(OnAppSaveMemberResponseListener mOnAppSaveMemberResponseListener) {
        this.mOnAppSaveMemberResponseListener = mOnAppSaveMemberResponseListener;
    }


    /**
     * Sends province and city as filters, with pageIndex and pageSize forwarded unchanged. Loading
     * another page means calling again, and each page arrives in its own success callback.
     */
    public void getMemberShowList(String province, String city, int pageIndex, int pageSize) {

        Call<GetMemberShowListResult> call = HttpApi.getApiService().getMemberShowList(Global.tokenId, province, city, pageIndex, pageSize);
        call.enqueue(new Callback<GetMemberShowListResult>() {
            @Override
            public void onResponse(Call<GetMemberShowListResult> call, Response<GetMemberShowListResult> response) {
                int statusCode = response.code();
                GetMemberShowListResult result = response.body();

                if(null != mOnGetMemberShowListResponseListener){
                    // Example: status 200 with result "ok" goes to success. Status 200 with result
                    // "error", or status 500 with a null body, goes to failure.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mOnGetMemberShowListResponseListener.onGetMemberShowListSuccess(result);
                    }else{
                        mOnGetMemberShowListResponseListener.onGetMemberShowListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMemberShowListResult> call, Throwable t) {
                if(null != mOnGetMemberShowListResponseListener){
                    // The throwable is discarded, so the failure callback gets null with no cause
                    // attached.
                    mOnGetMemberShowListResponseListener.onGetMemberShowListFailure(null);
                }
            }
        });
    }

    /**
     * Needs no argument beyond the session token held in Global, so the server decides whose
     * selection is returned.
     */
    public void getMySelectMember() {

        Call<GetMySelectMemberResult> call = HttpApi.getApiService().getMySelectMember(Global.tokenId);
        call.enqueue(new Callback<GetMySelectMemberResult>() {
            @Override
            public void onResponse(Call<GetMySelectMemberResult> call, Response<GetMySelectMemberResult> response) {
                int statusCode = response.code();
                GetMySelectMemberResult result = response.body();

                if(null != mOnGetMySelectMemberResponseListener){
                    // Same "ok" rule as the list request. A body with any other result string is
                    // still passed to failure.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mOnGetMySelectMemberResponseListener.onGetMySelectMemberSuccess(result);
                    }else{
                        mOnGetMySelectMemberResponseListener.onGetMySelectMemberFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMySelectMemberResult> call, Throwable t) {
                if(null != mOnGetMySelectMemberResponseListener){
                    mOnGetMySelectMemberResponseListener.onGetMySelectMemberFailure(null);
                }
            }
        });
    }

    /**
     * Loads a single member by its long id. The matching listener must be set before the response
     * returns, or the result is lost.
     */
    public void getMemberShow(long memberId) {

        Call<GetMemberShowResult> call = HttpApi.getApiService().getMemberShow(Global.tokenId, memberId);
        call.enqueue(new Callback<GetMemberShowResult>() {
            @Override
            public void onResponse(Call<GetMemberShowResult> call, Response<GetMemberShowResult> response) {
                int statusCode = response.code();
                GetMemberShowResult result = response.body();

                if(null != mOnGetMemberShowResponseListener){
                    // Only a body whose result is exactly "ok" reaches success. A missing body or
                    // any other string goes to failure.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mOnGetMemberShowResponseListener.onGetMemberShowSuccess(result);
                    }else{
                        mOnGetMemberShowResponseListener.onGetMemberShowFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMemberShowResult> call, Throwable t) {
                if(null != mOnGetMemberShowResponseListener){
                    mOnGetMemberShowResponseListener.onGetMemberShowFailure(null);
                }
            }
        });
    }

    /**
     * The reply is a plain BaseResult carrying only a status. Nothing in this class re-queries
     * getMySelectMember after a successful add, so a caller showing the selection must request it
     * again.
     */
    public void addMySelectMember(long memberId) {

        Call<BaseResult> call = HttpApi.getApiService().addMySelectMember(Global.tokenId, memberId);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();

                if(null != mOnAddMySelectMemberResponseListener){
                    // HTTP 200 alone is not enough. The server's result must read "ok" before the
                    // add is reported as done.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mOnAddMySelectMemberResponseListener.onAddMySelectMemberSuccess(result);
                    }else{
                        mOnAddMySelectMemberResponseListener.onAddMySelectMemberFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if(null != mOnAddMySelectMemberResponseListener){
                    mOnAddMySelectMemberResponseListener.onAddMySelectMemberFailure(null);
                }
            }
        });
    }

    /**
     * memberId and the four strings are forwarded in the order given. They must line up with
     * IApiService.appSaveMember, because the strings share a type and a swapped pair would still
     * compile.
     */
    public void appSaveMember(long memberId, String MemberName, String Province, String City, String Tele) {
        Call<BaseResult> call = HttpApi.getApiService().appSaveMember(Global.tokenId, memberId, MemberName, Province, City, Tele);

        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                int statusCode = response.code();
                BaseResult result = response.body();

                if(null != mOnAppSaveMemberResponseListener){
                    // A save rejected by the server arrives here with status 200 and a non-"ok"
                    // result, and is routed to failure with its body.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mOnAppSaveMemberResponseListener.onAppSaveMemberSuccess(result);
                    }else{
                        mOnAppSaveMemberResponseListener.onAppSaveMemberFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if(null != mOnAppSaveMemberResponseListener){
                    // A null argument here means the save request never completed, so its
                    // server-side outcome is unknown.
                    mOnAppSaveMemberResponseListener.onAppSaveMemberFailure(null);
                }
            }
        });
    }

    /**
     * When registered, each of these listener pairs receives exactly one call per completed
     * request. The failure side must accept null.
     */
    public interface OnGetMemberShowListResponseListener{
        void onGetMemberShowListSuccess(GetMemberShowListResult result);
        void onGetMemberShowListFailure(GetMemberShowListResult result);
    }

    public interface OnGetMySelectMemberResponseListener{
        void onGetMySelectMemberSuccess(GetMySelectMemberResult result);
        void onGetMySelectMemberFailure(GetMySelectMemberResult result);
    }

    public interface OnGetMemberShowResponseListener{
        void onGetMemberShowSuccess(GetMemberShowResult result);
        void onGetMemberShowFailure(GetMemberShowResult result);
    }

    public interface OnAddMySelectMemberResponseListener{
        void onAddMySelectMemberSuccess(BaseResult result);
        void onAddMySelectMemberFailure(BaseResult result);
    }

    public interface OnAppSaveMemberResponseListener{
        void onAppSaveMemberSuccess(BaseResult result);
        void onAppSaveMemberFailure(BaseResult result);
    }
}
