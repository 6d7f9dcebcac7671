/*
 * Decodes one row of an order list: the id, creation time, item count, goods name string, amount
 * and image.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 订单结果
 */
public class OrderResult {

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getGname() {
        return gname;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * createTime and subTotal use lower-case keys, unlike the keys around them; Gson matches keys
     * case-sensitively, so the annotations must keep that spelling.
     */
    @Expose
    @SerializedName("createTime")
    private String createTime;  //订单日期

    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("OrderCount")
    private int orderCount;

    @Expose
    @SerializedName("GNameString")
    private String gname;

    @Expose
    @SerializedName("subTotal")
    private double subTotal;  //金额

    /**
     * Unlike GoodsResult.getImgUrl, this getter returns the value raw, with no base address added.
     */
    @Expose
    @SerializedName("ImgUrl")
    private String imgUrl;

}
