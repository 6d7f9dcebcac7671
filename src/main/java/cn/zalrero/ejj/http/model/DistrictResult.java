/*
 * Gson model for one region entry that maps the JSON keys Id and Name onto id and name. @Expose
 * keeps both fields when Gson is set to handle only exposed fields.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One province, city or district of the region lists.
 */
public class DistrictResult {

    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("Name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
