/*
 * Holds the member centre VIP reply: banner images, notices typed as HomeNoticeResult, an image
 * address, the VIP name, phone, referrer name and member type.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 会员中心获取我的VIP等级
public class GetMyVipResult extends BaseResult {

	@SerializedName("BannerList")
	@Expose
	private List<BannerResult> bannerInfos;

	@SerializedName("List")
	@Expose
	private List<HomeNoticeResult> mVipAlerts;

	@SerializedName("ImgUrl")
	@Expose
	private String ImgUrl;

	@SerializedName("VipName")
	@Expose
	private String vipName;

	/**
	 * The initializer runs in the no-argument constructor Gson uses, so a missing Tele key leaves
	 * an empty string, while an explicit JSON null still sets it to null.
	 */
	@SerializedName("Tele")
	@Expose
	private String tele = "";

	@SerializedName("RecommendMemberName")
	@Expose
	private String recommendMemberName;// 推荐人姓名

	@SerializedName("MemberCategoryName")
	@Expose
	private String memberCategoryName;// 会员类型

	public String getVipName() {
		return vipName;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getTele() {
		return tele;
	}

	public String getRecommendMemberName() {
		return recommendMemberName;
	}

	public String getMemberCategoryName() {
		return memberCategoryName;
	}

	public List<HomeNoticeResult> getVipAlerts() {
		return mVipAlerts;
	}

	public List<BannerResult> getBannerInfos() {
		return bannerInfos;
	}

	/**
	 * Replaces the parsed banner list with the caller's list reference.
	 */
	public void setBannerInfos(List<BannerResult> bannerInfos) {
		this.bannerInfos = bannerInfos;
	}

}
