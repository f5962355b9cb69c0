/*
 * Maps an alumni batch response: Gson reads the "alumnibatch_array" list and, for each batchmate,
 * the class, name, work and organization strings from their keys. Fields are exposed only through
 * getters, and any absent key leaves its value null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchmateModel {

    @SerializedName(value = "alumnibatch_array")
    private List<BatchmateData> alumniBatchArray;

    public List<BatchmateData> getAlumniBatchArray() {
        return alumniBatchArray;
    }

    public static class BatchmateData {
        @SerializedName(value = "classname")
        private String className;

        @SerializedName(value = "nameofwork")
        private String workName;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "nameoforganizations")
        private String organizationName;

        public String getOrganizationName() {
            return organizationName;
        }

        public String getWorkName() {
            return workName;
        }

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }
    }
}
