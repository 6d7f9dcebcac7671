/*
 * Maps one entry of the List arrays in GetAskListResult and GetAskDetailListResult, with ask and
 * reply texts, member names, a reply count and a time. Besides the parsed fields, it keeps a
 * selected flag that only client code changes, through setSelected.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskResult extends BaseResult {

    @Expose
    @SerializedName(value = "Id")
    private long id;

    @SerializedName(value = "Name")
    @Expose
    private String name;

    /**
     显示在列表中的行号。用于给客户端分页用。
     */
    @Expose
    @SerializedName(value = "RowNo")
    private int rowNo;

    @SerializedName(value = "AskContent")
    @Expose
    private String askContent;

    @SerializedName(value = "CreateTime")
    @Expose
    private String createTime;


    /**
     列表中是否选中，仅在客户端使用。
     */
    private boolean selected ;

    @Expose
    @SerializedName(value = "AskMemberName")
    private String askMemberName;


    @Expose
    @SerializedName(value = "AskReplyCount")
    private int askReplyCount;
    @Expose
    @SerializedName(value = "AskReplyContent")
    private String askReplyContent;
    @Expose
    @SerializedName(value = "ReplyMemberName")
    private String replyMemberName;


    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Changes only this in-memory item; the class sends nothing back anywhere.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRowNo() {
        return rowNo;
    }

    public String getAskContent() {
        return askContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAskMemberName() {
        return askMemberName;
    }

    /**
     * Read from AskReplyCount; a missing key leaves 0.
     */
    public int getAskReplyCount() {
        return askReplyCount;
    }

    public String getAskReplyContent() {
        return askReplyContent;
    }

    public String getReplyMemberName() {
        return replyMemberName;
    }
}
