/*
 * Carries the VIP upgrade order's Id from the OrderId key next to BaseResult's status fields; it
 * stays 0 if the key is absent.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddVipUpgradeOrdersResult extends BaseResult {

    @SerializedName("OrderId")
    @Expose
    private long OrderId;

    public long getOrderId() {
        return OrderId;
    }

}
