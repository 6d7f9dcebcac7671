/*
 * Holds a commission detail reply: a date text, a bill count, a subtotal text and the commission
 * rows, filled by Gson.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取我的佣金明细
public class GetMyCommisionListResult extends BaseResult {

	@SerializedName("DateString")
	@Expose
	private String dateString;

	@SerializedName("BllCount")
	@Expose
	private int BllCount;
	@SerializedName("SubTotal")
	@Expose
	private String SubTotal;

	@SerializedName("List")
	@Expose
	private List<CommisionInfo> mCommisionInfos;

	public String getDateString() {
		return dateString;
	}

	public int getBllCount() {
		return BllCount;
	}

	public String getSubTotal() {
		return SubTotal;
	}

	public List<CommisionInfo> getCommisionInfos() {
		return mCommisionInfos;
	}

}
