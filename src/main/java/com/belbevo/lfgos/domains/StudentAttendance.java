/*
 * Maps a student attendance response into a list of daily entries and one summary block. Daily
 * entries are kept as string maps, so whatever keys the server sends per day are preserved without
 * a fixed schema. The summary has named fields for monthly and total counts. All counts are
 * strings and must be parsed before any arithmetic.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class StudentAttendance {

    /**
     * Each map is one day's object with its values read as strings. Looking up a key the server
     * did not send returns null.
     */
    @SerializedName(value = "studentattendance")
    private List<HashMap<String,String>> dailyAttendance;

    @SerializedName(value = "summary_data")
    private AttendanceSummary summary;

    public List<HashMap<String, String>> getDailyAttendance() {
        return dailyAttendance;
    }

    public AttendanceSummary getSummary() {
        return summary;
    }

    public class AttendanceSummary {

        @SerializedName(value = "current_month_holiday")
        private String currentMonthHoliday;
        @SerializedName(value = "current_month_absent_day")
        private String currentMonthAbsentDay;
        @SerializedName(value = "current_month_workingday")
        private String currentMonthWorkingDay;
        /**
         * Total counts sit next to current-month counts, and the class derives nothing from them.
         * A percentage must be computed by the caller; for example, 18 present of 20 working days
         * gives 90.
         */
        @SerializedName(value = "total_present_day")
        private String totalPresentDay;
        @SerializedName(value = "total_working_day")
        private String totalWorkingDay;
        @SerializedName(value = "current_month_leave_day")
        private String currentMonthLeaveDay;
        @SerializedName(value = "current_month_present_day")
        private String currentMonthPresentDay;


        public String getCurrentMonthHoliday() {
            return currentMonthHoliday;
        }

        public String getCurrentMonthAbsentDay() {
            return currentMonthAbsentDay;
        }

        public String getCurrentMonthWorkingDay() {
            return currentMonthWorkingDay;
        }

        public String getTotalPresentDay() {
            return totalPresentDay;
        }

        public String getTotalWorkingDay() {
            return totalWorkingDay;
        }

        public String getCurrentMonthLeaveDay() {
            return currentMonthLeaveDay;
        }

        public String getCurrentMonthPresentDay() {
            return currentMonthPresentDay;
        }
    }
}
