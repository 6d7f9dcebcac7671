/*
 * Decodes a message row with its RowNo, MessageText and CreateTime. It also carries extra, imgUrl
 * and badge, which have no annotations.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 消息结果
 */
public class MessageResult extends BaseResult {

    public int getRowNo() {
        return rowNo;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean getBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    @Expose
    @SerializedName("RowNo")
    private int rowNo;

    @Expose
    @SerializedName("MessageText")
    private String messageText;

    @Expose
    @SerializedName("CreateTime")
    private String createTime;


    private String extra;

    private String imgUrl;

    private boolean badge;
}
