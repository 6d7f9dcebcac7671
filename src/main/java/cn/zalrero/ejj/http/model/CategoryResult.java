/*
 * Maps one goods category used in AddOrderGoodsShopCartResult's List array for the cart. It holds
 * the category name, the work-order service name, and how many goods of that category an order
 * holds.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResult {

    /**
    商品分类Id。
     */
    @Expose
    @SerializedName("Id")
    private int id;

    /**
     商品货类名称。
     */
    @Expose
    @SerializedName("GoodsCategoryName")
    private String goodsCategoryName;

    /**
     某种货类商品在某个自营订单中的数量。总数为0的就不返回给客户端了。在购物车功能中有用
     */
    @Expose
    @SerializedName("OrderGoodsCategoryCount")
    private int orderGoodsCategoryCount;


    /**
     工单服务货类名称。在购物车功能中有用
     */
    @Expose
    @SerializedName("WorkOrderCategoryName")
    private String workOrderCategoryName;


    public int getId() {
        return id;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public int getOrderGoodsCategoryCount() {
        return orderGoodsCategoryCount;
    }

    /**
     * This is the only mutable field: the setter lets client code change the count after parsing,
     * without a new response.
     */
    public void setOrderGoodsCategoryCount(int orderGoodsCategoryCount) {
        this.orderGoodsCategoryCount = orderGoodsCategoryCount;
    }


    public String getWorkOrderCategoryName() {
        return workOrderCategoryName;
    }

}
