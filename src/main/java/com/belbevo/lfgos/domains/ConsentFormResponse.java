/*
 * Holds a consent-form reply parsed by Gson. The outer class carries three lists of the same
 * record type, each under its own JSON key. The nested record can be written to a Parcel, so a
 * single form can be passed between Android components. Gson fills the private fields by
 * reflection, matching each @SerializedName key. There are no setters, so values change only by
 * rebuilding an object from a Parcel, and the Parcel constructor and writeToParcel must handle the
 * twelve strings in exactly the same order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentFormResponse {

    /**
     * Each list is filled only when its key appears in the JSON, so a reply may leave one or two
     * of them null, and a getter whose key was absent returns null.
     */
    @SerializedName(value = "consent_forms")
    private List<ConsentFormData> consentForms;
    @SerializedName(value = "consent_details")
    private List<ConsentFormData> consentDetails;
    @SerializedName(value = "consent_form_list")
    private List<ConsentFormData> consentFormList;

    public List<ConsentFormData> getConsentForms() {
        return consentForms;
    }

    public List<ConsentFormData> getConsentDetails() {
        return consentDetails;
    }

    public List<ConsentFormData> getConsentFormList() {
        return consentFormList;
    }

    /**
     * One consent form; every field, signature_required included, is kept as the raw JSON string,
     * with no parsing or default value.
     */
    public static class ConsentFormData implements Parcelable {

        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "subject")
        private String subject;
        @SerializedName(value = "classname")
        private String className;
        @SerializedName(value = "date")
        private String date;
        @SerializedName(value = "image_name")
        private String imageName;
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "decision")
        private String decision;
        @SerializedName(value = "signature_required")
        private String signatureRequired;
        @SerializedName(value = "agree_text")
        private String agreeText;
        @SerializedName(value = "disagree_text")
        private String disagreeText;

        /**
         * Reads the twelve strings in the order writeToParcel writes them; Parcel stores values by
         * position, not by name, so swapping two lines in either method would silently put one
         * field's value into another.
         */
        protected ConsentFormData(Parcel in) {
            id = in.readString();
            title = in.readString();
            description = in.readString();
            subject = in.readString();
            className = in.readString();
            date = in.readString();
            imageName = in.readString();
            status = in.readString();
            decision = in.readString();
            signatureRequired = in.readString();
            agreeText = in.readString();
            disagreeText = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getSubject() {
            return subject;
        }

        public String getClassName() {
            return className;
        }

        public String getDate() {
            return date;
        }

        public String getImageName() {
            return imageName;
        }

        public String getStatus() {
            return status;
        }

        public String getDecision() {
            return decision;
        }

        public String getSignatureRequired() {
            return signatureRequired;
        }

        public String getAgreeText() {
            return agreeText;
        }

        public String getDisagreeText() {
            return disagreeText;
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(subject);
            dest.writeString(className);
            dest.writeString(date);
            dest.writeString(imageName);
            dest.writeString(status);
            dest.writeString(decision);
            dest.writeString(signatureRequired);
            dest.writeString(agreeText);
            dest.writeString(disagreeText);
        }

        /**
         * Android looks up this static field by name to rebuild ConsentFormData from a Parcel, so
         * it must stay public, static and named CREATOR.
         */
        public static final Creator<ConsentFormData> CREATOR = new Creator<ConsentFormData>() {
            @Override
            public ConsentFormData createFromParcel(Parcel in) {
                return new ConsentFormData(in);
            }

            @Override
            public ConsentFormData[] newArray(int size) {
                return new ConsentFormData[size];
            }
        };
    }
}
