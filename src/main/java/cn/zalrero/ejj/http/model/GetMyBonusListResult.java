/*
 * Holds a bonus detail reply: bonus rows, plain summary strings and the bonus type list, each
 * mapped by Gson from its key.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取我的奖金明细
public class GetMyBonusListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<BonusInfo> mBonusInfos;

	/**
	 * Each entry is one string, in the order of the JSON array.
	 */
	@SerializedName("SummaryList")
	@Expose
	private List<String> summaryList;

	@SerializedName("BonusTypeList")
	@Expose
	private List<BonusTypeInfo> mBonusTypeInfos;

	public List<BonusTypeInfo> getBonusTypeInfos() {
		return mBonusTypeInfos;
	}

	public List<BonusInfo> getBonusInfos() {
		return mBonusInfos;
	}

	public List<String> getSummaryList() {
		return summaryList;
	}

}
