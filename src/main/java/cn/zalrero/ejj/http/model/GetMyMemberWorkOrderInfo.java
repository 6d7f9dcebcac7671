/*
 * Holds one work order entry: id, category name, content, creation time, reply name, row number
 * and attached addresses. It extends BaseResult like the top-level replies, yet also serves as the
 * element type of the work order list reply.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyMemberWorkOrderInfo extends BaseResult
{
	/**
	 * Gson maps by the serialized name, so the capitalised field name has no effect on parsing.
	 */
	@SerializedName("Id")
	@Expose
	private long Id;
	@SerializedName("WorkOrderCategoryName")
	@Expose
	private String WorkOrderCategoryName;
	@SerializedName("WorkOrderContent")
	@Expose
	private String WorkOrderContent;
	@SerializedName("CreateTime")
	@Expose
	private String createTime;
	@SerializedName("ReplayName")
	@Expose
	private String ReplayName;
	/**
	 * Primitive int; an absent RowNo reads as 0.
	 */
	@SerializedName("RowNo")
	@Expose
	private int rowNo;
	/**
	 * The photos sent with an entry of a work order (GetWorkOrder); empty when there are none.
	 */
	@SerializedName("UrlList")
	@Expose
	private List<UrlInfo> urlList;
	public int getRowNo()
	{
		return rowNo;
	}
	
	public long getId()
	{
		return Id;
	}
	public String getWorkOrderCategoryName()
	{
		return WorkOrderCategoryName;
	}
	public String getWorkOrderContent()
	{
		return WorkOrderContent;
	}
	public String getCreateTime()
	{
		return createTime;
	}
	public String getReplayName()
	{
		return ReplayName;
	}
	public List<UrlInfo> getUrlList()
	{
		return urlList;
	}
	
}
