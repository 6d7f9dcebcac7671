package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the WeChat login. Result "registry" means the member is new; otherwise Message holds
 * the tokenId. The recommender fields are for signup, the Android fields for the update prompt.
 */
public class WxOpenAccessTokenResult extends BaseResult {

    /**
     * The key must stay spelled as the JSON sends it. Only the Java field name can change freely.
     */
    @SerializedName("RecommonendOpenId")
    @Expose
    private String recommonendOpenId;

    @SerializedName("RecommonendMemberName")
    @Expose
    private String recommonendMemberName;

    @SerializedName("headingUrl")
    @Expose
    private String headingUrl;

    /**
     * A double, so a version such as 1.2 compares as a number. When the key is absent it reads as
     * 0.
     */
    @SerializedName("AndroidVerId")
    @Expose
    private double androidVerId;

    @SerializedName("AndroidUrl")
    @Expose
    private String androidUrl;

    public String getRecommonendOpenId() {
        return recommonendOpenId;
    }

    public String getRecommonendMemberName() {
        return recommonendMemberName;
    }

    public String getHeadingUrl() {
        return headingUrl;
    }

    public double getAndroidVerId() {
        return androidVerId;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }
}
