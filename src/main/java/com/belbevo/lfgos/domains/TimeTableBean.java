/*
 * A plain Gson bean with three string fields, id, name and detail, each with a getter and a setter
 * and no validation; unset values stay null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class TimeTableBean {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "detail")
    private String detail;


    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDetail() { return detail; }

    public void setDetail(String detail) { this.detail = detail; }
}
