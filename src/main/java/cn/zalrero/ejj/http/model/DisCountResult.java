/*
 * Holds one discount line as two texts, its name and its value. The value stays a String because
 * it may be a word rather than an amount.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 具体折扣信息。
 */
public class DisCountResult {

    /**
     具体折扣信息的名称。

     */
    @SerializedName("DisCountText")
    @Expose
    private String disCountText;

    /**
     折扣比率,刷卡,会员卡的值为"否", 代金券显示具体的金额值。

     */
    @SerializedName("DisCountValue")
    @Expose
    private String disCountValue;

    public String getDisCountText() {
        return disCountText;
    }

    public String getDisCountValue() {
        return disCountValue;
    }
}
