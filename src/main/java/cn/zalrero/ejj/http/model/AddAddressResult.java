/*
 * Maps the add-address response: BaseResult's Message and Result, plus whether the saved address
 * became the default address.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressResult extends  BaseResult{

    /**
     当前地址是否默认地址。1：表示是默认地址。0：表示不是默认地址
     */
    @SerializedName("ifDefault")
    @Expose
    private int ifDefault;


    public int getIfDefault() {
        return ifDefault;
    }
}
