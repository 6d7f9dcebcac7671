/*
 * Holds a team list reply: team rows, summary strings, two int flags and two date strings, all
 * mapped by Gson.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取我的团队列表
public class GetMyTeamListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<TeamMemberResult> list;

	@SerializedName("SummaryList")
	@Expose
	private List<String> summaryList;

	/**
	 * Kept as an int, not a boolean, so callers compare against the numbers the JSON sends; a
	 * missing key reads as 0.
	 */
	@SerializedName("IfAllowUpgrade")
	@Expose
	private int ifAllowUpgrade;// 是否允许升级
	@SerializedName("d1")
	@Expose
	private String d1;// 升级时间提示 从
	@SerializedName("d2")
	@Expose
	private String d2;// 到

	@SerializedName("IfChoiceDate")
	@Expose
	private int ifChoiceDate;

	public int getIfChoiceDate() {
		return ifChoiceDate;
	}

	public List<TeamMemberResult> getList() {
		return list;
	}

	public List<String> getSummaryList() {
		return summaryList;
	}

	public int getIfAllowUpgrade() {
		return ifAllowUpgrade;
	}

	public String getD1() {
		return d1;
	}

	public String getD2() {
		return d2;
	}

}
