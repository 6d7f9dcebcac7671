/*
 * Carries an order's tracking data: the order Id, tracking number and carrier as top-level keys,
 * and the event history as ExpResult entries under List.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 获取用户物流信息的接口。
 */
public class GetExpListResult extends BaseResult {
    /**
     订单的Id。
     */
    @SerializedName("Id")
    @Expose
    private long id  ;

    /**
     物流单号。
     */
    @SerializedName("ExpNo")
    @Expose
    private String  expNo ;

    /**
     物流公司。
     */
    @SerializedName("Company")
    @Expose
    private String company;


    @SerializedName("List")
    @Expose
    private List<ExpResult> list;

    public long getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getExpNo() {
        return expNo;
    }

    /**
     * Events keep the order of the JSON array; nothing here sorts them by time.
     */
    public List<ExpResult> getList() {
        return list;
    }
}
