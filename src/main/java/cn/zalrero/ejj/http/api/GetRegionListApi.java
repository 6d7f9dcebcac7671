/*
 * Fetches the list of regions for a given id and reports the outcome to a registered listener,
 * using the same result type as the province list. The id and the current Global.tokenId go to the
 * service, and the Retrofit callback routes the body when the reply arrives.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetDistrictListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRegionListApi {

    OnGetRegionListResponseListener mListener;

    public void setListener(OnGetRegionListResponseListener listener) {
        mListener = listener;
    }

    public void getRegionList(int id) {
        Call<GetDistrictListResult> call  = HttpApi.getApiService().getRegionList(Global.tokenId,id);
        call.enqueue(new Callback<GetDistrictListResult>() {
            @Override
            public void onResponse(Call<GetDistrictListResult> call, Response<GetDistrictListResult> response) {
                int statusCode = response.code();
                GetDistrictListResult result = response.body();
                if (mListener != null) {
                    // Only a result of exactly "ok" on a 200 with a body counts as success.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetRegionListSuccess(result);
                    } else {
                        mListener.onGetRegionListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDistrictListResult> call, Throwable t) {
                if (mListener != null) {
                    // No usable response exists here, so the failure method receives null.
                    mListener.onGetRegionListFailure(null);
                }
            }
        });
    }


    public interface OnGetRegionListResponseListener{
        void onGetRegionListSuccess(GetDistrictListResult result);
        void onGetRegionListFailure(GetDistrictListResult result);
    }

}
