/*
 * Decodes the cart contents as a list of GoodsResult items plus the SubTotal as the server sent
 * it; nothing here recomputes that total from the items.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取购物车集合
 */
public class GetShopCartListResult extends BaseResult {

    public List<GoodsResult> getList() {
        return list;
    }


    public double getSubTotal() {
        return subTotal;
    }

    @Expose
    @SerializedName("List")
    private List<GoodsResult> list;

    @Expose
    @SerializedName("SubTotal")
    private double subTotal;
}
