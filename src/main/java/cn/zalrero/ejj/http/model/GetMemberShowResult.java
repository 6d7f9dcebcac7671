/*
 * Holds one member's showcase parsed by Gson: image entries reusing BannerResult, location, a star
 * count, phone, a photo and two further image addresses, and the name, all returned unchanged.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 达人具体展示
public class GetMemberShowResult extends BaseResult {

	@SerializedName("List")
	@Expose
	private List<BannerResult> list;

	@SerializedName("Province")
	@Expose
	private String province;

	@SerializedName("City")
	@Expose
	private String city;

	/**
	 * Primitive int, so a missing key reads as 0, the same as a real count of zero.
	 */
	@SerializedName("StarCount")
	@Expose
	private int starCount;

	@SerializedName("Tele")
	@Expose
	private String tele;

	@SerializedName("PhotoUrl")
	@Expose
	private String photoUrl;

	@SerializedName("SfzhUrl1")
	@Expose
	private String sfzhUrl1;

	@SerializedName("SfzhUrl2")
	@Expose
	private String sfzhUrl2;

	@SerializedName("MemberName")
	@Expose
	private String memberName;

	public List<BannerResult> getList() {
		return list;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public int getStarCount() {
		return starCount;
	}

	public String getTele() {
		return tele;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getSfzhUrl1() {
		return sfzhUrl1;
	}

	public String getSfzhUrl2() {
		return sfzhUrl2;
	}

	public String getMemberName() {
		return memberName;
	}

}
