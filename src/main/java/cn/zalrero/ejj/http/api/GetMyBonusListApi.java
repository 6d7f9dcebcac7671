/*
 * Fetches the bonus list for one bonus type id with Global.tokenId and reports to one listener.
 * Unlike most of these requests, it never reads the result field. Any status-200 reply with a
 * parsed body counts as success.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.GetMyBonusListResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyBonusListApi {
    public interface OnGetMyBonusListListener{
        void onGetMyBonusListSuccess(GetMyBonusListResult result);
        void onGetMyBonusListFailure(GetMyBonusListResult result);
    }

    /**
     * Checked in both callbacks, so with no listener set the reply is dropped without error.
     */
    OnGetMyBonusListListener mListener;
    public void setListener(OnGetMyBonusListListener listener){
        mListener = listener;
    }

    /**
     * BonusTypeId is sent unchanged.
     */
    public void getMyBonusListApi(int BonusTypeId) {
        Call<GetMyBonusListResult> call = HttpApi.getApiService().getMyBonusList(Global.tokenId,BonusTypeId);
        call.enqueue(new Callback<GetMyBonusListResult>() {
            @Override
            public void onResponse(Call<GetMyBonusListResult> call, Response<GetMyBonusListResult> response) {
                int code = response.code();
                GetMyBonusListResult result = response.body();
                if (mListener!=null){
                    // A status-200 body whose result is "error" still reaches success here, so the
                    // listener must inspect the result field itself.
                    if (code == 200&&result!=null){
                        mListener.onGetMyBonusListSuccess(result);
                    }else{
                        // Failure may still get a non-null body, for example from a 2xx status
                        // other than 200. Otherwise it gets null.
                        mListener.onGetMyBonusListFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyBonusListResult> call, Throwable t) {
                if (mListener!=null){
                    // No reply was parsed, so null is passed.
                    mListener.onGetMyBonusListFailure(null);
                }
            }
        });
    }
}
