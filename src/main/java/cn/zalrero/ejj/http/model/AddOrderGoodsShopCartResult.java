/*
 * Parses the cart response after goods are added. It holds the cart subtotal and the per-category
 * counts, which it reads from the JSON array under the key List.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOrderGoodsShopCartResult extends BaseResult{

    /**
    购物车总金额（【购物车商品列表信息】里面的TotalAmount的总金额）
     */
    @SerializedName("SubTotal")
    @Expose
    private int SubTotal;

    /**
    【商品货类列表】
     */
    @SerializedName("List")
    @Expose
    private List<CategoryResult> CategoryList;


    /**
     * SubTotal is an int, so Gson rejects the response if the SubTotal key holds a fractional
     * amount.
     */
    public int getSubTotal() {
        return SubTotal;
    }

    public List<CategoryResult> getCategoryList() {
        return CategoryList;
    }
}
