/*
 * Maps a homework-detail response holding one item with a description, checked and submitted
 * flags, an answer and a list of attachments.
 */
package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentHomeworkDetailModel {

    @SerializedName(value = "student_homework_details")
    private StudentHomeworkDetailData homeworkDetails;

    public StudentHomeworkDetailData getHomeworkDetails() {
        return homeworkDetails;
    }

    public static class StudentHomeworkDetailData {

        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "ischecked")
        private boolean checked;
        @SerializedName(value = "attachment_array")
        private List<AttachmentData> attachments;

        /**
         * Each call walks the list and sets the cached flag on every attachment, then returns the
         * same list instance. A null or empty list is returned unchanged. Repeated calls repeat
         * the writes, so code that resets the flag sees it set again on the next call.
         */
        public List<AttachmentData> getAttachments() {
            if (attachments != null && attachments.size() > 0) {
                for (AttachmentData data : attachments) {
                    data.setCached(true);
                }
            }
            return attachments;
        }

        public String getDescription() {
            return description;
        }

        public boolean isChecked() {
            return checked;
        }

        @SerializedName(value = "answer")
        private String answer;

        @SerializedName(value = "submitted")
        private boolean submitted;

        public String getAnswer() {
            return answer;
        }

        public boolean isSubmitted() {
            return submitted;
        }
    }
}
