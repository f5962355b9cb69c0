/*
 * Holds one quiz result parsed by Gson: title, date, total marks and marks obtained, all kept as
 * raw strings with getters only, so any score arithmetic needs parsing first.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class QuizTestResult {

    @SerializedName(value = "quiztitle")
    private String quizTitle;
    @SerializedName(value = "quizdate")
    private String quizDate;
    @SerializedName(value = "totalmarks")
    private String totalMarks;
    @SerializedName(value = "marksobtain")
    private String marksObtained;

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getQuizDate() {
        return quizDate;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getTotalMarks() {
        return totalMarks;
    }
}
