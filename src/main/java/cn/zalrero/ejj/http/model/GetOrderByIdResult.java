/*
 * Holds one order's detail as Gson decodes it from the JSON reply: the member name, address, phone
 * and remarks, the money and score totals, the ordered goods and the discounts applied. Each field
 * is bound to a capitalised JSON key through @SerializedName. A key missing from the reply leaves
 * its number at 0 and its string or list null. The class has only getters, so its values are fixed
 * once the decode is done.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 根据订单Id获取订单结果
 */
public class GetOrderByIdResult extends BaseResult {

    @Expose
    @SerializedName("Remark")
    private String remark;
    @Expose
    @SerializedName("ShopRemarkImageUrl")
    private String shopRemarkImageUrl;
    @Expose
    @SerializedName("MemberScore")
    private int memberScore;
    @Expose
    @SerializedName("Coupon")
    private int coupon;

    @Expose
    @SerializedName("SubTotal")
    private double subTotal;
    @Expose
    @SerializedName("List")
    private List<GoodsResult> list;

    @Expose
    @SerializedName("MemberName")
    private String memberName;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("Tele")
    private String tele;
    @Expose
    @SerializedName("IfPay")
    private int ifPay;
    @Expose
    @SerializedName("DisCountList")
    private List<DisCountResult> disCountList;

    public double getSubTotal() {
        return subTotal;
    }

    /**
     * SubTotalScore is declared below this getter; neither Java nor Gson's key matching cares
     * about the order in which fields are declared.
     */
    public int getSubTotalScore() {
        return subTotalScore;
    }

    @Expose
    @SerializedName("SubTotalScore")
    private int subTotalScore;

    public int getCoupon() {
        return coupon;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberScore() {
        return memberScore;
    }

    public String getAddress() {
        return address;
    }

    public String getTele() {
        return tele;
    }

    public String getRemark() {
        return remark;
    }

    public int getIfPay() {
        return ifPay;
    }

    public List<GoodsResult> getList() {
        return list;
    }

    public List<DisCountResult> getDisCountList() {
        return disCountList;
    }

    public String getShopRemarkImageUrl() {
        return shopRemarkImageUrl;
    }
}
