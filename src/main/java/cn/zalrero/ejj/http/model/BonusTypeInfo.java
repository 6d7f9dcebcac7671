/*
 * Describes one red packet type: its numeric code, its display name and its amount as text.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 红包类型实体类
 *   100元红包 / 200元红包  / 500元红包  / 1000元红包
 0：	    100元红包
 1：	    200元红包
 2：	    500元红包
 3：	    1000元红包

 */
public class BonusTypeInfo  {

    /**
    红包类型的值。
     */
    @Expose
    @SerializedName(value ="Id")
    private int id;

    /**
    红包类型的名称 100元红包 / 200元红包等
     */
    @Expose
    @SerializedName(value ="BonusName")
    private String BonusName;

    /**红包类型的金额*/
    @Expose
    @SerializedName(value ="BonusAmount")
    private String BonusAmount;

    /**
     * The code runs from 0 to 3 as listed above; for example, 2 means the 500 yuan packet. A
     * missing Id reads as 0, which means the 100 yuan type.
     */
    public int getId() {
        return id;
    }

    public String getBonusName() {
        return BonusName;
    }

    public String getBonusAmount() {
        return BonusAmount;
    }
}
