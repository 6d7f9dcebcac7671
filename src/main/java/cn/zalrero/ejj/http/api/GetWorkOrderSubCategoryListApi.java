/*
 * Fetches the sub-categories under one parent category id and reports them through one listener,
 * reusing the category list result type for the body. Success requires HTTP 200, a body, and a
 * result field other than "error".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetWorkOrderCategoryListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWorkOrderSubCategoryListApi {

    OnGetWorkOrderSubCategoryListListener mListener;

    public void setListener(OnGetWorkOrderSubCategoryListListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The id is sent unchanged next to Global.tokenId, which is read when the call is built. A
     * token changed after this point does not affect a request already queued.
     */
    public void getWorkOrderSubCategoryListApi(int Id) {

        Call<GetWorkOrderCategoryListResult> call = HttpApi.getApiService().getWorkOrderSubCategoryList(Global.tokenId, Id);
        call.enqueue(new Callback<GetWorkOrderCategoryListResult>() {
            @Override
            public void onResponse(Call<GetWorkOrderCategoryListResult> call, Response<GetWorkOrderCategoryListResult> response) {
                int statusCode = response.code();

                GetWorkOrderCategoryListResult result = response.body();

                if (mListener != null) {
                    // With status 200 and result "error", the body still reaches the failure
                    // callback, so its details stay available to the caller.
                    if (statusCode == 200 && result != null && !result.getResult().equals("error")) {
                        mListener.onGetWorkOrderSubCategoryListSuccess(result);
                    } else {
                        mListener.onGetWorkOrderSubCategoryListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetWorkOrderCategoryListResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onGetWorkOrderSubCategoryListFailure(null);
                }
            }
        });
    }

    public interface OnGetWorkOrderSubCategoryListListener{
        void onGetWorkOrderSubCategoryListSuccess(GetWorkOrderCategoryListResult result);
        void onGetWorkOrderSubCategoryListFailure(GetWorkOrderCategoryListResult result);
    }
}
