/*
 * Holds an ask-price reply: a paged list typed as MemberResult plus one record's id, district,
 * area, action and house type names and two price strings, filled by Gson and inheriting from
 * PaginationResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 获取房屋信息询价列表
public class GetMyAskPriceListResult extends PaginationResult {

	@SerializedName("List")
	@Expose
	private List<MemberResult> list;

	/**
	 * Primitive long, so an absent Id reads as 0.
	 */
	@SerializedName("Id")
	@Expose
	private long id;
	@SerializedName("District")
	@Expose
	private String district;
	@SerializedName("Area")
	@Expose
	private String area;
	@SerializedName("AskActionTypeName")
	@Expose
	private String askActionTypeName;
	@SerializedName("HouseTypeName")
	@Expose
	private String houseTypeName;
	/**
	 * Prices arrive as display text; a JSON number here is kept as its text.
	 */
	@SerializedName("PriceString1")
	@Expose
	private String priceString1;
	@SerializedName("PriceString2")
	@Expose
	private String priceString2;

	public long getId() {
		return id;
	}

	public String getDistrict() {
		return district;
	}

	public String getArea() {
		return area;
	}

	public String getAskActionTypeName() {
		return askActionTypeName;
	}

	public String getHouseTypeName() {
		return houseTypeName;
	}

	public String getPriceString1() {
		return priceString1;
	}

	public String getPriceString2() {
		return priceString2;
	}

	public List<MemberResult> getList() {
		return list;
	}

}
