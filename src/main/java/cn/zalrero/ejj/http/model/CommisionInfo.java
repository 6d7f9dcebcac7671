/*
 * Maps one commission entry with its Id, amount and date; it stands alone rather than extending
 * BaseResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**佣金*/
public class CommisionInfo {

    /**
     佣金Id	long	佣金的Id，用于调用详情等接口使用。
     */
    @Expose
    @SerializedName(value ="Id")
    private long id;

    /**
     佣金的具体金额
     */
    @Expose
    @SerializedName(value ="CommisionAmount")
    private int CommisionAmount;


    /**
     佣金的获得的日期
     */
    @Expose
    @SerializedName(value ="CreateTime")
    private String createTime;


    public long getId() {
        return id;
    }

    /**
     * The amount is an int, so Gson rejects a CommisionAmount value that has a fraction.
     */
    public int getCommisionAmount() {
        return CommisionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

}
