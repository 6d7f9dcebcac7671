/*
 * Holds a paged list of member entries plus province and city text, parsed by Gson and inheriting
 * from PaginationResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 我要推广获取达人展示列表
public class GetMemberShowListResult extends PaginationResult {

	/**
	 * Null when the JSON omits the List key.
	 */
	@SerializedName("List")
	@Expose
	private List<MemberResult> list;

	@SerializedName("Province")
	@Expose
	private String province;

	@SerializedName("City")
	@Expose
	private String city;

	public List<MemberResult> getList() {
		return list;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

}
