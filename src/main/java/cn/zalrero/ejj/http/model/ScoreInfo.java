/*
 * Decodes one score record: the Score amount, a Remark and a CreateTime string; the capitalised
 * field name Score is bound to its key only through @SerializedName.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreInfo {

    public int getScore() {
        return Score;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Expose
    @SerializedName("Score")
    private int Score;


    @Expose
    @SerializedName("Remark")
    private String remark;

    @Expose
    @SerializedName("CreateTime")
    private String createTime;
}
