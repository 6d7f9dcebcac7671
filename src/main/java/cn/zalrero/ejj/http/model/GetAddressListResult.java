/*
 * Reads BaseResult's status plus the AddressResult entries under List; the list is null when that
 * key is absent.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 得到收货地址列表
 */
public class GetAddressListResult extends BaseResult{


    @Expose
    @SerializedName("List")
    private List<AddressResult> addressList;

    public List<AddressResult> getAddressList() {
        return addressList;
    }
}
