/*
 * Decodes a member's work orders as a list of GetMyMemberWorkOrderInfo, plus an Id.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 根据用户Id获取工单列表结果
 */
public class GetWorkOrderResult extends BaseResult {

    public long getId() {
        return Id;
    }

    public List<GetMyMemberWorkOrderInfo> getList() {
        return List;
    }

    @Expose
    @SerializedName("Id")
    private long Id;

    /**
     * The field has the same name, List, as its type; Java keeps variable names and type names in
     * separate spaces, so both resolve.
     */
    @Expose
    @SerializedName("List")
    private List<GetMyMemberWorkOrderInfo> List;

}
