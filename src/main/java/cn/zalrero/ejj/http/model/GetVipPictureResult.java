/*
 * Decodes a single Url string from the VIP picture reply; if the key is missing, the field stays
 * null.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取Vip图片结果
 */
public class GetVipPictureResult extends BaseResult {
    @Expose
    @SerializedName("Url")
    private String Url;

    public String getUrl() {
        return Url;
    }
}
