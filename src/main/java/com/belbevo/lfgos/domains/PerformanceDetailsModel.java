/*
 * Gson parses this from a reply with six boolean flags and a modalboxdata list of
 * PerformanceDetailsData rows. Each flag has a like-named value in every row, such as isgrade and
 * grade, but the class does not link them, so callers read the flags and rows separately.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceDetailsModel {

    /**
     * A missing key or a JSON null leaves a flag false. With Gson's default boolean handling, a
     * quoted "true" still reads as true, while a number such as 1 fails to parse.
     */
    @SerializedName(value = "isgrade")
    private boolean grade;
    @SerializedName(value = "isout_of_max_marks")
    private boolean outOfMaxMarks;
    @SerializedName(value = "ismarks")
    private boolean marks;
    @SerializedName(value = "ismax_marks")
    private boolean maxMarks;
    @SerializedName(value = "isexam_date")
    private boolean examDate;
    @SerializedName(value = "isout_of_marks")
    private boolean outOfMarks;
    @SerializedName(value = "modalboxdata")
    private List<PerformanceDetailsData> modalBoxData;

    public boolean isGrade() {
        return grade;
    }

    public boolean isOutOfMaxMarks() {
        return outOfMaxMarks;
    }

    public boolean isMarks() {
        return marks;
    }

    public boolean isMaxMarks() {
        return maxMarks;
    }

    public boolean isExamDate() {
        return examDate;
    }

    public boolean isOutOfMarks() {
        return outOfMarks;
    }

    public List<PerformanceDetailsData> getModalBoxData() {
        return modalBoxData;
    }

    public static class PerformanceDetailsData {

        @SerializedName(value = "grade")
        private String grade;
        /**
         * The int fields stay 0 when the key is missing or null, so a 0 cannot be told apart from
         * an absent value; out_of_marks, unlike out_of_max_marks, stays a String.
         */
        @SerializedName(value = "max_marks")
        private int maxMarks;
        @SerializedName(value = "out_of_max_marks")
        private int outOfMaxMarks;
        @SerializedName(value = "activity")
        private String activity;
        @SerializedName(value = "marks")
        private int marks;
        @SerializedName(value = "exam_date")
        private String examDate;
        @SerializedName(value = "out_of_marks")
        private String outOfMarks;


        public String getGrade() {
            return grade;
        }

        public int getMaxMarks() {
            return maxMarks;
        }

        public int getOutOfMaxMarks() {
            return outOfMaxMarks;
        }

        public String getActivity() {
            return activity;
        }

        public int getMarks() {
            return marks;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getOutOfMarks() {
            return outOfMarks;
        }
    }
}
