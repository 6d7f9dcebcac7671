/*
 * Serializes a list of goods entries to JSON with Gson and posts it with the session token as a
 * VIP upgrade order, reporting the outcome asynchronously to one listener. Its success test
 * differs from the other add calls: it rejects only the result "error" rather than requiring "ok".
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.AddVipUpgradeOrdersResult;
import cn.zalrero.ejj.http.model.PostInfo;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVipUpgradeOrdersApi {
    OnAddVipUpgradeOrdersListener mListener;

    public AddVipUpgradeOrdersApi() {
    }

    public interface OnAddVipUpgradeOrdersListener {
        void onAddVipUpgradeOrdersSuccess(AddVipUpgradeOrdersResult result);
        void onAddVipUpgradeOrdersFailure(AddVipUpgradeOrdersResult result);
    }

    public void setListener(OnAddVipUpgradeOrdersListener listener){
        mListener = listener;
    }

    public void addVipUpgradeOrdersApi(List<PostInfo> goodsList){
        // Gson turns an empty list into "[]" and a null list into "null", and either is sent as
        // is.
        String jsonString = new Gson().toJson(goodsList);
        Call<AddVipUpgradeOrdersResult> call = HttpApi.getApiService().addVipUpgradeOrders(Global.tokenId,jsonString);
        call.enqueue(new Callback<AddVipUpgradeOrdersResult>() {
            @Override
            public void onResponse(Call<AddVipUpgradeOrdersResult> call, Response<AddVipUpgradeOrdersResult> response) {
                int statusCode = response.code();
                AddVipUpgradeOrdersResult result = response.body();
                if(mListener != null) {
                    // Example: a 200 body with result "ok", or with any value other than "error",
                    // goes to success; only "error", a non-200 code or a missing body go to
                    // failure.
                    if(statusCode == 200 && result != null && !result.getResult().equals("error")){
                        mListener.onAddVipUpgradeOrdersSuccess(result);
                    }else{
                        mListener.onAddVipUpgradeOrdersFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddVipUpgradeOrdersResult> call, Throwable t) {
                if(mListener != null) {
                    mListener.onAddVipUpgradeOrdersFailure(null);
                }
            }
        });

    }
}
