/*
 * Wraps the observation_data list of inspection records parsed by Gson. Each InspectionData is a
 * Room entity with date, name, teacher, type, remarks and teacher code. The two flags last for
 * different times: selected is stored with the row, while click is ignored by Room and is false
 * whenever a row is loaded.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Inspection {
    @SerializedName("observation_data")
    private List<InspectionData> observationData;

    public List<InspectionData> getObservationData() {
        return observationData;
    }

    @Entity
    public static class InspectionData {

        /**
         * Local key set through setRowId; it is not read from JSON and not generated.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("inspection_date")
        private String inspectionDate;

        @SerializedName("inspection_name")
        private String inspectionName;

        @SerializedName("teacher_name")
        private String teacherName;

        @SerializedName("inspection_type")
        private String inspectionType;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("teacher_code")
        private String teacherCode;

        /**
         * Mapped from isSelected and persisted, so a value set here survives a save and reload,
         * unlike click.
         */
        @SerializedName("isSelected")
        private boolean selected;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getInspectionDate() {
            return inspectionDate;
        }

        public void setInspectionName(String inspectionName) {
            this.inspectionName = inspectionName;
        }

        public String getInspectionName() {
            return inspectionName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setInspectionType(String inspectionType) {
            this.inspectionType = inspectionType;
        }

        public String getInspectionType() {
            return inspectionType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setTeacherCode(String teacherCode) {
            this.teacherCode = teacherCode;
        }

        public String getTeacherCode() {
            return teacherCode;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Declared after the getters but still an instance field; Room skips it, so only Gson and
         * in-memory code see its value.
         */
        @Ignore
        @SerializedName(value = "click")
        private boolean click;

        /**
         * Returns inspectionName, the same value that getInspectionName returns.
         */
        public String getInspectionBy() {
            return inspectionName;
        }

        /**
         * Returns remarks, the same value that getRemarks returns.
         */
        public String getInspectionRemark() {
            return remarks;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

}
