/*
 * Maps task lists from JSON. Gson fills up to four lists of MyAssignTaskData, from
 * "assign_task_array", "task_array", "assigntasklist" and "mytasklist", and each entry can also be
 * stored as a Room row. Two of those lists are declared after the nested class but belong to the
 * outer object in the same way. A key absent from the response leaves its list null.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAssignTask {

    @SerializedName(value = "assign_task_array")
    private List<MyAssignTaskData> assignTaskArray;

    @SerializedName(value = "task_array")
    private List<MyAssignTaskData> taskArray;

    public List<MyAssignTaskData> getAssignTaskArray() {
        return assignTaskArray;
    }

    public List<MyAssignTaskData> getTaskArray() {
        return taskArray;
    }

    /**
     * Every task field is a string, including the task number and id, so sorting by them is
     * textual, e.g. "10" sorts before "9".
     */
    @Entity


    public static class MyAssignTaskData {

        @PrimaryKey
        private int localId;

        @SerializedName(value = "taskno")
        private String taskno;

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "taskid")
        private String taskid;

        @SerializedName(value = "taskname")
        private String taskname;

        @SerializedName(value = "type")
        private String type;

        public int getLocalId() {
            return localId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setTaskNo(String taskno) {
            this.taskno = taskno;
        }

        public String getTaskNo() {
            return taskno;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTaskId(String taskid) {
            this.taskid = taskid;
        }

        public String getTaskId() {
            return taskid;
        }

        public void setTaskName(String taskname) {
            this.taskname = taskname;
        }

        public String getTaskName() {
            return taskname;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Part of the outer wrapper like the two lists above, even though it is declared after the
     * nested class; it is null when "assigntasklist" is absent.
     */
    @SerializedName(value = "assigntasklist")
    private List<MyAssignTask.MyAssignTaskData> assignTaskList;

    @SerializedName(value = "mytasklist")
    private List<MyAssignTask.MyAssignTaskData> myTaskList;

    public List<MyAssignTask.MyAssignTaskData> getAssignTaskList() {
        return assignTaskList;
    }

    public List<MyAssignTask.MyAssignTaskData> getMyTaskList() {
        return myTaskList;
    }
}
