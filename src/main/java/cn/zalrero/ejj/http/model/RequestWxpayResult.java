/*
 * Decodes WeChat Pay app parameters (package, appid, sign, partnerid, prepayid, noncestr and
 * timestamp) together with an error string. It does not extend BaseResult, so any error text comes
 * only through its own error key. Each m-prefixed field is read through a getter whose name drops
 * the prefix.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestWxpayResult {
    @Expose
    @SerializedName("package")
    private String mPackage;

    /**
     * package is a Java keyword, so the field is named mPackage and the getter getPackageValue.
     */
    public String getPackageValue() {
        return mPackage;
    }

    @Expose
    @SerializedName("appid")
    private String mAppId;

    public String getAppId() {
        return mAppId;
    }

    @Expose
    @SerializedName("sign")
    private String mSign;

    public String getSign() {
        return mSign;
    }

    @Expose
    @SerializedName("partnerid")
    private String mPartnerId;

    public String getPartnerId() {
        return mPartnerId;
    }

    @Expose
    @SerializedName("prepayid")
    private String mPrepayId;

    public String getPrepayId() {
        return mPrepayId;
    }

    @Expose
    @SerializedName("noncestr")
    private String mNoncestr;

    public String getNoncestr() {
        return mNoncestr;
    }

    @Expose
    @SerializedName("timestamp")
    private String mTimestamp;

    public String getTimestamp() {
        return mTimestamp;
    }

    @Expose
    @SerializedName("error")
    private String mStrError;

    public String getError() {
        return mStrError;
    }
}
