/*
 * Decodes one home-page notice item, with its numeric Id and ArticleTitle; unlike the reply
 * classes, it does not extend BaseResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeNoticeResult {

    public long getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("ArticleTitle")
    private String articleTitle;

}
