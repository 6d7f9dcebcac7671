/*
 * Maps one question together with its replies. The question's Id, time, reply count, text and
 * asker come as top-level keys, and the replies come as AskResult entries under List. It extends
 * PaginationResult rather than BaseResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAskDetailListResult extends PaginationResult {

    @SerializedName("Id")
    @Expose
    private long id;



    @SerializedName("CreateTime")
    @Expose
    private String createTime;

    @SerializedName("ReplyCount")
    @Expose
    private int  replyCount;

    @SerializedName("AskContent")
    @Expose
    private String askContent  ;

    @SerializedName("AskMemberName")
    @Expose
    private String askMemberName  ;


    @SerializedName("List")
    @Expose
    private List<AskResult> list;

    public List<AskResult> getList() {
        return list;
    }

    public long getId() {
        return id;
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
     * Read from ReplyCount as sent; it is not checked against the size of the List array.
     */
    public int getReplyCount() {
        return replyCount;
    }
}
