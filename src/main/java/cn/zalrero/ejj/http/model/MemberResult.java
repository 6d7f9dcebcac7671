/*
 * Decodes one member record: the name, region, photo URL, phone, star count, member id, two price
 * figures, a creation time and a row number. PriceString2, ReplyPriceString and CreateTime are
 * kept as strings, so any arithmetic or date handling must parse them first. Like the other reply
 * classes it extends BaseResult, and every field is read-only once Gson has filled it.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberResult extends BaseResult {

    public String getMemberName() {
        return memberName;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTele() {
        return tele;
    }

    public int getStarCount() {
        return starCount;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getPriceString2() {
        return priceString2;
    }

    public String getReplyPriceString() {
        return replyPriceString;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * RowNo decodes as an int, and nothing here assigns it, so a reply without that key leaves it
     * at 0.
     */
    public int getRowNo() {
        return rowNo;
    }


    @Expose
    @SerializedName("MemberName")
    private String memberName;

    @Expose
    @SerializedName("ProvinceCity")
    private String provinceCity;

    @Expose
    @SerializedName("PhotoUrl")
    private String photoUrl;

    @Expose
    @SerializedName("Tele")
    private String tele;

    @Expose
    @SerializedName("StarCount")
    private int starCount;

    @Expose
    @SerializedName("MemberId")
    private long memberId;

    @Expose
    @SerializedName("PriceString2")
    private String priceString2;

    @Expose
    @SerializedName("ReplyPriceString")
    private String replyPriceString;

    @Expose
    @SerializedName("CreateTime")
    private String createTime;

    @Expose
    @SerializedName("RowNo")
    private int rowNo;

}
