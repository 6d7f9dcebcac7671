/*
 * Requests team sales for the given d1, d2 and member ID and reports the outcome to a registered
 * listener. The listener must be set before the reply arrives, because the callback reads the
 * field only then and drops the outcome if it is null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyTeamSaleListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyTeamSaleListApi {

    OnGetMyTeamSaleListListener mListener;

    public void setListener(OnGetMyTeamSaleListListener listener) {
        mListener = listener;
    }

    /**
     * The member ID is a long and is passed unchanged with the current Global.tokenId.
     */
    public void getMyTeamSaleListApi(String d1,String d2,long memberID) {
        Call<GetMyTeamSaleListResult> call = HttpApi.getApiService().getMyTeamSaleList(Global.tokenId,d1,d2,memberID);
        call.enqueue(new Callback<GetMyTeamSaleListResult>() {
            @Override
            public void onResponse(Call<GetMyTeamSaleListResult> call, Response<GetMyTeamSaleListResult> response) {
                int statusCode = response.code();
                GetMyTeamSaleListResult result = response.body();
                if (mListener != null) {
                    // Any 200 with a non-null body is success; the body's own result field is not
                    // examined.
                    if (statusCode == 200 && result != null) {
                        mListener.onGetMyTeamSaleListSuccess(result);
                    } else {
                        mListener.onGetMyTeamSaleListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyTeamSaleListResult> call, Throwable t) {
                if (mListener != null) {
                    // Null is passed because no usable response exists here.
                    mListener.onGetMyTeamSaleListFailure(null);
                }
            }
        });
    }

    public interface OnGetMyTeamSaleListListener{
        void onGetMyTeamSaleListSuccess(GetMyTeamSaleListResult result);
        void onGetMyTeamSaleListFailure(GetMyTeamSaleListResult result);
    }

}
