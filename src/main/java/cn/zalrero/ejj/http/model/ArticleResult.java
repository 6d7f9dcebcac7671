/*
 * Maps one entry of GetArticleListResult's List array, holding the display data for an article.
 * Because it extends BaseResult, each entry also has Message and Result fields, which stay null
 * when the entry's JSON omits them.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleResult extends BaseResult {

    /**
     文章Id。
     */
    @Expose
    @SerializedName(value = "Id")
    private long Id;

    /**
     显示在列表中的行号。用于给客户端分页用。
     */
    @Expose
    @SerializedName(value = "RowNo")
    private int RowNo;

    /**
     具体帮助文章标题。
     */
    @Expose
    @SerializedName(value = "ArticleTitle")
    private String articleTitle;

    /**
     具体帮助文章内容,是纯文本不是html。
     */
    @Expose
    @SerializedName(value = "Summary")
    private String summary;

    /**
     创建文章的员工名称。
     */
    @Expose
    @SerializedName(value = "CreateEmpName")
    private String CreateEmpName;

    /**
     创建文章的时间。
     */
    @Expose
    @SerializedName(value = "CreateDate")
    private String createDate;

    /**
     文章点击的次数。
     */
    @Expose
    @SerializedName(value = "ClickCount")
    private int clickCount;

    public long getId() {
        return Id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreateEmpName() {
        return CreateEmpName;
    }

    /**
     * The creation time stays as the server's text; nothing here parses it into a date.
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * An absent ClickCount key leaves 0, which looks the same as an article that was never
     * clicked.
     */
    public int getClickCount() {
        return clickCount;
    }

    public int getRowNo() {
        return RowNo;
    }
}
