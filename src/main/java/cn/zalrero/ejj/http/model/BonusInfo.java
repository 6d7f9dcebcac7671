/*
 * Maps one red packet entry with its Id, remark and date. It does not extend BaseResult, so it
 * carries no status keys.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusInfo {

    /**
     红包Id	long	红包的Id，用于调用使用和转换为图片的接口。
     */
    @Expose
    @SerializedName(value ="Id")
    private long id;

    /**
     红包的信息
     */
    @Expose
    @SerializedName(value ="Remark")
    private String remark;


    /**
     红包的获得的日期,格式为:yyyy-MM-dd
     */
    @Expose
    @SerializedName(value ="CreateTime")
    private String createTime;


    public long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The date stays as yyyy-MM-dd text; nothing here parses it.
     */
    public String getCreateTime() {
        return createTime;
    }

}
