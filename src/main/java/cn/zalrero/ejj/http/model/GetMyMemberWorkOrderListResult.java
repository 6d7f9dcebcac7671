/*
 * Holds a page of work order entries, each a GetMyMemberWorkOrderInfo, with record and page
 * counts.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyMemberWorkOrderListResult extends BaseResult
{

	/**
	 * The field shares its type's name; Java keeps type and variable names apart, so getList
	 * returns this field.
	 */
	@SerializedName("List")
	@Expose
	private List<GetMyMemberWorkOrderInfo> List;
	@SerializedName("RecordCount")
	@Expose
	private int recordCount;
	@SerializedName("PageCount")
	@Expose
	private int pageCount;
	public List<GetMyMemberWorkOrderInfo> getList()
	{
		return List;
	}
	public int getRecordCount()
	{
		return recordCount;
	}
	public int getPageCount()
	{
		return pageCount;
	}

}
