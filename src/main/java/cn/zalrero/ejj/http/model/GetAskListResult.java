/*
 * Reads AskResult entries from two keys, List and value, into separate lists; either list is null
 * when its key is missing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAskListResult extends PaginationResult {


    @Expose
    @SerializedName("List")
    private List<AskResult> list;

    /**
     * Returns the list from the value key, not the one from List.
     */
    public List<AskResult> getValue() {
        return value;
    }

    @Expose
    @SerializedName("value")
    private List<AskResult> value;

    public List<AskResult> getList() {
        return list;
    }
}
