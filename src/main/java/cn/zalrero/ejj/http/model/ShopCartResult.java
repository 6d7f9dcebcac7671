/*
 * Decodes the reply to a cart action: the SubTotal, the OrderId as a long, an Id as a string, an
 * OrderCount and the ShopCartCount.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 购物车结果
 */
public class ShopCartResult extends BaseResult {

    public double getSubTotal() {
        return subTotal;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getId() {
        return id;
    }
    public int getOrderCount() {
        return orderCount;
    }

    public int getShopCartCount() {
        return shopCartCount;
    }

    /**
     * ShopCartCount is the only field with a setter, so callers can overwrite the decoded cart
     * count locally.
     */
    public void setShopCartCount(int shopCartCount) {
        this.shopCartCount = shopCartCount;
    }

    @Expose
    @SerializedName("SubTotal")
    private double subTotal;

    @Expose
    @SerializedName("OrderId")
    private long orderId;

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("OrderCount")
    private int orderCount;

    @Expose
    @SerializedName("ShopCartCount")
    private int shopCartCount;
}
