/*
 * Defines a Room row type, OtherInfoData, holding a type, a numeric name and a timeTable string,
 * which Gson fills by the listed keys. The outer class carries no data of its own.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

public class OtherInfoResponse {

    @Entity
    public static class OtherInfoData {

        /**
         * Local key with no autoGenerate, so callers set a distinct value before insert.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("type")
        private String type;

        /**
         * Read as an int, so the name key must hold a number. Text that is not numeric makes Gson
         * fail the parse.
         */
        @SerializedName("name")
        private int name;

        @SerializedName("timeTable")
        private String timeTable;

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public void setTimeTable(String timeTable) {
            this.timeTable = timeTable;
        }

        public String getTimeTable() {
            return timeTable;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public int getRowId() {
            return rowId;
        }

    }
}
