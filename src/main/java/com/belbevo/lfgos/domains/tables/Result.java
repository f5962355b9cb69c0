/*
 * Wraps the list of report entries that Gson reads from resultdata, each with a report name and a
 * report string. ResultData can be written to and rebuilt from an Android Parcel, so entries can
 * be passed between components. The parcel constructor reads fields back in exactly the order
 * writeToParcel writes them.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Result {

    @SerializedName("resultdata")
    private List<ResultData> resultData;

    public List<ResultData> getResultData() {
        return resultData;
    }

    @Entity
    public static class ResultData implements Parcelable {

        @PrimaryKey
        private int rowId;

        @SerializedName("reportname")
        private String reportName;

        @SerializedName("report")
        private String report;

        /**
         * No-argument constructor used when an instance is built without a Parcel, as Gson does.
         */
        public ResultData() {
        }

        protected ResultData(Parcel in) {
            rowId = in.readInt();
            report = in.readString();
            reportName = in.readString();
        }

        /**
         * Lets the platform rebuild entries and arrays of entries from a Parcel. newArray only
         * allocates, so every slot starts null.
         */
        public static final Creator<ResultData> CREATOR = new Creator<ResultData>() {
            @Override
            public ResultData createFromParcel(Parcel in) {
                return new ResultData(in);
            }

            @Override
            public ResultData[] newArray(int size) {
                return new ResultData[size];
            }
        };

        public String getReport() {
            return report;
        }

        public String getReportName() {
            return reportName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes rowId, then report, then reportName. For example, rowId 3 with report "a" and
         * name "b" is written as 3, "a", "b" and read back by the constructor into the same
         * fields. Changing the order on only one side swaps or shifts the values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rowId);
            dest.writeString(report);
            dest.writeString(reportName);
        }
    }
}
