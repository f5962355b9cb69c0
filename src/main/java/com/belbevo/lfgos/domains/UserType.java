/*
 * Parses a response holding a validity string and a nested user-type object whose single type
 * string can be read through two getters.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class UserType {

    @SerializedName(value = "valid")
    private String valid;

    @SerializedName(value = "user_type")
    private Type userType;

    public String getValid() {
        return valid;
    }

    public Type getUserType() {
        return userType;
    }

    /**
     * A non-static inner class; getType and getUserType both return the same type field.
     */
    public class Type {

        @SerializedName(value = "type")
        private String type;

        public String getType() {
            return type;
        }

        public String getUserType() {
            return type;
        }
    }
}
