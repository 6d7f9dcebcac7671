/*
 * Supplies the Message and Result keys inherited by the response classes; Gson fills these
 * superclass fields as well.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResult {

    /**
     错误消息（如果有的话）。
     */
    @Expose
    @SerializedName("Message")
    protected String message;

    /**
     调用是否成功。
     */
    @Expose
    @SerializedName("Result")
    protected String result;

    /**
     * Success arrives as text, not as a boolean.
     */
    public String getResult() {
        return result;
    }


    public String getMessage() {
        return message;
    }

}
