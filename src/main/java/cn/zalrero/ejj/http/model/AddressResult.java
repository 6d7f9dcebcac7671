/*
 * Describes one saved delivery address, used as an entry of GetAddressListResult's List array.
 * Unlike the response classes, it does not extend BaseResult, so it has no Message or Result keys.
 * Its fields are protected, so subclasses and other code in the same package can read them without
 * going through the getters.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressResult {

    /**
     * 收货地址Id	long
     */
    @SerializedName("Id")
    @Expose
    protected long id;

    /**
     * 会员Id。
     */
    @SerializedName("memberId")
    @Expose
    protected long memberId;

    /**
     * 会员姓名。
     */
    @SerializedName("memberName")
    @Expose
    protected String memberName;

    /**
     * 电话。
     */
    @SerializedName("tele")
    @Expose
    protected String tele;

    /**
     * 省Id
     */
    @SerializedName("province")
    @Expose
    protected String province;

    /**
     * 市Id
     */
    @SerializedName("city")
    @Expose
    protected String city;

    /**
     * 区Id
     */
    @SerializedName("district")
    @Expose
    protected String district;


    /**
     * 详细地址。
     */
    @SerializedName("address")
    @Expose
    protected String address;


    /**
     * 邮编。
     */
    @SerializedName("zip")
    @Expose
    protected String zip;


    /**
     * 当前地址是否默认地址。1：表示是默认地址。0：表示不是默认地址
     */
    @SerializedName("ifdefault")
    @Expose
    protected int  ifdefault ;

    public long getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getTele() {
        return tele;
    }

    /**
     * This is the only getter that guards against null: a missing province key yields an empty
     * string, while getCity or getDistrict return null in the same case.
     */
    public String getProvince() {
        return   (province==null?"":province);
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Reads the lowercase ifdefault key. Gson matches names exactly, including case, so a key
     * spelled ifDefault would leave this field at 0.
     */
    public int getIfdefault() {
        return ifdefault;
    }
}
