/*
 * Maps a job listing response whose "job_array" key holds a list of jobs, each with date, company
 * name, description and title strings read by Gson; a missing key leaves the list null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlumniJobModel {

    @SerializedName(value = "job_array")
    private List<AlumniJobData> jobArray;

    public List<AlumniJobData> getJobArray() {
        return jobArray;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AlumniJobModel.
     */
    public class AlumniJobData {
        @SerializedName(value = "job_date")
        private String jobDate;

        @SerializedName(value = "company_name")
        private String companyName;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "title")
        private String title;

        public String getJobDate() {
            return jobDate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }
}
