package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The WeChat open platform app id and secret that the login uses.
 */
public class WxOpenAppIdResult extends BaseResult {

    /**
     * These keys are lowercase, appid and appsecret, unlike the capitalized keys of most replies.
     */
    @SerializedName("appid")
    @Expose
    private String appid;

    @SerializedName("appsecret")
    @Expose
    private String appsecret;

    public String getAppid() {
        return appid;
    }

    public String getAppsecret() {
        return appsecret;
    }
}
