/*
 * Requests the top-level work order category list for the session token and routes the parsed
 * result to one listener. Beyond HTTP 200 and a non-null body, the body's result field must not be
 * "error". The failure callback receives whatever body arrived, which may be null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetWorkOrderCategoryListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWorkOrderCategoryListApi {

    OnGetWorkOrderCategoryListListener mListener;

    public void setListener(OnGetWorkOrderCategoryListListener mListener) {
        this.mListener = mListener;
    }

    public void getWorkOrderCategoryListApi() {

        Call<GetWorkOrderCategoryListResult> call = HttpApi.getApiService().getWorkOrderCategoryList(Global.tokenId);
        call.enqueue(new Callback<GetWorkOrderCategoryListResult>() {
            @Override
            public void onResponse(Call<GetWorkOrderCategoryListResult> call, Response<GetWorkOrderCategoryListResult> response) {
                int statusCode = response.code();

                GetWorkOrderCategoryListResult result = response.body();

                if (mListener != null) {
                    // This is a blocklist test. Any result string other than "error", such as
                    // "fail", still counts as success here, unlike the "ok" checks used by the
                    // other requests in this package.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mListener.onGetWorkOrderCategoryListSuccess(result);
                    } else {
                        mListener.onGetWorkOrderCategoryListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetWorkOrderCategoryListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null here marks a request that never produced a response.
                    mListener.onGetWorkOrderCategoryListFailure(null);
                }
            }
        });
    }

    public interface OnGetWorkOrderCategoryListListener{
        void onGetWorkOrderCategoryListSuccess(GetWorkOrderCategoryListResult result);
        void onGetWorkOrderCategoryListFailure(GetWorkOrderCategoryListResult result);
    }
}
