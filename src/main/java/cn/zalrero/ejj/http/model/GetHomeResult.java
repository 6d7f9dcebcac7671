/*
 * Holds the home reply: banner, notice and goods lists, two image addresses and four paging
 * counters, all filled by Gson from the keys in @SerializedName and returned unchanged.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHomeResult extends BaseResult {

	@SerializedName("BannerList")
	@Expose
	private List<BannerResult> bannerList;

	@SerializedName("NoticeList")
	@Expose
	private List<HomeNoticeResult> noticeList;

	/**
	 * One page of goods; the counters below are read from the JSON, not derived from this list's
	 * size.
	 */
	@SerializedName("GoodsList")
	@Expose
	private List<GoodsResult> goodsList;

	@SerializedName("HelpImgUrl")
	@Expose
	private String helpImgUrl;

	@SerializedName("GoodsLimitImgUrl")
	@Expose
	private String goodsLimitImgUrl;

	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;
	@SerializedName("PageSize")
	@Expose
	private int pageSize;
	@SerializedName("RecordCount")
	@Expose
	private int recordCount;
	/**
	 * Not computed from RecordCount and PageSize: 23 records at size 10 yields 3 here only if the
	 * JSON sends 3.
	 */
	@SerializedName("PageCount")
	@Expose
	private int pageCount;

	public List<BannerResult> getBannerList() {
		return bannerList;
	}

	public List<HomeNoticeResult> getNoticeList() {
		return noticeList;
	}

	public List<GoodsResult> getGoodsList() {
		return goodsList;
	}

	public String getHelpImgUrl() {
		return helpImgUrl;
	}

	public String getGoodsLimitImgUrl() {
		return goodsLimitImgUrl;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public int getPageCount() {
		return pageCount;
	}

}
