/*
 * Pairs a status name with its count, both strings mapped by Gson from "name" and "count"; callers
 * parse the count before arithmetic and can overwrite either value through the setters.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class AttendanceStatusCountBean {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "count")
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
