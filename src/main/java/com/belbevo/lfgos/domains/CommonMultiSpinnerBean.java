/*
 * Holds an id and display name pair, mapped from the "id" and "name" keys by Gson or set directly
 * through the setters.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class CommonMultiSpinnerBean {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "id")
    private String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name=name;
    }

    public void setId(String id) {
        this.id=id;
    }

}
