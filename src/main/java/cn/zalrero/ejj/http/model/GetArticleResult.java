/*
 * Holds a single article's full detail, including its body as HTML, whereas ArticleResult list
 * entries carry only a plain-text summary and no body. It has no Id key, so the article's identity
 * is not part of the parsed data.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 具体帮助文章对应的实体类
 */
public class GetArticleResult extends BaseResult {


    /**
     具体帮助文章标题。
     */
    @Expose
    @SerializedName(value = "ArticleTitle")
    private String articleTitle;


    /**
     具体帮助文章摘要。
     */
    @Expose
    @SerializedName(value = "Summary")
    private String summary;

    /**
     具体帮助文章内容,是html字符串。
     */
    @Expose
    @SerializedName(value = "ArticleText")
    private String articleText;

    /**
     具体帮助文章关键字。
     */
    @Expose
    @SerializedName(value = "Keywords")
    private String keywords;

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

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The HTML string is returned as received; rendering or escaping it is left to the caller.
     */
    public String getArticleText() {
        return articleText;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getClickCount() {
        return clickCount;
    }
}
