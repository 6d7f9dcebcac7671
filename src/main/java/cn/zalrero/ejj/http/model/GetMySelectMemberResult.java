/*
 * Holds the member search result list; it stays null if the JSON has no List key.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 会员按条件查找会员
public class GetMySelectMemberResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<MemberResult> list;

	public List<MemberResult> getList() {
		return list;
	}

}
