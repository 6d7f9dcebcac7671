/*
 * Decodes the parameters a WeChat Pay app request is built from (appid, partnerid, prepayid,
 * package, noncestr, timestamp and sign), plus this server's PayOrderId and numeric Id. The
 * lower-case keys must match the reply exactly, because Gson compares key names case-sensitively.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 选中微信支付方式结果
 */
public class GetPayDataResult extends BaseResult {

    public String getTimestamp() {
        return timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public long getId() {
        return id;
    }

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("noncestr")
    private String noncestr;

    @Expose
    @SerializedName("sign")
    private String sign;

    @Expose
    @SerializedName("package")
    private String packageStr;

    @Expose
    @SerializedName("PayOrderId")
    private String payOrderId;

    @Expose
    @SerializedName("appid")
    private String appid;

    @Expose
    @SerializedName("partnerid")
    private String partnerid;

    @Expose
    @SerializedName("prepayid")
    private String prepayid;

    @Expose
    @SerializedName("Id")
    private long id;
}
