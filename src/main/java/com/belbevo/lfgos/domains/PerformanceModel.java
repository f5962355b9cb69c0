/*
 * Maps a performance reply parsed by Gson into a header block and a list of per-activity marks.
 * The header block nests further blocks of its own type under headers, so the headers form a tree
 * of one shape to whatever depth the JSON gives. Subject rows use a separate detail model. Only
 * the marks record is Parcelable; the outer model and the header block cannot be put in a Parcel.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PerformanceModel {

    @SerializedName(value = "data")
    private PerformanceData data;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here and callers can
     * pass it straight to APIs that need ArrayList, such as Bundle.putParcelableArrayList.
     */
    @SerializedName(value = "analysis_data")
    private ArrayList<PerformanceAanalysisData> analysisData;

    public PerformanceData getData() {
        return data;
    }

    public ArrayList<PerformanceAanalysisData> getAnalysisData() {
        return analysisData;
    }

    public static class PerformanceData {

        @SerializedName(value = "title")
        private String title;
        /**
         * Each header is another PerformanceData with its own title, headers and flag; the
         * recursion ends where the JSON omits headers, leaving that list null.
         */
        @SerializedName(value = "headers")
        private List<PerformanceData> headers;
        @SerializedName(value = "subject_details")
        private List<PerformanceDetailDataModel> subjectDetails;
        /**
         * A primitive boolean, so a reply without show_sub_activity reads as false rather than
         * null.
         */
        @SerializedName(value = "show_sub_activity")
        private boolean showSubActivity;

        public String getTitle() {
            return title;
        }

        public List<PerformanceData> getHeaders() {
            return headers;
        }

        public List<PerformanceDetailDataModel> getSubjectDetails() {
            return subjectDetails;
        }

        public boolean isShowSubActivity() {
            return showSubActivity;
        }
    }

    public static class PerformanceAanalysisData implements Parcelable {

        @SerializedName(value = "subjectname")
        private String subjectName;
        @SerializedName(value = "termname")
        private String termName;
        @SerializedName(value = "activityname")
        private String activityName;
        @SerializedName(value = "max_marks")
        private String maxMarks;
        /**
         * The JSON key is marks_obtain while the field and getter say marksObtained; changing the
         * annotation value would leave this null for replies that still send marks_obtain.
         */
        @SerializedName(value = "marks_obtain")
        private String marksObtained;
        @SerializedName(value = "grade")
        private String grade;

        /**
         * Reads the six strings in writeToParcel's order; both methods must change together.
         */
        protected PerformanceAanalysisData(Parcel in) {
            subjectName = in.readString();
            termName = in.readString();
            activityName = in.readString();
            maxMarks = in.readString();
            marksObtained = in.readString();
            grade = in.readString();
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTermName() {
            return termName;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public String getMarksObtained() {
            return marksObtained;
        }

        public String getGrade() {
            return grade;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subjectName);
            dest.writeString(termName);
            dest.writeString(activityName);
            dest.writeString(maxMarks);
            dest.writeString(marksObtained);
            dest.writeString(grade);
        }

        public static final Creator<PerformanceAanalysisData> CREATOR = new Creator<PerformanceAanalysisData>() {
            @Override
            public PerformanceAanalysisData createFromParcel(Parcel in) {
                return new PerformanceAanalysisData(in);
            }

            @Override
            public PerformanceAanalysisData[] newArray(int size) {
                return new PerformanceAanalysisData[size];
            }
        };
    }
}
