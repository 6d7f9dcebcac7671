/*
 * Sends an add-address request carrying the shared session token and reports the outcome to one
 * registered listener. The request runs asynchronously through Retrofit's enqueue, and at most one
 * listener method fires per call.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddAddressResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressApi {
    /**
     * Read when the response arrives, so a listener set after addAddress is called still receives
     * that call's outcome; if it is null, the outcome is dropped.
     */
    OnAddAddressResponseListener mListener;

    public AddAddressApi() {
    }

    public interface OnAddAddressResponseListener {
        void onAddAddressSuccess(AddAddressResult result);
        void onAddAddressFailure(AddAddressResult result);
    }

    public void setListener(OnAddAddressResponseListener listener){
        mListener = listener;
    }


    public void addAddress(long id, String memberName, String tele, String provinceId, String pronvince, String cityId, String city, String districtId, String distict, String address, String zip){
        Call<AddAddressResult> call = HttpApi.getApiService().addAddress(Global.tokenId,id,memberName, tele, provinceId, pronvince, cityId, city, districtId,distict, address, zip);
        call.enqueue(new Callback<AddAddressResult>() {
            @Override
            public void onResponse(Call<AddAddressResult> call, Response<AddAddressResult> response) {
                int statusCode = response.code();
                AddAddressResult result = response.body();
                if(mListener != null) {
                    // Success needs HTTP 200, a parsed body and a result of "ok"; otherwise
                    // failure gets the body, which Retrofit leaves null for non-2xx codes.
                    if(statusCode == 200 && result != null && result.getResult().equals("ok")){
                        mListener.onAddAddressSuccess(result);
                    }else{
                        mListener.onAddAddressFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAddressResult> call, Throwable t) {
                if(mListener != null) {
                    // Null here marks a transport failure with no response at all.
                    mListener.onAddAddressFailure(null);
                }
            }
        });

    }
}
