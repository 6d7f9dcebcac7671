/*
 * Decodes the share reply: a Url to share and the ShareScore as an int, both read-only once Gson
 * has decoded them.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分享返回结果
 */
public class ShareToResult extends BaseResult {

    public String getUrl() {
        return Url;
    }

    public int getShareScore() {
        return ShareScore;
    }

    @Expose
    @SerializedName("Url")
    private String Url;

    @Expose
    @SerializedName("ShareScore")
    private int ShareScore;
}
