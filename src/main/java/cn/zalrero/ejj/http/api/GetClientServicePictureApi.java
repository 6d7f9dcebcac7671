/*
 * Fetches client service picture data for the current token and delivers it to a listener.
 * getClientServicePicture takes no parameters; the only request input is Global.tokenId read at
 * enqueue time. Retrofit runs the call asynchronously; onResponse routes the outcome to success or
 * failure, while onFailure handles errors raised before a usable response existed.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetClientServicePictureResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetClientServicePictureApi {

    OnGetClientServicePictureResponseListener mListener;

    public void setListener(OnGetClientServicePictureResponseListener listener) {
        mListener = listener;
    }

    public void getClientServicePicture() {
        Call<GetClientServicePictureResult> call = HttpApi.getApiService().getClientServicePicture(Global.tokenId);
        call.enqueue(new Callback<GetClientServicePictureResult>() {
            @Override
            public void onResponse(Call<GetClientServicePictureResult> call, Response<GetClientServicePictureResult> response) {
                int statusCode = response.code();
                GetClientServicePictureResult result = response.body();
                if (mListener != null) {
                    // A body whose result is anything but "ok", such as "error", is reported
                    // through onGetClientServicePictureFailure with that body attached.
                    if (statusCode == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onGetClientServicePictureSuccess(result);
                    } else {
                        mListener.onGetClientServicePictureFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetClientServicePictureResult> call, Throwable t) {
                // Null is passed because no response body exists when the request fails at the
                // transport or conversion step.
                if (mListener != null) mListener.onGetClientServicePictureFailure(null);
            }
        });

    }


    public interface OnGetClientServicePictureResponseListener {
        void onGetClientServicePictureSuccess(GetClientServicePictureResult result);

        void onGetClientServicePictureFailure(GetClientServicePictureResult result);
    }

}
