/*
 * Decodes the four paging figures of a list reply: the current PageIndex, the PageSize, the total
 * RecordCount and the PageCount, each 0 when its key is missing. The class holds only these
 * counts, with no list of items.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分页结果
 */
public class PaginationResult extends BaseResult {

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
