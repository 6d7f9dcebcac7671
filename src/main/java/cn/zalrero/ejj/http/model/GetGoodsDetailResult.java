/*
 * Holds the parsed reply for one product's detail: Gson fills each field from the JSON key in its
 * @SerializedName, and the getters return those values unchanged. Banner images, detail images and
 * attribute rows arrive as lists, while prices, coupon, score and stock stay as text; nothing is
 * checked or converted after parsing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取商品详情
public class GetGoodsDetailResult extends BaseResult {

	/**
	 * If the JSON omits this key the list stays null, so callers must null-check before iterating.
	 */
	@SerializedName("BannerList")
	@Expose
	private List<BannerResult> bannerList;
	@SerializedName("ImageList")
	@Expose
	private List<BannerResult> imageList;
	@SerializedName("AttrList")
	@Expose
	private List<AttrResult> attrList;

	@SerializedName("GoodsId")
	@Expose
	private long goodsId;
	@SerializedName("GName")
	@Expose
	private String goodsName;
	/**
	 * Gson reads a JSON number into a String field as its text, so 12.5 arrives as "12.5" and any
	 * arithmetic must parse it first.
	 */
	@SerializedName("SalePrice")
	@Expose
	private String salePrice;
	@SerializedName("Coupon")
	@Expose
	private String coupon;
	@SerializedName("Score")
	@Expose
	private String score;
	@SerializedName("Price3")
	@Expose
	private String price3;
	/**
	 * Kept as text here, while the price reply holds stock as int and the sale detail id as long.
	 */
	@SerializedName("StockCount")
	@Expose
	private String stockCount;
	@SerializedName("OnSaledetailId")
	@Expose
	private String onSaledetailId;
	@SerializedName("IfGetMemberScore")
	@Expose
	private String ifGetMemberScore;
	@SerializedName("MemberScore")
	@Expose
	private String memberScore;

	public List<BannerResult> getBannerList() {
		return bannerList;
	}

	public List<BannerResult> getImageList() {
		return imageList;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getScore() {
		return score;
	}

	public String getPrice3() {
		return price3;
	}

	public String getStockCount() {
		return stockCount;
	}

	public String getOnSaledetailId() {
		return onSaledetailId;
	}

	public String getIfGetMemberScore() {
		return ifGetMemberScore;
	}

	public String getMemberScore() {
		return memberScore;
	}

	public List<AttrResult> getAttrList() {
		return attrList;
	}

}
