/*
 * Returns the deleted address's Id from the lowercase id key, next to BaseResult's status fields;
 * an absent key means 0.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *删除收货地址
 */
public class DeleteAddressResult extends BaseResult {
    @SerializedName(value ="id")
    @Expose
    private long id ;

    public long getId() {
        return id;
    }
}
