/*
 * Requests the address list for the token held in Global and delivers it to a registered listener.
 * getAddressList takes no arguments, so the token read at enqueue time is the only input. The
 * response is judged in onResponse, and errors reported to onFailure become a failure with no
 * body.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetAddressListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAddressListApi {

    OnGetAddressListResponseListener mListener;

    public void setListener(OnGetAddressListResponseListener listener) {
        mListener = listener;
    }

    public void getAddressList() {
        Call<GetAddressListResult> call = HttpApi.getApiService().getAddressList(Global.tokenId);
        call.enqueue(new Callback<GetAddressListResult>() {
            @Override
            public void onResponse(Call<GetAddressListResult> call, Response<GetAddressListResult> response) {
                int statusCode = response.code();
                GetAddressListResult result = response.body();
                if (mListener != null) {
                    // Status must be exactly 200 and the result field exactly "ok"; any other
                    // result value, even with a populated list, counts as failure.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetAddressListSuccess(result);
                    } else {
                        mListener.onGetAddressListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAddressListResult> call, Throwable t) {
                // Network or conversion errors leave no body, so null is passed; a listener that
                // reads result here must check for null first.
                if (mListener != null) mListener.onGetAddressListFailure(null);
            }
        });
    }

    public interface OnGetAddressListResponseListener {
        void onGetAddressListSuccess(GetAddressListResult result);

        void onGetAddressListFailure(GetAddressListResult result);
    }

}
