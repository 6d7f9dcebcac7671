/*
 * An item built for posting, holding an Id and a num. The constructor sets num to 1, and num has
 * no setter, so each instance serializes with num 1.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 从点击到提交数据的转换
 */
public class PostInfo {

    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("num")
    private int num;

    public void setId(long id) {
        this.id = id;
    }

    public PostInfo() {
        num = 1;
    }

}
