/*
 * Models message and communication responses. Gson fills up to four lists of Message from
 * different JSON keys, and each Message can be stored by Room under its server id and passed
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order
 * and the Parcel constructor reads them back in that same order, with CREATOR connecting the
 * constructor to the platform. Nested earlier messages are parceled through MessageData's own
 * CREATOR, and attachments reuse the AttachmentArray type from the circular model. A key missing
 * from a response leaves its list or field null, and null lists come back null after parceling.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper with getters only; each list holds whatever Gson parsed for its key and is null
 * when the key is absent.
 */
public class MessageResponseModel {

    @SerializedName(value = "comunicationdata")
    private List<Message> communicationData;

    @SerializedName(value = "sms_array")
    private List<Message> smsArray;

    @SerializedName(value = "mymessage_array")
    private List<Message> myMessageArray;

    @SerializedName(value = "alumni_outbox_array")
    private List<Message> alumniOutboxArray;

    public List<Message> getCommunicationData() {
        return communicationData;
    }

    public List<Message> getSmsArray() {
        return smsArray;
    }

    public List<Message> getMyMessageArray() {
        return myMessageArray;
    }

    public List<Message> getAlumniOutboxArray() {
        return alumniOutboxArray;
    }

    /**
     * Any field added here needs a matching write in writeToParcel and a matching read in the
     * Parcel constructor at the same position, or every value after it is read into the wrong
     * field.
     */
    @Entity


    public static class Message implements Parcelable {
        /**
         * The server "id" is the Room primary key, so two messages with the same id map to one
         * row; a response without "id" parses it as 0.
         */
        @SerializedName(value = "id")
        @PrimaryKey
        private int messageId;

        @SerializedName(value = "message")
        private String message;

        @SerializedName(value = "filepath")
        private String filePath;

        @SerializedName(value = "subject")
        private String subject;

        @SerializedName(value = "filename")
        private String fileName;

        /**
         * statusId and communicationId are ints, so a missing key gives 0 and a non-numeric value
         * makes Gson fail the whole parse.
         */
        @SerializedName(value = "statusid")
        private int statusId;

        @SerializedName(value = "communicationid")
        private int communicationId;

        @SerializedName(value = "from")
        private String from;

        /**
         * date, messageDate (key "message_date") and sentDate (key "messagedate") come from three
         * different keys; none is derived from another, and each is null when its key is absent.
         */
        @SerializedName(value = "date")
        private String date;

        @SerializedName(value = "from_img_path")
        private String fromImagePath;

        @SerializedName(value = "creationdatetime")
        private String creationDateTime;

        @SerializedName(value = "communicationstudentid")
        private String communicationStudentId;

        @SerializedName(value = "communicationteacherid")
        private String communicationTeacherId;

        @SerializedName(value = "employeename")
        private String employeeName;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "mobileno")
        private String mobileNo;

        @SerializedName(value = "message_date")
        private String messageDate;

        @SerializedName(value = "from_name")
        private String fromName;

        @SerializedName(value = "from_code")
        private String fromCode;

        @SerializedName(value = "message_to")
        private String messageTo;

        public String getFromCode() {
            return fromCode;
        }

        public String getMessageTo() {
            return messageTo;
        }

        public ArrayList<AttachmentArray> getImageArray() {
            return imageArray;
        }

        public String getNoReply() {
            return noReply;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public void setNoReply(String noReply) {
            this.noReply = noReply;
        }

        @SerializedName(value = "no_reply")
        private String noReply;

        public void setOldCommunications(ArrayList<MessageData> oldCommunications) {
            this.oldCommunications = oldCommunications;
        }

        public String getCommunicationStudentId() {
            return communicationStudentId;
        }

        public String getAlumniBatchId() {
            return alumniBatchId;
        }

        public void setCommunicationId(int communicationId) {
            this.communicationId = communicationId;
        }

        public String getCommunicationTeacherId() {
            return communicationTeacherId;
        }

        public void setAlumniBatchId(String alumniBatchId) {
            this.alumniBatchId = alumniBatchId;
        }

        public void setImageArray(ArrayList<AttachmentArray> imageArray) {
            this.imageArray = imageArray;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getFromAlumniId() {
            return fromAlumniId;
        }

        public void setFromAlumniId(String fromAlumniId) {
            this.fromAlumniId = fromAlumniId;
        }

        @SerializedName(value = "alumnibatchid")
        private String alumniBatchId;

        @SerializedName(value = "createdby")
        private String createdBy;

        @SerializedName(value = "from_alumni_id")
        private String fromAlumniId;

        @SerializedName(value = "messagedate")
        private String sentDate;

        /**
         * Returns 0, declaring that the parceled contents include no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getSentDate() {
            return sentDate;
        }

        public void setSentDate(String sentDate) {
            this.sentDate = sentDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getToAlumniId() {
            return toAlumniId;
        }

        public void setToAlumniId(String toAlumniId) {
            this.toAlumniId = toAlumniId;
        }

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "to_alumni_id")
        private String toAlumniId;

        public ArrayList<MessageData> getOldCommunications() {
            return oldCommunications;
        }

        /**
         * Earlier messages in the thread, parceled with the typed-list calls, which rely on
         * MessageData supplying its own CREATOR.
         */
        @SerializedName(value = "old_communications")
        private ArrayList<MessageData> oldCommunications;

        /**
         * Attachments, parceled with the untyped writeList and readArrayList pair rather than the
         * typed-list calls used for oldCommunications.
         */
        @SerializedName(value = "image_array")
        private ArrayList<AttachmentArray> imageArray;

        public void setMessageDate(String messageDate) {
            this.messageDate = messageDate;
        }

        public String getMessageDate() {
            return messageDate;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject() {
            return subject;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCommunicationId() {
            return communicationId;
        }

        public void setFromImagePath(String fromImagePath) {
            this.fromImagePath = fromImagePath;
        }

        public String getFrom() {
            return from;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public String getDate() {
            return date;
        }

        public void setCommunicationStudentId(String communicationStudentId) {
            this.communicationStudentId = communicationStudentId;
        }

        public String getFromImagePath() {
            return fromImagePath;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setCommunicationTeacherId(String communicationTeacherId) {
            this.communicationTeacherId = communicationTeacherId;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setFromCode(String fromCode) {
            this.fromCode = fromCode;
        }

        public void setMessageTo(String messageTo) {
            this.messageTo = messageTo;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getFromName() {
            return fromName;
        }

        /**
         * The write order is the wire format: if a new string were written after subject but not
         * read there, the constructor would take it as fileName and every later value would land
         * one field off. The 27 scalar values come first, then the two lists.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.messageId);
            dest.writeString(this.message);
            dest.writeString(this.filePath);
            dest.writeString(this.subject);
            dest.writeString(this.fileName);
            dest.writeInt(this.statusId);
            dest.writeInt(this.communicationId);
            dest.writeString(this.from);
            dest.writeString(this.date);
            dest.writeString(this.fromImagePath);
            dest.writeString(this.creationDateTime);
            dest.writeString(this.communicationStudentId);
            dest.writeString(this.communicationTeacherId);
            dest.writeString(this.employeeName);
            dest.writeString(this.type);
            dest.writeString(this.mobileNo);
            dest.writeString(this.messageDate);
            dest.writeString(this.fromName);
            dest.writeString(this.fromCode);
            dest.writeString(this.messageTo);
            dest.writeString(this.noReply);
            dest.writeString(this.alumniBatchId);
            dest.writeString(this.createdBy);
            dest.writeString(this.fromAlumniId);
            dest.writeString(this.sentDate);
            dest.writeString(this.status);
            dest.writeString(this.toAlumniId);
            // writeTypedList writes a length of -1 for a null list, which createTypedArrayList
            // turns back into null; otherwise each element is written through its own
            // writeToParcel.
            dest.writeTypedList(this.oldCommunications);
            // writeList stores each element with writeValue, so each attachment must be a type a
            // Parcel can write, such as a Parcelable; a null list is written as -1 and read back
            // as null.
            dest.writeList(this.imageArray);
        }

        /**
         * Empty constructor for Gson and Room, which create the object and then fill fields; until
         * then ints are 0 and references null.
         */
        public Message() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them; being protected, it is
         * normally reached through CREATOR.
         */
        protected Message(Parcel in) {
            this.messageId = in.readInt();
            this.message = in.readString();
            this.filePath = in.readString();
            this.subject = in.readString();
            this.fileName = in.readString();
            this.statusId = in.readInt();
            this.communicationId = in.readInt();
            this.from = in.readString();
            this.date = in.readString();
            this.fromImagePath = in.readString();
            this.creationDateTime = in.readString();
            this.communicationStudentId = in.readString();
            this.communicationTeacherId = in.readString();
            this.employeeName = in.readString();
            this.type = in.readString();
            this.mobileNo = in.readString();
            this.messageDate = in.readString();
            this.fromName = in.readString();
            this.fromCode = in.readString();
            this.messageTo = in.readString();
            this.noReply = in.readString();
            this.alumniBatchId = in.readString();
            this.createdBy = in.readString();
            this.fromAlumniId = in.readString();
            this.sentDate = in.readString();
            this.status = in.readString();
            this.toAlumniId = in.readString();
            this.oldCommunications = in.createTypedArrayList(MessageData.CREATOR);
            // The AttachmentArray class loader lets the Parcel find that class when rebuilding
            // elements; the result is an unchecked ArrayList whose element types are whatever was
            // written.
            this.imageArray = in.readArrayList(AttachmentArray.class.getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild a Message from a
         * Parcel, for example when one is read back from a Bundle or Intent extra.
         */
        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            // Used when unparceling Message arrays; it only allocates the array, so every slot
            // starts null.
            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };


    }
}
