/*
 * Builds a payment update body that Gson turns into JSON. It holds student and contact details,
 * amounts as strings, fee template and bank ids, the next class and section, and three
 * PaymentSubData lists for fines, fee details and fee cycles. There are only setters, so the
 * object is written from Java and read only by serialization. Any field left unset stays null, and
 * Gson's default settings leave null fields out of the output.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePaymentRequest {

    @SerializedName(value = "studentid")
    private String studentId;
    @SerializedName(value = "finearray")
    private List<PaymentSubData> fines;
    @SerializedName(value = "mobileno")
    private String mobileNo;
    @SerializedName(value = "feedetailarray")
    private List<PaymentSubData> feeDetails;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "emailid")
    private String emailId;
    /**
     * Amounts are strings, so they go out in whatever format the caller passes; nothing here
     * parses or rounds them.
     */
    @SerializedName(value = "advance_amount")
    private String advanceAmount;
    @SerializedName(value = "feetemplateid")
    private String feeTemplateId;
    @SerializedName(value = "school_bank_id")
    private String schoolBankId;
    @SerializedName(value = "nextClassId")
    private String nextClassId;
    @SerializedName(value = "nextSectionId")
    private String nextSectionId;
    @SerializedName(value = "academicyearid")
    private String academicYearId;
    /**
     * Separate from studentId; setting one does not fill the other, so a request that needs both
     * keys must call both setters.
     */
    @SerializedName(value = "__student_id__")
    private String studentIdRef;
    @SerializedName(value = "__studentprofile_id__")
    private String studentProfileIdRef;
    @SerializedName(value = "paid_amt")
    private String paidAmount;


    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Stores the caller's list reference, so changes made to that list before serialization show
     * up in the JSON.
     */
    public void setFines(List<PaymentSubData> fines) {
        this.fines = fines;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setFeeDetails(List<PaymentSubData> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setFeeTemplateId(String feeTemplateId) {
        this.feeTemplateId = feeTemplateId;
    }

    public void setSchoolBankId(String schoolBankId) {
        this.schoolBankId = schoolBankId;
    }

    public void setNextClassId(String nextClassId) {
        this.nextClassId = nextClassId;
    }

    public void setNextSectionId(String nextSectionId) {
        this.nextSectionId = nextSectionId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public void setStudentIdRef(String studentIdRef) {
        this.studentIdRef = studentIdRef;
    }

    public void setStudentProfileIdRef(String studentProfileIdRef) {
        this.studentProfileIdRef = studentProfileIdRef;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Declared after the setters; it goes out under feeCycles like the other lists.
     */
    @SerializedName(value = "feeCycles")
    private List<PaymentSubData> feeCycles;

    public void setFeeCycles(List<PaymentSubData> feeCycles) {
        this.feeCycles = feeCycles;
    }
}
