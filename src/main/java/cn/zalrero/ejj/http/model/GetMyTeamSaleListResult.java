/*
 * Holds a team sales reply: rows typed as TeamMemberResult, three text lines, an image address and
 * the date texts d1 and d2, parsed by Gson.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取团队销售明细列表
public class GetMyTeamSaleListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<TeamMemberResult> list;

	/**
	 * Display text passed through unchanged; none of the three lines is built from the rows.
	 */
	@SerializedName("LineText1")
	@Expose
	private String lineText1;
	@SerializedName("LineText2")
	@Expose
	private String lineText2;

	@SerializedName("LineText3")
	@Expose
	private String lineText3;

	@SerializedName("ImgUrl")
	@Expose
	private String imgUrl;
	@SerializedName("d1")
	@Expose
	private String d1;// 提现时间 从
	@SerializedName("d2")
	@Expose
	private String d2;// 到

	public List<TeamMemberResult> getList() {
		return list;
	}

	public String getD1() {
		return d1;
	}

	public String getD2() {
		return d2;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getLineText1() {
		return lineText1;
	}

	public String getLineText2() {
		return lineText2;
	}

	public String getLineText3() {
		return lineText3;
	}

}
