/*
 * Holds a price lookup reply parsed by Gson, with prices and score as text but stock count as int
 * and sale detail id as long, so a value with a fraction in either of those two makes the parse
 * fail.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 获取商品价格
public class GetGoodsPriceResult extends BaseResult {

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
	@SerializedName("StockCount")
	@Expose
	private int stockCount;
	@SerializedName("OnSaledetailId")
	@Expose
	private long onSaledetailId;

	@SerializedName("StockInfo")
	@Expose
	private String stockInfo;// 有货

	/**
	 * Null when the key is absent; no default is set.
	 */
	@SerializedName("ImgUrl")
	@Expose
	private String imgUrl;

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

	public int getStockCount() {
		return stockCount;
	}

	public long getOnSaledetailId() {
		return onSaledetailId;
	}

	public String getStockInfo() {
		return stockInfo;
	}

	public String getImgUrl() {
		return imgUrl;
	}

}
