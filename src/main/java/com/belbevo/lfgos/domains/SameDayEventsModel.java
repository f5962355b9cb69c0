/*
 * Holds one calendar event as parsed by Gson, under two groups of keys: eventName, isHoliday,
 * start and end in one, and title, holidayFlag, startDate and endDate in the other. Every value,
 * including dates and holiday markers, is kept as an unparsed string. The setters let callers fill
 * or adjust an instance after parsing.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class SameDayEventsModel {

    @SerializedName(value = "eventName")
    private String eventName;
    /**
     * Typed as a string rather than a boolean, so callers compare its text. A JSON true or false
     * still deserializes here as the string "true" or "false".
     */
    @SerializedName(value = "isHoliday")
    private String holiday;
    @SerializedName(value = "start")
    private String start;
    @SerializedName(value = "end")
    private String end;
    @SerializedName(value = "fileName")
    private String fileName;
    @SerializedName(value = "filePath")
    private String filePath;
    /**
     * The JSON key is matched exactly as written in the annotation. Apart from deserialization,
     * this field is written only through setServingUrl.
     */
    @SerializedName(value = "srevingUrl")
    private String servingUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getEventName() {
        return eventName;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getStart() {
        return start;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEnd() {
        return end;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * A second group of date and flag keys, also kept as strings. Gson fills whichever keys the
     * payload carries and leaves the rest null.
     */
    @SerializedName(value = "endDate")
    private String endDate;

    @SerializedName(value = "holidayFlag")
    private String holidayFlag;

    @SerializedName(value = "startDate")
    private String startDate;

    @SerializedName(value = "title")
    private String title;

    public String getEndDate() {
        return endDate;
    }

    public String getHolidayFlag() {
        return holidayFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHolidayFlag(String holidayFlag) {
        this.holidayFlag = holidayFlag;
    }
}
