/*
 * Carries one page of a product's reviews as Gson parses it: the review rows, three summary
 * strings, and paging counters that are copied as sent rather than computed.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取商品评论列表
public class GetGoodsEvalListResult extends BaseResult {

	/**
	 * The JSON key is List; if it is absent the field stays null.
	 */
	@SerializedName("List")
	@Expose
	private List<EvalResult> evalList;

	@SerializedName("Eval1String")
	@Expose
	private String eval1String;
	@SerializedName("Eval2String")
	@Expose
	private String eval2String;
	@SerializedName("Eval3String")
	@Expose
	private String eval3String;
	@SerializedName("RecordCount")
	@Expose
	private int recordCount;// (int)本产品共有多少条评论
	@SerializedName("PageCount")
	@Expose
	private int pageCount;// (int)共有多少页评论
	/**
	 * Taken as sent and never checked against pageCount, so an index past the last page is kept as
	 * is.
	 */
	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;

	public String getEval1String() {
		return eval1String;
	}

	public String getEval2String() {
		return eval2String;
	}

	public String getEval3String() {
		return eval3String;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public List<EvalResult> getEvalList() {
		return evalList;
	}

	public int getPageIndex() {
		return pageIndex;
	}

}
