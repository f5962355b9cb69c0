/*
 * Gson-bound model of a quiz response: timing, marks, title, message and flags, plus lists of
 * question types, questions, teacher-side quiz summaries, student results and a student's graded
 * answers, each held by a nested type. OptionData, QuizQuestionData and StudentQuestionAnswerData
 * are Parcelable so they can be passed through Android Parcels. Each writeToParcel and its Parcel
 * constructor must handle the same fields in the same order, since a Parcel carries values without
 * names. ImageArrayData is not Parcelable, so StudentQuestionAnswerData writes its fields inline.
 */
package com.belbevo.lfgos.elearning_module.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuizDetailsModel {

    /**
     * totaltime is parsed as an int, so a missing key gives 0, while totalmarks and most other
     * values stay strings exactly as sent.
     */
    @SerializedName(value = "totaltime")
    private int totalTime;

    @SerializedName(value = "totalmarks")
    private String totalMarks;

    @SerializedName(value = "msg")
    private String message;

    @SerializedName(value = "quiz_id")
    private String quizId;

    /**
     * Declared as List while the other lists are ArrayList; Gson builds an ArrayList for either,
     * and each stays null when its key is absent.
     */
    @SerializedName(value = "question_type_array")
    private List<QuestionTypeData> questionTypeArray;

    @SerializedName(value = "question_array")
    private ArrayList<QuizQuestionData> questionArray;

    @SerializedName(value = "quiz_array")
    private ArrayList<QuizDataForTeacher> quizArray;

    @SerializedName(value = "student_array")
    private ArrayList<StudentQuizData> studentArray;

    @SerializedName(value = "quiztitle")
    private String quizTitle;

    /**
     * Kept as the raw string under its exact JSON key; it is not converted to a boolean here, so
     * callers compare the string themselves.
     */
    @SerializedName(value = "is_attachment_reqired")
    private String attachmentRequired;

    /**
     * Shares QuestionTypeData with questionTypeArray but comes from a separate key, so the two
     * lists are filled independently.
     */
    @SerializedName(value = "correcttypearray")
    private ArrayList<QuestionTypeData> correctTypeArray;

    @SerializedName(value = "student_question_answer_array")
    private ArrayList<StudentQuestionAnswerData> studentQuestionAnswerArray;

    public String getAttachmentRequired() {
        return attachmentRequired;
    }

    public ArrayList<QuestionTypeData> getCorrectTypeArray() {
        return correctTypeArray;
    }

    public ArrayList<StudentQuestionAnswerData> getStudentQuestionAnswerArray() {
        return studentQuestionAnswerArray;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public ArrayList<StudentQuizData> getStudentArray() {
        return studentArray;
    }

    public ArrayList<QuizDataForTeacher> getQuizArray() {
        return quizArray;
    }

    public String getQuizId() {
        return quizId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionTypeData> getQuestionTypeArray() {
        return questionTypeArray;
    }

    public ArrayList<QuizQuestionData> getQuestionArray() {
        return questionArray;
    }

    /**
     * A name and id pair from JSON; the same type lists question types and, in correctTypeArray,
     * correct types.
     */
    public static class QuestionTypeData {
        @SerializedName(value = "name")
        private String typeName;

        @SerializedName(value = "id")
        private String typeId;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * One answer option: option, iscorrect and option_id come from JSON, while selected and marked
     * record the app's state for this option. correct has no setter, so after parsing it is set
     * only through the Parcel constructor.
     */
    public static class OptionData implements Parcelable {
        @SerializedName(value = "option")
        private String option;

        @SerializedName(value = "iscorrect")
        private boolean correct;

        @SerializedName(value = "option_id")
        private String optionId;

        private boolean selected;
        private boolean marked;

        /**
         * Reads in the exact order writeToParcel writes: correct, optionId, option, selected,
         * marked. Each boolean is one byte, where any non-zero value means true.
         */
        protected OptionData(Parcel in) {
            correct = (in.readByte() != 0);
            optionId = in.readString();
            option = in.readString();
            selected = (in.readByte() != 0);
            marked = (in.readByte() != 0);
        }

        /**
         * Used by createTypedArrayList in QuizQuestionData and StudentQuestionAnswerData to
         * rebuild option lists.
         */
        public static final Creator<OptionData> CREATOR = new Creator<OptionData>() {
            @Override
            public OptionData createFromParcel(Parcel in) {
                return new OptionData(in);
            }

            @Override
            public OptionData[] newArray(int size) {
                return new OptionData[size];
            }
        };

        public void setMarked(boolean marked) {
            this.marked = marked;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getOptionId() {
            return optionId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getOption() {
            return option;
        }

        /**
         * 0 declares that the parcelled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format. Adding a field means writing it at the same
            // position in this method and in the constructor, or every later value is read from
            // the wrong place.
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeString(optionId);
            dest.writeString(option);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (marked ? 1 : 0));
        }

        /**
         * isChecked and isSelected both read selected, so setSelected drives both.
         */
        public boolean isChecked() {
            return selected;
        }
    }

    /**
     * One question as shown to a student: content, marks, timing and type from JSON, its options,
     * and app-side answer state (remark, attachments, required, reviewed, flagged, displayOrder)
     * that travels with it through parcels.
     */
    public static class QuizQuestionData implements Parcelable {
        @SerializedName(value = "question_content")
        private String questionContent;

        @SerializedName(value = "marks")
        private String marks;

        @SerializedName(value = "time")
        private String time;

        @SerializedName(value = "question_id")
        private String questionId;

        @SerializedName(value = "question_type_id")
        private String questionTypeId;

        @SerializedName(value = "to_time")
        private String toTime;

        @SerializedName(value = "exam_date")
        private String examDate;

        @SerializedName(value = "option_array")
        private ArrayList<OptionData> optionArray;

        @SerializedName(value = "student_attachment")
        private String studentAttachment;

        @SerializedName(value = "option_content")
        private String optionContent;

        @SerializedName(value = "optionid")
        private String optionId;

        /**
         * Initialised to an empty list, but the Parcel constructor and setAttachments can replace
         * it with any list, including null when null was parcelled.
         */
        private ArrayList<AttachmentData> attachments = new ArrayList<>();
        private String remark;
        private boolean required;
        private boolean reviewed;
        private boolean flagged;
        private int displayOrder;

        /**
         * Reads the strings, then displayOrder, required, remark, flagged and reviewed, then the
         * option list and the attachments, in the same order writeToParcel writes them; a mismatch
         * shifts every later read.
         */
        protected QuizQuestionData(Parcel in) {
            questionContent = in.readString();
            marks = in.readString();
            time = in.readString();
            questionId = in.readString();
            questionTypeId = in.readString();
            toTime = in.readString();
            examDate = in.readString();
            optionContent = in.readString();
            optionId = in.readString();
            studentAttachment = in.readString();
            displayOrder = in.readInt();
            required = in.readByte() != 0;
            remark = in.readString();
            flagged = (in.readByte() != 0);
            reviewed = (in.readByte() != 0);
            // createTypedArrayList returns null when writeTypedList was given a null list, so
            // optionArray stays null across a round trip rather than becoming empty.
            optionArray = in.createTypedArrayList(OptionData.CREATOR);
            // readSerializable restores the list that writeSerializable stored through Java
            // serialization. The unchecked cast assumes the parcel holds an ArrayList of
            // AttachmentData; any other object type fails here with ClassCastException.
            attachments = (ArrayList<AttachmentData>) in.readSerializable();
        }

        public static final Creator<QuizQuestionData> CREATOR = new Creator<QuizQuestionData>() {
            @Override
            public QuizQuestionData createFromParcel(Parcel in) {
                return new QuizQuestionData(in);
            }

            @Override
            public QuizQuestionData[] newArray(int size) {
                return new QuizQuestionData[size];
            }
        };

        public String getOptionContent() {
            return optionContent;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAttachments(ArrayList<AttachmentData> attachments) {
            this.attachments = attachments;
        }

        public void setReviewed(boolean reviewed) {
            this.reviewed = reviewed;
        }

        public String getOptionId() {
            return optionId;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getStudentAttachment() {
            return studentAttachment;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isReviewed() {
            return reviewed;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionContent);
            dest.writeString(marks);
            dest.writeString(time);
            dest.writeString(questionId);
            dest.writeString(questionTypeId);
            dest.writeString(toTime);
            dest.writeString(examDate);
            dest.writeString(optionContent);
            dest.writeString(optionId);
            dest.writeString(studentAttachment);
            dest.writeInt(displayOrder);
            dest.writeByte((byte) (required ? 1 : 0));
            dest.writeString(remark);
            dest.writeByte((byte) (flagged ? 1 : 0));
            dest.writeByte((byte) (reviewed ? 1 : 0));
            // Options go through OptionData.writeToParcel as a typed list, while attachments are
            // written as one Serializable object, so every attachment must itself be Serializable
            // for this call to succeed.
            dest.writeTypedList(optionArray);
            dest.writeSerializable(attachments);
        }

        public String getMarks() {
            return marks;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public ArrayList<OptionData> getOptionArray() {
            return optionArray;
        }

        public ArrayList<AttachmentData> getAttachments() {
            return attachments;
        }

        public boolean isRequired() {
            return required;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isFlagged() {
            return flagged;
        }


        /**
         * The methods from here on are second names for existing fields. getContent reads
         * optionContent, getDescriptiveAnswer and getOtherResponse both read remark, getOptions
         * reads optionArray, getSelectedOptionId reads optionId and isReviewable reads reviewed.
         * Setting remark therefore changes both answer getters at once.
         */
        public String getContent() {
            return optionContent;
        }

        public String getDescriptiveAnswer() {
            return remark;
        }

        public ArrayList<QuizDetailsModel.OptionData> getOptions() {
            return optionArray;
        }

        public String getOtherResponse() {
            return remark;
        }

        public String getSelectedOptionId() {
            return optionId;
        }

        public boolean isReviewable() {
            return reviewed;
        }
    }

    /**
     * One student's row in a quiz result list. Every field, marks included, is the string the
     * server sent, so callers parse obtainmarks themselves.
     */
    public static class StudentQuizData {

        @SerializedName(value = "studentname")
        private String studentName;

        @SerializedName(value = "studentid")
        private String studentId;

        @SerializedName(value = "obtainmarks")
        private String obtainMarks;

        @SerializedName(value = "imagepath")
        private String imagePath;

        @SerializedName(value = "status")
        private String status;

        public String getStudentId() {
            return studentId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getObtainMarks() {
            return obtainMarks;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * A quiz summary for the teacher view; the student totals (appeared, held, checked) arrive as
     * strings and are not parsed here.
     */
    public static class QuizDataForTeacher {
        @SerializedName(value = "quiztitle")
        private String quizTitle;

        @SerializedName(value = "appearedstudent")
        private String appearedStudent;

        @SerializedName(value = "quizid")
        private String quizId;

        @SerializedName(value = "subjectname")
        private String subjectName;

        @SerializedName(value = "examdate")
        private String examDate;

        @SerializedName(value = "holdstudent")
        private String holdStudent;

        @SerializedName(value = "classsection")
        private String classSection;

        @SerializedName(value = "academicyear")
        private String academicYear;

        @SerializedName(value = "chekedstudent")
        private String checkedStudent;

        public String getQuizId() {
            return quizId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getAcademicYear() {
            return academicYear;
        }

        public String getAppearedStudent() {
            return appearedStudent;
        }

        public String getCheckedStudent() {
            return checkedStudent;
        }

        public String getHoldStudent() {
            return holdStudent;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getClassSection() {
            return classSection;
        }
    }

    /**
     * An image attached to an answer: filename, saved name, creation time, content type, download
     * path and servingUrl may come from JSON, while title, visible, uploaded and downloaded are
     * app-side state. The class has no Parcelable support of its own. StudentQuestionAnswerData
     * reads and writes its private fields directly, which Java permits between nested classes of
     * one outer class.
     */
    public static class ImageArrayData {
        @SerializedName(value = "filename")
        private String filename;

        @SerializedName(value = "savefilename")
        private String saveFileName;

        @SerializedName(value = "created_on")
        private String createdOn;

        @SerializedName(value = "content_type")
        private String contentType;

        @SerializedName(value = "download_file_path")
        private String downloadFilePath;

        @SerializedName(value = "servingUrl")
        private String servingUrl;

        /**
         * Unannotated, so Gson maps these by field name if such keys appear; a new instance starts
         * with title null and all three flags false.
         */
        private String title;
        private boolean visible;
        private boolean uploaded;
        private boolean downloaded;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }

        public boolean isUploaded() {
            return uploaded;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setUploaded(boolean uploaded) {
            this.uploaded = uploaded;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public String getFilename() {
            return filename;
        }

        public void setServingUrl(String servingUrl) {
            this.servingUrl = servingUrl;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public String getTitle() {
            return title;
        }

        public String getSaveFileName() {
            return saveFileName;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDownloadFilePath() {
            return downloadFilePath;
        }

        public String getServingUrl() {
            return servingUrl;
        }

        // The teacher's images keep their state in the fields above: an edited image holds its local file
        // in servingUrl and is not visible until it is sent; a deleted one is marked downloaded.
        public String getFilePath() {
            return servingUrl;
        }

        public String getImageUrl() {
            return servingUrl;
        }

        public String getName() {
            return title;
        }

        /**
         * isChanged is the negation of visible, so a new instance reports changed and not saved.
         * setVisible(true) then makes isChanged false and isSaved true.
         */
        public boolean isChanged() {
            return !visible;
        }

        /**
         * isHidden and isRemoved both return downloaded, so setDownloaded(true) makes both report
         * true.
         */
        public boolean isHidden() {
            return downloaded;
        }

        public boolean isRemoved() {
            return downloaded;
        }

        public boolean isSaved() {
            return visible;
        }
    }

    /**
     * One graded answer: the question, the student's choice and attachment, marks and correct type
     * from JSON, plus remarks, images, order and review flags. Remarks, marks obtained and correct
     * type also have setters, so the app can overwrite the parsed values before the data is passed
     * on.
     */
    public static class StudentQuestionAnswerData implements Parcelable {
        @SerializedName(value = "question_marks")
        private String questionMarks;

        @SerializedName(value = "correct_type")
        private String correctType;

        @SerializedName(value = "marks_obtain")
        private String marksObtain;

        @SerializedName(value = "question_content")
        private String questionContent;

        @SerializedName(value = "optionid")
        private String optionId;

        @SerializedName(value = "time")
        private String time;

        @SerializedName(value = "question_id")
        private String questionId;

        @SerializedName(value = "question_type_id")
        private String questionTypeId;

        @SerializedName(value = "option_array")
        private ArrayList<OptionData> optionArray;

        @SerializedName(value = "remarks")
        private String remarks;

        @SerializedName(value = "option_content")
        private String optionContent;

        @SerializedName(value = "student_attachment")
        private String studentAttachment;

        @SerializedName(value = "staff_attachment")
        private String staffAttachment;

        /**
         * Starts as an empty list. Parcelling keeps null and empty apart, so a null list written
         * out comes back null and an empty one comes back empty.
         */
        private ArrayList<ImageArrayData> imageArray = new ArrayList<>();
        /**
         * orderIndex, flagged and reviewed have no annotation, so Gson maps them by field name if
         * such keys appear; otherwise they hold 0 and false until set.
         */
        private int orderIndex;
        private boolean flagged;
        private boolean reviewed;

        public ArrayList<ImageArrayData> getImageArray() {
            return imageArray;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public void setCorrectType(String correctType) {
            this.correctType = correctType;
        }

        public void setImageArray(ArrayList<ImageArrayData> imageArray) {
            this.imageArray = imageArray;
        }

        public void setReviewed(boolean reviewed) {
            this.reviewed = reviewed;
        }

        public String getStudentAttachment() {
            return studentAttachment;
        }

        public void setMarksObtain(String marksObtain) {
            this.marksObtain = marksObtain;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public String getStaffAttachment() {
            return staffAttachment;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isReviewed() {
            return reviewed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public ArrayList<OptionData> getOptionArray() {
            return optionArray;
        }

        public String getQuestionMarks() {
            return questionMarks;
        }

        public String getCorrectType() {
            return correctType;
        }

        public String getMarksObtain() {
            return marksObtain;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getOptionContent() {
            return optionContent;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionMarks);
            dest.writeString(correctType);
            dest.writeString(marksObtain);
            dest.writeString(questionContent);
            dest.writeString(optionId);
            // time has no getter in this class, yet it is parcelled, so its value survives a round
            // trip.
            dest.writeString(time);
            dest.writeString(questionId);
            dest.writeString(questionTypeId);
            dest.writeString(remarks);
            dest.writeString(optionContent);
            dest.writeInt(orderIndex);
            dest.writeByte((byte) (flagged ? 1 : 0));
            dest.writeByte((byte) (reviewed ? 1 : 0));
            dest.writeString(studentAttachment);
            dest.writeString(staffAttachment);
            dest.writeTypedList(optionArray);
            // -1 marks a null list, distinct from 0 for an empty one; the reader uses the sign to
            // choose between null and a new list.
            dest.writeInt(imageArray == null ? -1 : imageArray.size());
            if (imageArray != null) {
                // Each image is written as seven strings and then three flag bytes, in declaration
                // order. For example, two images write the count 2 followed by two such blocks of
                // ten values. Any field added to ImageArrayData must be added here and in the
                // reading loop at the same position.
                for (ImageArrayData image : imageArray) {
                    dest.writeString(image.filename);
                    dest.writeString(image.saveFileName);
                    dest.writeString(image.createdOn);
                    dest.writeString(image.contentType);
                    dest.writeString(image.downloadFilePath);
                    dest.writeString(image.servingUrl);
                    dest.writeString(image.title);
                    dest.writeByte((byte) (image.visible ? 1 : 0));
                    dest.writeByte((byte) (image.uploaded ? 1 : 0));
                    dest.writeByte((byte) (image.downloaded ? 1 : 0));
                }
            }
        }

        protected StudentQuestionAnswerData(Parcel in) {
            // Reads in the same order writeToParcel writes: ten strings, orderIndex, two flag
            // bytes, the two attachment strings, the options, then the image count and images.
            questionMarks = in.readString();
            correctType = in.readString();
            marksObtain = in.readString();
            questionContent = in.readString();
            optionId = in.readString();
            time = in.readString();
            questionId = in.readString();
            questionTypeId = in.readString();
            remarks = in.readString();
            optionContent = in.readString();
            orderIndex = in.readInt();
            flagged = in.readByte() != 0;
            reviewed = in.readByte() != 0;
            studentAttachment = in.readString();
            staffAttachment = in.readString();
            optionArray = in.createTypedArrayList(OptionData.CREATOR);
            int imageCount = in.readInt();
            // A negative count yields null and the loop below does not run, while zero yields an
            // empty list. A count of n reads n images, each built with the no-argument constructor
            // and filled field by field.
            imageArray = imageCount < 0 ? null : new ArrayList<ImageArrayData>();
            for (int i = 0; i < imageCount; i++) {
                ImageArrayData image = new ImageArrayData();
                image.filename = in.readString();
                image.saveFileName = in.readString();
                image.createdOn = in.readString();
                image.contentType = in.readString();
                image.downloadFilePath = in.readString();
                image.servingUrl = in.readString();
                image.title = in.readString();
                image.visible = in.readByte() != 0;
                image.uploaded = in.readByte() != 0;
                image.downloaded = in.readByte() != 0;
                imageArray.add(image);
            }
        }

        /**
         * Android finds this field by name to rebuild instances from a Parcel.
         */
        public static final Creator<StudentQuestionAnswerData> CREATOR = new Creator<StudentQuestionAnswerData>() {
            @Override
            public StudentQuestionAnswerData createFromParcel(Parcel in) {
                return new StudentQuestionAnswerData(in);
            }

            @Override
            public StudentQuestionAnswerData[] newArray(int size) {
                return new StudentQuestionAnswerData[size];
            }
        };
    }

    /**
     * quizKey and showResult are kept as raw strings from the top-level response; neither is
     * parsed into another type here.
     */
    @SerializedName(value = "quizKey")
    private String quizKey;

    @SerializedName(value = "showResult")
    private String showResult;

    public String getQuizKey() {
        return quizKey;
    }

    public String getShowResult() {
        return showResult;
    }
}
