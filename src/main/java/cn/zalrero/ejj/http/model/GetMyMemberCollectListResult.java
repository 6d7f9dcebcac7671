/*
 * Holds one page of the member's saved goods, reusing GoodsResult per entry, with record and page
 * counts as sent in the JSON.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取我的商品收藏列表
public class GetMyMemberCollectListResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<GoodsResult> MyCollectList;

	@SerializedName("RecordCount")
	@Expose
	private int recordCount;
	@SerializedName("PageCount")
	@Expose
	private int pageCount;

	public List<GoodsResult> getMyCollectList() {
		return MyCollectList;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public int getPageCount() {
		return pageCount;
	}

}
