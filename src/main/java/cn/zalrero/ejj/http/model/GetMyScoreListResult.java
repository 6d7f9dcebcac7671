/*
 * Holds a score detail reply: the score rows, a single Score value, and record and page counts,
 * parsed by Gson.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取我的积分明细
public class GetMyScoreListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<ScoreInfo> MyScoreList;
	
	
	/**
	 * Primitive int: a fractional value makes Gson's parse fail, and a missing key reads as 0.
	 */
	@SerializedName("Score")
	@Expose
	private int Score;
	
	@SerializedName("RecordCount")
	@Expose
	private int recordCount;
	@SerializedName("PageCount")
	@Expose
	private int pageCount;

	public List<ScoreInfo> getMyScoreList() {
		return MyScoreList;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getScore()
	{
		return Score;
	}
	
	

}
