/*
 * Holds an article reply parsed by Gson: title, summary, body, keywords, a creation date as text,
 * a click count and a page address.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHelperResult extends BaseResult {

	@SerializedName("ArticleTitle")
	@Expose
	private String articleTitle;
	@SerializedName("Summary")
	@Expose
	private String summary;
	@SerializedName("ArticleText")
	@Expose
	private String articleText;
	@SerializedName("Keywords")
	@Expose
	private String keywords;
	/**
	 * The date stays a string; nothing here parses or validates its format.
	 */
	@SerializedName("CreateDate")
	@Expose
	private String createDate;
	@SerializedName("ClickCount")
	@Expose
	private int clickCount;
	@SerializedName("PageUrl")
	@Expose
	private String pageUrl;

	public String getArticleTitle() {
		return articleTitle;
	}

	public String getSummary() {
		return summary;
	}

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

	public String getPageUrl() {
		return pageUrl;
	}

	/**
	 * Lets the caller replace the parsed address after deserialization; the value is stored
	 * without any check.
	 */
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

}
