/*
 * Holds the DistrictResult entries read from the List array. It also has a setter, so client code
 * can replace the list after parsing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**取得地址选择列表*/
public class GetDistrictListResult extends BaseResult {


    /**
     * 地址列表
     */
    @SerializedName("List")
    @Expose
    private List<DistrictResult> list;

    public List<DistrictResult> getList() {
        return list;
    }

    public void setList(List<DistrictResult> list) {
        this.list = list;
    }

}
