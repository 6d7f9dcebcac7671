/*
 * Holds one attribute value and an active flag read from the lowercase active key; a missing key
 * leaves the flag false.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttribValueResult {

    /**
     属性值
     */
    @Expose
    @SerializedName(value = "Value")
    private String value;


    @Expose
    @SerializedName(value = "active")
    private boolean active;

    public String getValue() {
        return value;
    }

    public boolean getActive() {
        return active;
    }

}
