/*
 * Loads one page of results, selected by pageId and rowsPerPage, for Global.tokenId and notifies
 * one listener once the asynchronous call ends. Call setListener first. Only an exact "ok" result
 * counts as success.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetHomeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetHomeApi {
    public interface OnGetHomeResponseListener{
        void onGetHomeSuccess(GetHomeResult result);
        void onGetHomeFailure(GetHomeResult result);
    }

    OnGetHomeResponseListener mListener;
    public void setListener(OnGetHomeResponseListener listener){
        mListener = listener;
    }

    /**
     * pageId and rowsPerPage are sent unchanged. getHome returns before any reply, and the outcome
     * arrives only through the listener.
     */
    public void getHome(int pageId, int rowsPerPage) {
        Call<GetHomeResult> call = HttpApi.getApiService().getHome(Global.tokenId,pageId,rowsPerPage);
        call.enqueue(new Callback<GetHomeResult>() {
            @Override
            public void onResponse(Call<GetHomeResult> call, Response<GetHomeResult> response) {
                int code = response.code();
                GetHomeResult result = response.body();
                if (mListener!=null){
                    // Example: status 200 with result "ok" goes to success. Status 200 with
                    // "error" goes to failure with that body. Status 500 goes to failure with
                    // null, since Retrofit keeps no body for error statuses.
                    if (code == 200&&result!=null&&result.getResult().equals("ok")){
                        mListener.onGetHomeSuccess(result);
                    }else{
                        mListener.onGetHomeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHomeResult> call, Throwable t) {
                if (mListener!=null){
                    // No reply was parsed, so failure receives null.
                    mListener.onGetHomeFailure(null);
                }
            }
        });
    }
}
