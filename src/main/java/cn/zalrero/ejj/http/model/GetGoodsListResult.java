/*
 * Holds a product search reply from Gson: the matching goods, four category lists keyed
 * GoodsCategoryList, GoodsCategoryList1, GoodsCategoryList2 and OrderGoodsCategoryList, two
 * selected category ids, an image list and a subtotal text. It inherits from PaginationResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 搜索产品获取产品列表
public class GetGoodsListResult extends PaginationResult {

	@SerializedName("List")
	@Expose
	private List<GoodsResult> mGoodsList;

	@SerializedName("GoodsCategoryList")
	@Expose
	private List<CategoryResult> mGoodsCategoryList;

	@SerializedName("GoodsCategoryList1")
	@Expose
	private List<CategoryResult> mGoodsCategoryList1;

	@SerializedName("GoodsCategoryList2")
	@Expose
	private List<CategoryResult> mGoodsCategoryList2;

	/**
	 * Gson maps by the serialized name, so the capitalised field name does not matter; a missing
	 * key leaves 0.
	 */
	@SerializedName("GoodsCategoryId1")
	@Expose
	private int GoodsCategoryId1;
	@SerializedName("GoodsCategoryId2")
	@Expose
	private int GoodsCategoryId2;

	@SerializedName("ImageList")
	@Expose
	private List<BannerResult> imageList;

	@SerializedName("OrderGoodsCategoryList")
	@Expose
	private List<CategoryResult> orderGoodsCategoryList;
	@SerializedName("SubTotal")
	@Expose
	private String subTotal;

	public int getGoodsCategoryId1() {
		return GoodsCategoryId1;
	}

	public int getGoodsCategoryId2() {
		return GoodsCategoryId2;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public List<CategoryResult> getGoodsCategoryList() {
		return mGoodsCategoryList;
	}

	public List<CategoryResult> getGoodsCategoryList1() {
		return mGoodsCategoryList1;
	}

	public List<CategoryResult> getGoodsCategoryList2() {
		return mGoodsCategoryList2;
	}

	public List<GoodsResult> getGoodsList() {
		return mGoodsList;
	}

	public List<CategoryResult> getOrderGoodsCategoryList() {
		return orderGoodsCategoryList;
	}

	public List<BannerResult> getImageList() {
		return imageList;
	}

	/**
	 * The only setter here; it stores the caller's list reference, so later changes to that list
	 * show through getImageList.
	 */
	public void setImageList(List<BannerResult> imageList) {
		this.imageList = imageList;
	}

}
