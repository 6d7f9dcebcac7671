/*
 * Carries a member's order list and a count of that member's orders in each state, as Gson decodes
 * them. The snake_case keys such as count_id_no_pay are matched exactly through @SerializedName,
 * so a field can be renamed freely but a changed annotation string breaks the binding. A count
 * missing from the reply decodes as 0.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 根据用户Id获取订单集合结果
 */
public class GetOrderListResult extends BaseResult {

    public int getCountIdNoPay() {
        return countIdNoPay;
    }

    public int getCountIdNoTransfer() {
        return countIdNoTransfer;
    }

    public int getCountIdNoConfirm() {
        return countIdNoConfirm;
    }

    public int getCountIdSuccess() {
        return countIdSuccess;
    }

    public int getCountIdNoReputation() {
        return countIdNoReputation;
    }

    public List<OrderResult> getList() {
        return list;
    }

    public int getOrderState() {
        return orderState;
    }

    // 未付款
    @Expose
    @SerializedName("count_id_no_pay")
    private int countIdNoPay;

    // 未转款
    @Expose
    @SerializedName("count_id_no_transfer")
    private int countIdNoTransfer;

    // 未确认
    @Expose
    @SerializedName("count_id_no_confirm")
    private int countIdNoConfirm;

    // 成功
    @Expose
    @SerializedName("count_id_success")
    private int countIdSuccess;

    // 未评价
    @Expose
    @SerializedName("count_id_no_reputation")
    private int countIdNoReputation;


    /**
     * Each entry is an OrderResult summary row, not the fuller GoodsResult used for order detail.
     */
    @Expose
    @SerializedName("List")
    private List<OrderResult> list;

    @Expose
    @SerializedName("orderState")
    private int orderState;

}
