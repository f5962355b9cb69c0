/*
 * Models a teacher's attendance report parsed by Gson: summary counts kept as strings, plus a list
 * of maps from a key to one day's record. The three count methods walk every map in that list and
 * every value in each map, tallying records by their status text; the map keys are never read.
 * They need attendanceArray filled, because a missing attendance_array key leaves it null and the
 * loop then throws.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class TeacherAttendance {

    @SerializedName(value = "working_days")
    private String workingDays;

    @SerializedName(value = "totalabsentdays")
    private String totalAbsentDays;

    @SerializedName(value = "totalleavedays")
    private String totalLeaveDays;

    /**
     * A single list element can hold several day records under different keys, and the counters
     * tally all of them.
     */
    @SerializedName(value = "attendance_array")
    private List<HashMap<String, DayAttendance>> attendanceArray;

    public class DayAttendance{

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "actual_status")
        private String actualStatus;

        @SerializedName(value = "in_time")
        private String inTime;

        @SerializedName(value = "out_time")
        private String outTime;

        public String getStatus() {
            return status;
        }

        public String getActualStatus() {
            return actualStatus;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }



    }


    /**
     * Counts records whose status is exactly "P", case-sensitive; for statuses P, p, A, P the
     * result is 2. The int tally is widened to float on return.
     */
    public float countPresentDays(){
        int presentCount = 0;
        // Every DayAttendance needs a non-null status, because equals is called on it.
        for (HashMap<String, DayAttendance> dayAttendance : attendanceArray){
            Collection<DayAttendance> attendance = dayAttendance.values();
            for (DayAttendance dayAtt : attendance){
                if (dayAtt.getStatus().equals("P")){
                    presentCount++;
                }
            }
        }
        return presentCount;
    }

    /**
     * Unlike countPresentDays, the match ignores case, so "HD", "hd" and "Hd" all count; records
     * marked P are not counted here.
     */
    public int countHalfDays(){
        int count = 0;
        for (HashMap<String, DayAttendance> dayAttendance : attendanceArray){
            Collection<DayAttendance> attendance = dayAttendance.values();
            for (DayAttendance dayAtt : attendance){
                if (dayAtt.getStatus().equalsIgnoreCase("hd")){
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Counts only present records (status "P") whose actualStatus equals "Late Coming"; a late
     * record under any other status is skipped. actualStatus is read only after status matches, so
     * it must be non-null just for present days.
     */
    public float countLateComings(){
        int lateCount = 0;
        for (HashMap<String, DayAttendance> dayAttendance : attendanceArray){
            Collection<DayAttendance> attendance = dayAttendance.values();
            for (DayAttendance dayAtt : attendance){
                if (dayAtt.getStatus().equals("P")){
                    if (dayAtt.getActualStatus().equals("Late Coming")){
                        lateCount++;
                    }
                }
            }
        }
        return lateCount;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public String getTotalAbsentDays() {
        return totalAbsentDays;
    }

    public String getTotalLeaveDays() {
        return totalLeaveDays;
    }

    public List<HashMap<String, DayAttendance>> getAttendanceArray() {
        return attendanceArray;
    }


}
