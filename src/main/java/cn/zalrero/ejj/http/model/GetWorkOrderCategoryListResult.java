/*
 * Decodes work-order categories in two lists, the top-level List and the SubList, along with
 * record and page counts. Both lists hold CategoryResult items. Only the annotations decide which
 * key feeds which field, because the capitalised field names differ from the keys.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取工单类别结果
 */
public class GetWorkOrderCategoryListResult extends BaseResult {

    public List<CategoryResult> getCategoryList() {
        return CategoryList;
    }


    public List<CategoryResult> getSubCategoryList() {
        return SubCategoryList;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }
    @Expose
    @SerializedName("SubList")
    private List<CategoryResult> SubCategoryList;

    @Expose
    @SerializedName("List")
    private List<CategoryResult> CategoryList;


    @Expose
    @SerializedName("RecordCount")
    private int recordCount;

    @Expose
    @SerializedName("PageCount")
    private int pageCount;
}
