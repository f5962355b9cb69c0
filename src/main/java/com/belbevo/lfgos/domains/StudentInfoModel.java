/*
 * A label and key pair that Gson fills from the JSON names "label" and "key", or that code builds
 * with the constructor; only the label has a getter.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class StudentInfoModel {

    public static class StudentInfoData {

        @SerializedName(value = "label")
        private String label;
        @SerializedName(value = "key")
        private String key;

        public StudentInfoData(String label, String key) {
            this.label = label;
            this.key = key;
        }

        public String getLabel() {
            return label;
        }
    }
}
