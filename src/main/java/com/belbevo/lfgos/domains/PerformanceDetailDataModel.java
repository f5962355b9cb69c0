/*
 * Gson parses this into one subject's id and name plus a marksgrade list. Each
 * PerformanceDetailData entry in that list holds a grade, a value read from the "data" key and an
 * activity id. Every value is a String, there are no setters, and a missing key leaves its field
 * null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceDetailDataModel {

    @SerializedName(value = "subjectid")
    private String subjectId;
    @SerializedName(value = "subjectname")
    private String subjectName;
    @SerializedName(value = "marksgrade")
    private List<PerformanceDetailData> marksGrade;

    public List<PerformanceDetailData> getMarksGrade() {
        return marksGrade;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public static class PerformanceDetailData {

        @SerializedName(value = "grade")
        private String grade;
        @SerializedName(value = "data")
        private String dataValue;
        @SerializedName(value = "activityid")
        private String activityId;

        public String getActivityId() {
            return activityId;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getGrade() {
            return grade;
        }
    }
}
