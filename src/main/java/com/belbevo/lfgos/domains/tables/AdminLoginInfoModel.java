/*
 * Receives series data from a JSON response: two lists of series entries and a list of category
 * labels. An entry can carry a name with data values, a date with values, or both. Gson fills
 * whichever keys are present and leaves the rest null.
 */
package com.belbevo.lfgos.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminLoginInfoModel {

    @SerializedName("seriesArray")
    private ArrayList<AdminLoginInfoData> seriesArray;

    @SerializedName("studentseriesArray")
    private ArrayList<AdminLoginInfoData> studentSeriesArray;

    @SerializedName("categoryArray")
    private ArrayList<String> categoryArray;

    public ArrayList<String> getCategoryArray() {
        return categoryArray;
    }

    public ArrayList<AdminLoginInfoData> getSeriesArray() {
        return seriesArray;
    }

    public ArrayList<AdminLoginInfoData> getStudentSeriesArray() {
        return studentSeriesArray;
    }

    /**
     * Both key pairs live in one class so a single type can parse entries of either shape. Check
     * for null before reading a pair, since a response may supply only one.
     */
    public static class AdminLoginInfoData {

        @SerializedName("data")
        private String[] data;

        @SerializedName("name")
        private String name;

        public String[] getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        @SerializedName(value = "date")
        private String date;

        @SerializedName(value = "values")
        private String[] values;

        public String getDate() {
            return date;
        }

        public String[] getValues() {
            return values;
        }
    }
}
