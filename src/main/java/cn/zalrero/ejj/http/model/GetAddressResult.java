package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address as GetAddress and GetDefaultAddress send it: the address with its region ids and
 * the Message and Result fields.
 */
public class GetAddressResult extends AddressResult {

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Result")
    @Expose
    private String result;

    /**
     * The region ids arrive as strings, while DistrictResult ids are ints, so matching them needs
     * a conversion. These keys also start lowercase, unlike Message and Result.
     */
    @SerializedName("provinceId")
    @Expose
    private String provinceId;

    @SerializedName("cityId")
    @Expose
    private String cityId;

    @SerializedName("districtId")
    @Expose
    private String districtId;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }
}
