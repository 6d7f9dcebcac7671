/*
 * Decodes the referrer lookup reply: the referrer's open id, the member name and headingUrl. The
 * keys are read exactly as spelled, including RecommonendOpenId and the lower-case headingUrl.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取推荐人结果
 */
public class GetRecommonendUnionIdResult extends BaseResult {

    public String getRecommonendOpenId() {
        return recommonendOpenId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadingUrl() {
        return headingUrl;
    }

    @Expose
    @SerializedName("RecommonendOpenId")
    private String recommonendOpenId;// 推荐人openid

    @Expose
    @SerializedName("MemberName")
    private String memberName;

    @Expose
    @SerializedName("headingUrl")
    private String headingUrl;
}
