/*
 * Groups one product attribute: its name, plus the choosable values read from the AttribValue
 * array, each with its own active flag. The list is null when that key is absent.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttrResult {

    /**
     属性名称
     */
    @Expose
    @SerializedName(value = "AttrName")
    private String attrName;

    /**
     属性值
     */
    @Expose
    @SerializedName(value = "AttribValue")
    private List<AttribValueResult> attribValueList;


    public List<AttribValueResult> getAttribValueList() {
        return attribValueList;
    }

    public String getAttrName() {
        return attrName;
    }
}
