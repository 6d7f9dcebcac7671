/*
 * Decodes the registration reply: the referrer open id, phone, UnionId, CheckCode, NickName and
 * headingUrl, all kept as strings with getters only. The key for unionid is UnionId, and
 * headingUrl is lower-case where the other keys are capitalised. These annotation strings must
 * match the reply exactly, because Gson compares keys case-sensitively.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户注册结果
 */
public class RegistMemberResult extends BaseResult {

    public String getRecommonendOpenId() {
        return recommonendOpenId;
    }

    public String getTele() {
        return tele;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadingUrl() {
        return headingUrl;
    }

    @Expose
    @SerializedName("RecommonendOpenId")
    private String recommonendOpenId;

    @Expose
    @SerializedName("Tele")
    private String tele;

    @Expose
    @SerializedName("UnionId")
    private String unionid;

    @Expose
    @SerializedName("CheckCode")
    private String checkCode;

    @Expose
    @SerializedName("NickName")
    private String nickName;

    @Expose
    @SerializedName("headingUrl")
    private String headingUrl;

}
