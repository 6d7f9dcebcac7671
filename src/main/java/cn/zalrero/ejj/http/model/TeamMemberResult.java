/*
 * Read-only Gson model for one list row, filled only from the capitalised JSON keys because it has
 * no setters. A key missing from the reply leaves id and orderId at 0 and the strings null.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the team, team sales and commission lists: three display lines and a picture.
 */
public class TeamMemberResult {

    @SerializedName("Id")
    @Expose
    private long id;

    /**
     * Kept as long, so order ids beyond the int range still parse.
     */
    @SerializedName("OrderId")
    @Expose
    private long orderId;

    @SerializedName("LineText1")
    @Expose
    private String lineText1;

    @SerializedName("LineText2")
    @Expose
    private String lineText2;

    @SerializedName("LineText3")
    @Expose
    private String lineText3;

    @SerializedName("ImgUrl")
    @Expose
    private String imgUrl;

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getLineText1() {
        return lineText1;
    }

    public String getLineText2() {
        return lineText2;
    }

    public String getLineText3() {
        return lineText3;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
