/*
 * Asks the service for a check code tied to the given tele string and reports whether the request
 * was accepted. The call carries the global token alongside tele and runs asynchronously; the
 * listener hears success only for an exact 200 with result "ok".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetCheckCodeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCheckCodeApi {

    OnGetCheckCodeResponseListener mListener;

    public void setListener(OnGetCheckCodeResponseListener listener) {
        mListener = listener;
    }

    public void getCheckCode(String tele) {
        // tele is passed as given, with no trimming or format check on this side; an empty string
        // is still sent.
        Call<GetCheckCodeResult> call = HttpApi.getApiService().getCheckCode(Global.tokenId, tele);
        call.enqueue(new Callback<GetCheckCodeResult>() {
            @Override
            public void onResponse(Call<GetCheckCodeResult> call, Response<GetCheckCodeResult> response) {
                int statusCode = response.code();
                GetCheckCodeResult result = response.body();
                if (mListener != null) {
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetCheckCodeSuccess(result);
                    } else {
                        // On a rejected request the parsed body is forwarded so the listener can
                        // inspect it; it is null when Retrofit produced no body.
                        mListener.onGetCheckCodeFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCheckCodeResult> call, Throwable t) {
                if (mListener != null) mListener.onGetCheckCodeFailure(null);
            }
        });

    }

    public interface OnGetCheckCodeResponseListener {
        void onGetCheckCodeSuccess(GetCheckCodeResult result);

        void onGetCheckCodeFailure(GetCheckCodeResult result);
    }

}
