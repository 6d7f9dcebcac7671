/*
 * Reads a single picture URL from the Url key, next to BaseResult's status fields.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetClientServicePictureResult extends BaseResult {
      @SerializedName("Url")
      @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
