/*
 * Sends a deleteAddress request for one address id, using Global.tokenId, and reports the outcome
 * asynchronously to the listener set with setListener. A 200 reply with a body whose result is
 * "ok" goes to onDeleteAddressSuccess. Any other reply goes to onDeleteAddressFailure with its
 * body, which is null for non-2xx statuses. A transport failure also reports null.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.DeleteAddressResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddressApi {
    OnDeleteAddressResponseListener mListener;

    public void setListener(OnDeleteAddressResponseListener listener) {
        mListener = listener;
    }

    /**
     * Returns immediately; deleting the same id twice sends two independent requests, and both
     * outcomes reach the same listener.
     */
    public void deleteAddress(long id) {
        Call<DeleteAddressResult> call = HttpApi.getApiService().deleteAddress(Global.tokenId, id);
        call.enqueue(new Callback<DeleteAddressResult>() {
            @Override
            public void onResponse(Call<DeleteAddressResult> call, Response<DeleteAddressResult> response) {
                int code = response.code();
                DeleteAddressResult result = response.body();
                if (mListener != null) {
                    if (code == 200 && result != null && result.getResult().equals("ok")) {
                        mListener.onDeleteAddressSuccess(result);
                    }
                    else {
                        mListener.onDeleteAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteAddressResult> call, Throwable t) {
                if (mListener != null) {
                    mListener.onDeleteAddressFailure(null);
                }
            }
        });
    }

    public interface OnDeleteAddressResponseListener {
        public void onDeleteAddressFailure(DeleteAddressResult result);
        public void onDeleteAddressSuccess(DeleteAddressResult result);
    }
}
