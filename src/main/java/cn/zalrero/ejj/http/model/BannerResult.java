/*
 * Maps one banner entry with its Id, image path, link and size code. It does not extend
 * BaseResult.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerResult {
    /**
     * 轮换图片。
     Id	主键
     ImgUrl	图片路径。
     ImgSize	设置尺寸。大图用1表示，小图用2表示。
     Url	跳转的链接，如果是客户端内部链接，此为空
     */
    @SerializedName(value = "Id")
    @Expose
    private long id;

    @SerializedName(value = "ImgUrl")
    @Expose
    private String imgUrl;

    @SerializedName(value = "Url")
    @Expose
    private String url;


    @SerializedName(value = "ImgSize")
    @Expose
    private String imgSize;

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The size code is text, so callers compare it with "1" or "2"; Gson also reads a numeric JSON
     * 1 into the text "1".
     */
    public String getImgSize() {
        return imgSize;
    }
}
