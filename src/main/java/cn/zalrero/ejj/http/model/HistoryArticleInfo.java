/*
 * A plain mutable holder for an article title and its time as text; it carries no Gson annotations
 * and is filled through its setters.
 */
package cn.zalrero.ejj.http.model;

public class HistoryArticleInfo {
    private String articleTitle;
    private String datetime;

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
