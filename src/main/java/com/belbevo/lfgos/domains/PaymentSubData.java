/*
 * Holds one payment entry parsed by Gson and carried between Android components as a Parcel. The
 * type nests itself: feeperiodid and feecomponentid each hold another PaymentSubData, and
 * excess_amount_array holds a list of them, so parsing and parcelling both recurse until a nested
 * value is null. Besides the server fields it keeps selected, enabled and localFineId, which
 * callers change through setters and which survive parcelling. The Parcel constructor and
 * writeToParcel must keep one shared field order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSubData implements Parcelable {

    /**
     * Amounts and counts such as this one arrive as Strings: a JSON number like 250 becomes "250",
     * and callers must parse it before summing.
     */
    @SerializedName(value = "finapayable")
    private String finaPayable;
    @SerializedName(value = "fine_waiver")
    private String fineWaiver;
    @SerializedName(value = "finepaid")
    private String finePaid;
    @SerializedName(value = "duedays")
    private String dueDays;
    @SerializedName(value = "installment_date")
    private String installmentDate;
    @SerializedName(value = "installmentid")
    private String installmentId;
    @SerializedName(value = "finename")
    private String fineName;
    /**
     * An int, so a missing key or a JSON null leaves 0; setLocalFineId can replace it later, and
     * writeToParcel carries it last with writeInt.
     */
    @SerializedName(value = "local_fine_id")
    private int localFineId;

    @SerializedName(value = "waviedamount")
    private String waivedAmount;
    @SerializedName(value = "feeperiodid_key")
    private String feePeriodIdKey;
    @SerializedName(value = "concessionamount")
    private String concessionAmount;
    @SerializedName(value = "imprest_adjustment")
    private String imprestAdjustment;
    @SerializedName(value = "feecomponentid_key")
    private String feeComponentIdKey;
    @SerializedName(value = "advanceamount")
    private String advanceAmount;
    @SerializedName(value = "excess_amount_adjust")
    private String excessAmountAdjust;
    @SerializedName(value = "actualfeeamount")
    private String actualFeeAmount;
    @SerializedName(value = "payableamount")
    private String payableAmount;
    @SerializedName(value = "paidamount")
    private String paidAmount;
    @SerializedName(value = "is_old_data")
    private String isOldData;
    @SerializedName(value = "component_discount")
    private String componentDiscount;
    @SerializedName(value = "__key__")
    private String recordKey;
    @SerializedName(value = "periodname")
    private String periodName;
    @SerializedName(value = "name")
    private String itemName;
    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "id")
    private String recordId;
    /**
     * Same type as the enclosing class, so Gson parses it with this same field mapping; a JSON
     * string or number here instead of an object makes parsing fail.
     */
    @SerializedName(value = "feeperiodid")
    private PaymentSubData feePeriodId;
    @SerializedName(value = "feecomponentid")
    private PaymentSubData feeComponentId;
    @SerializedName(value = "excess_amount_array")
    private List<PaymentSubData> excessAmountArray;

    public void setLocalFineId(int localFineId) {
        this.localFineId = localFineId;
    }

    /**
     * These two flags have no SerializedName, so Gson matches them by field name and leaves them
     * false when the reply has no "selected" or "enabled" key.
     */
    private boolean selected;
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getFinaPayable() {
        return finaPayable;
    }

    public String getFineName() {
        return fineName;
    }

    /**
     * Reads values in writeToParcel's order, not declaration order: installmentDate, declared
     * fifth, is read twenty-fifth, just after itemName.
     */
    protected PaymentSubData(Parcel in) {

        finaPayable = in.readString();
        fineWaiver = in.readString();
        finePaid = in.readString();
        dueDays = in.readString();
        installmentId = in.readString();
        fineName = in.readString();
        waivedAmount = in.readString();
        feePeriodIdKey = in.readString();
        concessionAmount = in.readString();
        imprestAdjustment = in.readString();
        feeComponentIdKey = in.readString();
        advanceAmount = in.readString();
        excessAmountAdjust = in.readString();
        actualFeeAmount = in.readString();
        payableAmount = in.readString();
        paidAmount = in.readString();
        isOldData = in.readString();
        componentDiscount = in.readString();
        // The loader lets readParcelable find PaymentSubData.CREATOR from the stored class name. A
        // chain such as an entry, its feePeriodId and that one's feePeriodId is rebuilt one level
        // per call until a null marker ends it.
        feePeriodId = in.readParcelable(PaymentSubData.class.getClassLoader());
        feeComponentId = in.readParcelable(PaymentSubData.class.getClassLoader());
        // Builds each element through CREATOR from what writeTypedList wrote; a null list comes
        // back null.
        excessAmountArray = in.createTypedArrayList(PaymentSubData.CREATOR);
        recordKey = in.readString();
        periodName = in.readString();
        itemName = in.readString();
        installmentDate = in.readString();
        amount = in.readString();
        recordId = in.readString();
        // Each flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
        localFineId = in.readInt();
    }

    /**
     * Must stay public, static and named CREATOR: readParcelable finds it by name for the nested
     * entries, and createTypedArrayList receives it directly for the list.
     */
    public static final Creator<PaymentSubData> CREATOR = new Creator<PaymentSubData>() {
        @Override
        public PaymentSubData createFromParcel(Parcel in) {
            return new PaymentSubData(in);
        }

        @Override
        public PaymentSubData[] newArray(int size) {
            return new PaymentSubData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInstallmentId() {
        return installmentId;
    }

    public PaymentSubData getFeeComponentId() {
        return feeComponentId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public PaymentSubData getFeePeriodId() {
        return feePeriodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getDueDays() {
        return dueDays;
    }

    public int getLocalFineId() {
        return localFineId;
    }

    /**
     * Nested entries go through writeParcelable, which records the class name and then calls this
     * method on the child, so the whole tree below this entry is copied into the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(finaPayable);
        dest.writeString(fineWaiver);
        dest.writeString(finePaid);
        dest.writeString(dueDays);
        dest.writeString(installmentId);
        dest.writeString(fineName);
        dest.writeString(waivedAmount);
        dest.writeString(feePeriodIdKey);
        dest.writeString(concessionAmount);
        dest.writeString(imprestAdjustment);
        dest.writeString(feeComponentIdKey);
        dest.writeString(advanceAmount);
        dest.writeString(excessAmountAdjust);
        dest.writeString(actualFeeAmount);
        dest.writeString(payableAmount);
        dest.writeString(paidAmount);
        dest.writeString(isOldData);
        dest.writeString(componentDiscount);
        dest.writeParcelable(feePeriodId, flags);
        dest.writeParcelable(feeComponentId, flags);
        dest.writeTypedList(excessAmountArray);
        dest.writeString(recordKey);
        dest.writeString(periodName);
        dest.writeString(itemName);
        dest.writeString(installmentDate);
        dest.writeString(amount);
        dest.writeString(recordId);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(localFineId);
    }
}
