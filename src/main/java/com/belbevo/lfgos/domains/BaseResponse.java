/*
 * Reads only the "status" key of a response, as a string, and leaves it null when the key is
 * absent.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(value = "status")
    private String status;

    public String getStatus() {
        return status;
    }
}
