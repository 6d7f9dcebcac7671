package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The URL of one uploaded photo, sent in a work order's UrlJsonString.
 */
public class UrlInfo {

    /**
     * Written under the key Url, with a capital U.
     */
    @SerializedName("Url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
