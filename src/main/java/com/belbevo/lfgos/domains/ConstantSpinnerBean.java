/*
 * Stores an id and name pair with getters and setters; Gson maps them to the "id" and "name" keys,
 * and either value stays null until it is set.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class ConstantSpinnerBean {
    @SerializedName(value = "id")
    String id;

    @SerializedName(value = "name")
    String name;

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
