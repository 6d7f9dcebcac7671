/*
 * Carries one page of AskPriceInfo entries from the List array, with PageCount and RecordCount for
 * paging, next to BaseResult's status.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**询价列表
 *
 */
public class GetAskPriceListResult extends BaseResult {


    @Expose
    @SerializedName("List")
    private List<AskPriceInfo> askPriceList;

    /**
     记录总共的行数。用于给客户端分页用。PageCount指的是页面个数。
     */
    @SerializedName("PageCount")
    @Expose
    private int  pageCount;

    /**
     记录总共的记住数。用于客户端分页显示。
     */
    @Expose
    @SerializedName("RecordCount")
    private int recordCount;


    public List<AskPriceInfo> getAskPriceList() {
        return askPriceList;
    }

    /**
     * Both totals come straight from the response and are not recomputed from the list.
     */
    public int getRecordCount() {
        return recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }
}
