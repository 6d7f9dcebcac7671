/*
 * Requests the list of cities under the given id and forwards the result to a listener. The
 * response is parsed as GetDistrictListResult, the model type named for district lists, so a
 * listener receives that type. Success requires HTTP 200, a body and result "ok".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetDistrictListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCityListApi {

    OnGetCityListResponseListener mListener;

    public void setListener(OnGetCityListResponseListener listener) {
        mListener = listener;
    }

    public void getCityList(int id) {
        // id is an int here, while the address and goods requests take long ids.
        Call<GetDistrictListResult> call = HttpApi.getApiService().getCityList(Global.tokenId, id);
        call.enqueue(new Callback<GetDistrictListResult>() {
            @Override
            public void onResponse(Call<GetDistrictListResult> call, Response<GetDistrictListResult> response) {
                int statusCode = response.code();
                GetDistrictListResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetCityListSuccess(result);
                    } else {
                        mListener.onGetCityListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDistrictListResult> call, Throwable t) {
                // A failed transport or parse yields null rather than a partly filled result.
                if (mListener != null) mListener.onGetCityListFailure(null);
            }
        });
    }

    public interface OnGetCityListResponseListener {
        void onGetCityListSuccess(GetDistrictListResult result);

        void onGetCityListFailure(GetDistrictListResult result);
    }

}
