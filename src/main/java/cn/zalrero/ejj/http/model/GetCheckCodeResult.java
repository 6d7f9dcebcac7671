/*
 * Reads a phone number from the Tele key, next to BaseResult's status; it is null when the key is
 * missing.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCheckCodeResult extends BaseResult {


    /**
     * 电话
     */
    @SerializedName("Tele")
    @Expose
    private String tele;

    public String getTele() {
        return tele;
    }
}
