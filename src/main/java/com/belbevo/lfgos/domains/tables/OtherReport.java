/*
 * Describes the grouped report list that Gson reads from resultGroupArray. Each group has a name
 * and its own array of reports, and each report has a name, a report string and a file path. The
 * fields are private with no setters or constructors that take them, so only reflection such as
 * Gson's fills them, and nothing here is a Room entity.
 */
package com.belbevo.lfgos.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherReport {

    @SerializedName("resultGroupArray")
    private List<OtherReportData> resultGroups;

    public List<OtherReportData> getResultGroups() {
        return resultGroups;
    }

    public static class OtherReportData {

        @SerializedName("report_group_name")
        private String reportGroupName;

        /**
         * Either list level is null when its key is missing, so walking groups and then reports
         * needs a null check at each level.
         */
        @SerializedName("report_array")
        private List<OtherReportArray> reportArray;

        public String getReportGroupName() {
            return reportGroupName;
        }

        public List<OtherReportArray> getReportArray() {
            return reportArray;
        }

        public static class OtherReportArray {

            @SerializedName("reportname")
            private String reportName;

            @SerializedName("report")
            private String report;

            @SerializedName("filepath")
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public String getReport() {
                return report;
            }

            public String getReportName() {
                return reportName;
            }
        }
    }
}
