/*
 * Reads one URL from the Url key, next to BaseResult's status; it is null when the key is missing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCashHelperResult extends BaseResult {


    /**
     * 地址
     */
    @SerializedName("Url")
    @Expose
    private String Url;

    public String getUrl() {
        return Url;
    }
}
