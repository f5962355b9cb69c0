/*
 * Gson-bound list response with subject entries and quiz entries, each in its own nested type.
 * Most values arrive as strings and are returned unchanged. status in QuizData and rank in
 * SubjectData carry no annotation, so they are filled by the app through their setters unless a
 * key of the same name appears.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizModel {

    /**
     * Both lists are null when their keys are missing from the response.
     */
    @SerializedName(value = "subject_array")
    private ArrayList<SubjectData> subjectArray;

    @SerializedName(value = "quiz_array")
    private ArrayList<QuizData> quizArray;

    public ArrayList<SubjectData> getSubjectArray() {
        return subjectArray;
    }

    public ArrayList<QuizData> getQuizArray() {
        return quizArray;
    }

    public static class QuizData {
        @SerializedName(value = "subject_id")
        private String subjectId;

        @SerializedName(value = "start_time")
        private String startTime;

        @SerializedName(value = "to_time")
        private String toTime;

        @SerializedName(value = "quiz_title")
        private String quizTitle;

        @SerializedName(value = "quiz_id")
        private String quizId;

        @SerializedName(value = "exam_date")
        private String examDate;

        /**
         * No annotation, so Gson reads it only from a key named status; otherwise it stays null
         * until setStatus is called.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getQuizId() {
            return quizId;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getToTime() {
            return toTime;
        }

        public String getExamDate() {
            return examDate;
        }

        /**
         * end_time, quiz_date, subject_name and title are separate keys from to_time, exam_date
         * and quiz_title. Each getter returns only its own field, so one can be null while its
         * counterpart is set.
         */
        @SerializedName(value = "end_time")
        private String endTime;

        @SerializedName(value = "quiz_date")
        private String quizDate;

        @SerializedName(value = "subject_name")
        private String subjectName;

        @SerializedName(value = "title")
        private String title;

        public String getEndTime() {
            return endTime;
        }

        public String getQuizDate() {
            return quizDate;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SubjectData {

        @SerializedName(value = "id")
        private String subjectId;

        @SerializedName(value = "name")
        private String subjectName;

        /**
         * Defaults to 0; setRank stores the app's value, and Gson fills it only from a key named
         * rank.
         */
        private int rank;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
