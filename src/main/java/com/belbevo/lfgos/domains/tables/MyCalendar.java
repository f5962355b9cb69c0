/*
 * Maps calendar events from JSON into CalendarData rows for Room. Gson fills up to five lists of
 * CalendarData from different response keys, one of them declared after the nested class. Each
 * entry has both event-date fields and start, end and title fields, and those whose keys a
 * response does not send stay null. Fields marked @Ignore hold grouping details for events that
 * share a day; calling code sets them, Room never stores them, and they are empty on rows read
 * back from the database.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.lfgos.domains.SameDayEventsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCalendar {

    @SerializedName(value = "studenteventcalender")
    private List<CalendarData> studentEventCalender;

    @SerializedName(value = "eventcalender")
    private List<CalendarData> eventCalender;

    /**
     * The key "teacherEvent" is camel case, unlike its neighbours, and Gson matches key strings
     * exactly, including case.
     */
    @SerializedName(value = "teacherEvent")
    private List<CalendarData> teacherEvent;

    @SerializedName(value = "event_array")
    private List<CalendarData> eventArray;

    public List<CalendarData> getStudentEventCalendar() {
        return studentEventCalender;
    }

    public List<CalendarData> getEventCalendar() {
        return eventCalender;
    }

    public List<CalendarData> getTeacherEvent() {
        return teacherEvent;
    }

    public List<CalendarData> getEventArray() {
        return eventArray;
    }

    /**
     * Room row keyed by localId; the four same-day fields are the only ones left out of the table.
     */
    @Entity
    public static class CalendarData {

        @PrimaryKey
        private int localId;

        @SerializedName(value = "eventdate")
        private String eventDate;

        /**
         * isHoliday reads "isholiday" while isHolidayZ below reads "isHoliday"; because Gson
         * matches keys case-sensitively these are two separate values, and a response fills only
         * the one whose key it sends.
         */
        @SerializedName(value = "isholiday")
        private String isHoliday;

        @SerializedName(value = "eventname")
        private String eventName;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "color")
        private String color;

        @SerializedName(value = "end")
        private String end;

        @SerializedName(value = "isHoliday")
        private String isHolidayZ;

        @SerializedName(value = "start")
        private String start;

        @SerializedName(value = "title")
        private String title;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setSameDayEvents(List<SameDayEventsModel> sameDayEvents) {
            this.sameDayEvents = sameDayEvents;
        }

        public void setServingUrl(String servingUrl) {
            this.servingUrl = servingUrl;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public int getLocalId() {
            return localId;
        }

        public void setIsHoliday(String isHoliday) {
            this.isHoliday = isHoliday;
        }

        public String getEventDate() {
            return eventDate;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getIsHoliday() {
            return isHoliday;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEventName() {
            return eventName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getType() {
            return type;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getColor() {
            return color;
        }

        public void setIsHolidayZ(String isHolidayZ) {
            this.isHolidayZ = isHolidayZ;
        }

        public String getEnd() {
            return end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getIsHolidayZ() {
            return isHolidayZ;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart() {
            return start;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName(value = "color_code")
        private String colorCode;

        /**
         * sameDayCount, sameDayIndex, sameDayLabel and sameDayEvents carry no JSON key annotation
         * and are skipped by Room, so they hold only what callers set on this object and are 0 or
         * null after loading from the database.
         */
        @Ignore
        private int sameDayCount;

        @Ignore
        private int sameDayIndex;

        @Ignore
        private String sameDayLabel;

        @Ignore
        private List<SameDayEventsModel> sameDayEvents;

        /**
         * fileName and filePath use camel-case keys while most other keys here are lower case;
         * each key string must match the response exactly.
         */
        @SerializedName(value = "fileName")
        private String fileName;

        /**
         * The key string "srevingUrl" is matched exactly as written; changing its spelling changes
         * which response key fills servingUrl.
         */
        @SerializedName(value = "srevingUrl")
        private String servingUrl;

        @SerializedName(value = "eventtype")
        private String eventType;

        @SerializedName(value = "filePath")
        private String filePath;

        public int getSameDayCount() {
            return sameDayCount;
        }

        public String getFileName() {
            return fileName;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setSameDayCount(int sameDayCount) {
            this.sameDayCount = sameDayCount;
        }

        public void setSameDayIndex(int sameDayIndex) {
            this.sameDayIndex = sameDayIndex;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getServingUrl() {
            return servingUrl;
        }

        public void setSameDayLabel(String sameDayLabel) {
            this.sameDayLabel = sameDayLabel;
        }

        public String getSameDayLabel() {
            return sameDayLabel;
        }

        public String getEventType() {
            return eventType;
        }

        public int getSameDayIndex() {
            return sameDayIndex;
        }

        public List<SameDayEventsModel> getSameDayEvents() {
            return sameDayEvents;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }
    }

    /**
     * Part of the outer wrapper like the four lists above, though declared after the nested class;
     * it is null when "calendarData" is absent.
     */
    @SerializedName(value = "calendarData")
    private List<MyCalendar.CalendarData> calendarData;

    public List<MyCalendar.CalendarData> getCalendarData() {
        return calendarData;
    }
}
