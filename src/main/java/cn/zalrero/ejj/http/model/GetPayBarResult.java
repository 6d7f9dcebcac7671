/*
 * Decodes the reply for a chosen WeChat payment option: a numeric Id, an image sent as Base64
 * text, a URL and the payment order number, all read-only once Gson fills them.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 选择微信支付方式结果
 */
public class GetPayBarResult extends BaseResult {

    public long getId() {
        return id;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getUrl() {
        return url;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("ImageBase64")
    private String imageBase64;

    @Expose
    @SerializedName("Url")
    private String url;

    @Expose
    @SerializedName("PayOrderId")
    private String payOrderId; //支付订单号

}
