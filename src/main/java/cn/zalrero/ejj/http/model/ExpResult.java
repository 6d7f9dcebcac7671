/*
 * Maps one tracking event in GetExpListResult's List array: what happened and when, both kept as
 * text without parsing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpResult {

    /**
     物流的发生的内容。
     */
    @Expose
    @SerializedName(value = "Remark")
    private String remark;


    /**
     具体发生时间。
     */
    @Expose
    @SerializedName(value = "DateTime")
    private String dateTime;

    public String getRemark() {
        return remark;
    }

    public String getDateTime() {
        return dateTime;
    }
}
