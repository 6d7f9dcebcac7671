/*
 * Carries the new exchange order's Id next to BaseResult's status fields; the Id stays 0 when the
 * OrderId key is missing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 添加兑换订单接口
 */
public class AddScoreOrdersResult extends BaseResult {

    /**
     * 订单的Id，用于调用接口:执行订单操作。
     */
    @SerializedName("OrderId")
    @Expose
    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
