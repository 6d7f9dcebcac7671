/*
 * Maps one entry of GetAskPriceListResult's List array, describing a price inquiry's state, place,
 * size, house type and prices. Names and prices arrive as display text; only the Id and the
 * numeric state code are parsed as numbers.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 询价列表中的询价信息类
 */
public class AskPriceInfo  extends BaseResult{



    @Expose
    @SerializedName("Id")
    private long Id;

    /**
     询价的状态名称。

     */
    @Expose
    @SerializedName("AskPriceStateName")
    private String AskPriceStateName;

    /**
     询价的创建日期。
     */
    @Expose
    @SerializedName("CreateDate")
    private String CreateDate;

    @Expose
    @SerializedName("District")
    private String District;

    /**
     * Area is text here, whereas GetAskPriceResult reads its Area key as a long.
     */
    @Expose
    @SerializedName("Area")
    private String Area;


    @Expose
    @SerializedName("AskActionTypeName")
    private String AskActionTypeName;

    @Expose
    @SerializedName("HouseTypeName")
    private String HouseTypeName;

    /**
     * Price1 and Price2 are kept as strings, so any arithmetic on them first needs the caller to
     * parse them.
     */
    @Expose
    @SerializedName("Price1")
    private String Price1;

    @Expose
    @SerializedName("Price2")
    private String Price2;

    /**
     0:发送询价
     1:已分配管家
     2:已发报价给Sales*/
    @Expose
    @SerializedName("AskPriceStateId")
    private int AskPriceStateId;

    public long getId() {
        return Id;
    }

    public String getDistrict() {
        return District;
    }

    public String getArea() {
        return Area;
    }

    public String getAskActionTypeName() {
        return AskActionTypeName;
    }

    public String getHouseTypeName() {
        return HouseTypeName;
    }

    public String getPrice1() {
        return Price1;
    }

    public String getPrice2() {
        return Price2;
    }

    /**
     * This is the numeric state code listed in the doc above, and AskPriceStateName holds its
     * display text; a missing key reads as 0.
     */
    public int getAskPriceStateId() {
        return AskPriceStateId;
    }

    public String getAskPriceStateName() {
        return AskPriceStateName;
    }

    public String getCreateDate() {
        return CreateDate;
    }
}
