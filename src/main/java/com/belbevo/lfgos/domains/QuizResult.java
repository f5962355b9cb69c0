/*
 * Gson parses this from a student_quiz_result list, each QuizResultData holding a quiz's title,
 * date, id, subject, and its obtained and total marks.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizResult {

    @SerializedName(value = "student_quiz_result")
    private List<QuizResultData> studentQuizResult;

    public List<QuizResultData> getStudentQuizResult() {
        return studentQuizResult;
    }

    public static class QuizResultData {

        @SerializedName(value = "quiztitle")
        private String quizTitle;
        @SerializedName(value = "quizdate")
        private String quizDate;
        /**
         * Marks arrive as Strings, so a JSON number such as 18 reads as "18", and any comparison
         * or percentage needs parsing first; a missing key leaves null.
         */
        @SerializedName(value = "totalmarks")
        private String totalMarks;
        @SerializedName(value = "quizid")
        private String quizId;
        @SerializedName(value = "subjectname")
        private String subjectName;
        @SerializedName(value = "marksobtain")
        private String marksObtained;

        public String getMarksObtained() {
            return marksObtained;
        }

        public String getQuizDate() {
            return quizDate;
        }

        public String getQuizId() {
            return quizId;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTotalMarks() {
            return totalMarks;
        }
    }
}
