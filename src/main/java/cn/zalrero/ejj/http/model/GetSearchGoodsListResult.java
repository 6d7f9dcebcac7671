/*
 * Decodes one page of goods that match a search, together with the keyword and the paging figures
 * PageIndex, PageSize, RecordCount and PageCount. It declares its own paging fields instead of
 * extending PaginationResult, so a change to a paging key has to be made in both classes.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 根据条件获取商品列表结果
 */
public class GetSearchGoodsListResult extends BaseResult {

    public List<GoodsResult> getList() {
        return list;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Expose
    @SerializedName("List")
    private List<GoodsResult> list;

    @Expose
    @SerializedName("keyword")
    private String keyword;

    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;

    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    @Expose
    @SerializedName("RecordCount")
    private int recordCount;

    @Expose
    @SerializedName("PageCount")
    private int pageCount;
}
