/*
 * Holds a student's name and id, which are set through setters; the fields are package-private
 * with no getters, and Gson maps them to "communicationStudentName" and "communicationStudentId"
 * when the object is converted to or from JSON.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class CommunicationMultiSelectionBean {

    @SerializedName(value = "communicationStudentName")
    String communicationStudentName;

    @SerializedName(value = "communicationStudentId")
    String communicationStudentId;

    public void setCommunicationStudentName(String communicationStudentName) {
        this.communicationStudentName = communicationStudentName;
    }

    public void setCommunicationStudentId(String communicationStudentId) {
        this.communicationStudentId = communicationStudentId;
    }

}
