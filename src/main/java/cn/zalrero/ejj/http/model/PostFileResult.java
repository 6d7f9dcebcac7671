/*
 * Decodes the fileurl returned for an upload; the field is protected, so subclasses can read it
 * directly.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 支持文件上传携带结果
 */
public class PostFileResult extends BaseResult {

    public String getFileUrl() {
        return fileurl;
    }

    @Expose
    @SerializedName("fileurl")
    protected String fileurl;

}
