/*
 * Holds a page of messages with four paging counters, all copied by Gson from the JSON and
 * returned unchanged.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取消息列表
public class GetMyMessageListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<MessageResult> list;

	@SerializedName("PageCount")
	@Expose
	private int pageCount;
	@SerializedName("PageSize")
	@Expose
	private int pageSize;

	/**
	 * Not compared with PageCount here, so an index past the last page is kept as sent.
	 */
	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;
	@SerializedName("RecordCount")
	@Expose
	private int recordCount;

	public int getRecordCount() {
		return recordCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public List<MessageResult> getList() {
		return list;
	}

}
