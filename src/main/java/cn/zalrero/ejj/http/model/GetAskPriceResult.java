/*
 * Maps one price inquiry's detail: location Ids, area, action and house type codes, two price
 * texts, the state name, and a List of MemberResult entries. Unlike AskPriceInfo, it keeps the
 * location as numeric Ids and the area as a long rather than as display text.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAskPriceResult extends BaseResult {

    /**
     对应的省份Id
     */
    @Expose
    @SerializedName("ProvinceId")
    private long provincedId;

    /**
     对应的城市Id
     */
    @Expose
    @SerializedName("CityId")
    private long cityId;


    /**
     对应的区域Id
     */
    @Expose
    @SerializedName("RegionId")
    private long regionId;


    /**
     * Area is a long here, so a fractional value in the Area key fails parsing, while AskPriceInfo
     * keeps the same key as text.
     */
    @Expose
    @SerializedName("Area")
    private long area;

    @Expose
    @SerializedName("AskActionTypeId")
    private int askActionTypeId;

    /**
     对应的房子的类型
     */
    @Expose
    @SerializedName("HouseTypeId")
    private int houseTypeId;
    @Expose
    @SerializedName("PriceString1")
    private String priceString1;
    @Expose
    @SerializedName("PriceString2")
    private String priceString2;

    @Expose
    @SerializedName("AskPriceStateName")
    private String askPriceStateName;


    @SerializedName("List")
    @Expose
    private List<MemberResult> list;

    /**
     * Returns the ProvinceId value, or 0 when that key is absent.
     */
    public long getProvincedId() {
        return provincedId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getRegionId() {
        return regionId;
    }

    public long getArea() {
        return area;
    }

    public int getAskActionTypeId() {
        return askActionTypeId;
    }

    public int getHouseTypeId() {
        return houseTypeId;
    }

    public String getPriceString1() {
        return priceString1;
    }

    public String getPriceString2() {
        return priceString2;
    }

    public String getAskPriceStateName() {
        return askPriceStateName;
    }

    /**
     * Null when the List key is missing.
     */
    public List<MemberResult> getList() {
        return list;
    }
}
