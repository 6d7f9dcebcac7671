/*
 * Maps one review entry with a row number, member name, image link, EvalName text and comment.
 * Because it extends BaseResult, Message and Result are read too when present.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvalResult extends  BaseResult{
    @Expose
    @SerializedName("RowNo")
    private int rowNo ;

    @Expose
    @SerializedName("MemberName")
    private String memberName ;

    @Expose
    @SerializedName("ImgUrl")
    private String imgUrl ;

    @Expose
    @SerializedName("EvalName")
    private String evalName ;

    /**
     评论内容。
     */
    @Expose
    @SerializedName("EvalString")
    private String evalString ;

    /**
     * A missing RowNo key leaves 0.
     */
    public int getRowNo() {
        return rowNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getEvalName() {
        return evalName;
    }

    public String getEvalString() {
        return evalString;
    }
}
