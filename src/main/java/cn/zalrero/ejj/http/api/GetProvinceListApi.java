/*
 * Fetches the province list and reports the outcome to a registered listener. The request carries
 * the current Global.tokenId, and the Retrofit callback decides between success and failure when
 * the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetDistrictListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProvinceListApi {

    OnGetProvinceListResponseListener mListener;

    public void setListener(OnGetProvinceListResponseListener listener) {
        mListener = listener;
    }

    public void getProvinceList() {
        Call<GetDistrictListResult> call  = HttpApi.getApiService().getProvinceList(Global.tokenId);
        call.enqueue(new Callback<GetDistrictListResult>() {
            @Override
            public void onResponse(Call<GetDistrictListResult> call, Response<GetDistrictListResult> response) {
                int statusCode = response.code();
                GetDistrictListResult result = response.body();
                if (mListener != null) {
                    // Stricter than the checks that only reject "error": the result must equal
                    // "ok", so a 200 carrying "fail" or any other text goes to the failure method
                    // with its body.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetProvinceListSuccess(result);
                    } else {
                        mListener.onGetProvinceListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDistrictListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null means no usable response arrived, such as after a network error.
                    mListener.onGetProvinceListFailure(null);
                }
            }
        });
    }

    public interface OnGetProvinceListResponseListener{
        void onGetProvinceListSuccess(GetDistrictListResult result);
        void onGetProvinceListFailure(GetDistrictListResult result);
    }
}
