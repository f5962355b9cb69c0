/*
 * Maps an attendance summary JSON response, via Gson, into three lists that all use the nested
 * AdminAttendanceData element type. Gson fills each private field from the key named in its
 * @SerializedName, so renaming a Java field is harmless but changing an annotation value breaks
 * the mapping. A key missing from the response leaves its list null, so callers must check each
 * getter before iterating.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminAttendanceModel {

    @SerializedName(value = "employee_att_array")
    private List<AdminAttendanceData> employeeAttArray;

    @SerializedName(value = "department_data_array")
    private List<AdminAttendanceData> departmentDataArray;

    @SerializedName(value = "absentArray")
    private List<AdminAttendanceData> absentArray;

    public List<AdminAttendanceData> getEmployeeAttArray() {
        return employeeAttArray;
    }

    public List<AdminAttendanceData> getDepartmentDataArray() {
        return departmentDataArray;
    }

    public List<AdminAttendanceData> getAbsentArray() {
        return absentArray;
    }

    /**
     * One element type serves the employee, department and absent arrays, so an element has only
     * the fields whose keys appear in its JSON object; the other fields stay null. Counts such as
     * teacher_count, present, absent and halfday arrive as strings and must be parsed before any
     * arithmetic.
     */
    public static class AdminAttendanceData {
        @SerializedName(value = "teacher_count")
        private String teacherCount;

        @SerializedName(value = "present")
        private String present;

        @SerializedName(value = "absent")
        private String absent;

        @SerializedName(value = "department_name")
        private String departmentName;

        @SerializedName(value = "halfday")
        private String halfDay;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "remarks")
        private String remarks;

        /**
         * Bound to "departmentname", which is a separate key from "department_name" above; the two
         * are filled independently and either may be null.
         */
        @SerializedName(value = "departmentname")
        private String departmentDisplayName;

        @SerializedName(value = "status_color")
        private String statusColor;

        @SerializedName(value = "leave_type")
        private String leaveType;

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "employee_code")
        private String employeeCode;

        @SerializedName(value = "intime")
        private String inTime;

        @SerializedName(value = "outtime")
        private String outTime;

        @SerializedName(value = "employee_name")
        private String employeeName;

        public String getStatusColor() {
            return statusColor;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getStatus() {
            return status;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getPresent() {
            return present;
        }

        public String getTeacherCount() {
            return teacherCount;
        }

        public String getAbsent() {
            return absent;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getHalfDay() {
            return halfDay;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDepartmentDisplayName() {
            return departmentDisplayName;
        }

        /**
         * Declared after the getters but mapped the same way; "empname" is distinct from "name"
         * and "employee_name", so each getter returns only its own key's value.
         */
        @SerializedName(value = "empname")
        private String empName;

        @SerializedName(value = "hexcolor")
        private String hexColor;

        public String getEmpName() {
            return empName;
        }

        public String getHexColor() {
            return hexColor;
        }
    }
}
