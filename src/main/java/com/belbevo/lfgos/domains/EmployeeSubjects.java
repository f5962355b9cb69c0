/*
 * Maps the "subject_array" list of a subjects response into EmployeeSubjectsData items. Each item
 * can hold a generic id and name as well as a separate subjectid and subjectname; whichever keys
 * the JSON has get filled and the rest stay null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeSubjects {

    @SerializedName(value = "subject_array")
    private List<EmployeeSubjectsData> subjectArray;

    public List<EmployeeSubjectsData> getSubjectArray() {
        return subjectArray;
    }

    public class EmployeeSubjectsData {
        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "id")
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        @SerializedName(value = "subjectid")
        private String subjectId;

        @SerializedName(value = "subjectname")
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
