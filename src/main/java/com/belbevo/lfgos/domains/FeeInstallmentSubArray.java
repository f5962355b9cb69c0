/*
 * Describes one fee component or period line with float amounts and string labels; Gson fills it
 * from its keys and Android passes it between components as a Parcelable. Derived getters combine
 * the stored amounts: getDueFee returns payableAmount, getPaidFee returns paidAmount and
 * getTotalFee adds the two.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeeInstallmentSubArray implements Parcelable {
    public static final Creator<FeeInstallmentSubArray> CREATOR = new Creator<FeeInstallmentSubArray>() {
        @Override
        public FeeInstallmentSubArray createFromParcel(Parcel in) {
            return new FeeInstallmentSubArray(in);
        }

        @Override
        public FeeInstallmentSubArray[] newArray(int size) {
            return new FeeInstallmentSubArray[size];
        }
    };

    /**
     * The amounts are floats, so Gson parses the JSON numbers into them and a missing key leaves
     * 0.0; float rounding applies to large or fractional amounts.
     */
    @SerializedName(value = "payableamount")
    private float payableAmount;

    @SerializedName(value = "componentname")
    private String componentName;

    @SerializedName(value = "totalpaidamount")
    private float totalPaidAmount;

    @SerializedName(value = "totalpayableamount")
    private float totalPayableAmount;

    @SerializedName(value = "period_name")
    private String periodName;

    public FeeInstallmentSubArray() {
    }

    /**
     * Public, unlike the other Parcel constructors here; it reads eight values in the order
     * writeToParcel writes them, including info, name and paidAmount, which are declared further
     * down.
     */
    public FeeInstallmentSubArray(Parcel in) {
        payableAmount = in.readFloat();
        componentName = in.readString();
        totalPaidAmount = in.readFloat();
        totalPayableAmount = in.readFloat();
        periodName = in.readString();
        info = in.readString();
        name = in.readString();
        paidAmount = in.readFloat();
    }

    public float getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(float payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setTotalPaidAmount(float totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public float getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPayableAmount(float totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public float getTotalPayableAmount() {
        return totalPayableAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeFloat(payableAmount);
        dest.writeString(componentName);
        dest.writeFloat(totalPaidAmount);
        dest.writeFloat(totalPayableAmount);
        dest.writeString(periodName);
        dest.writeString(info);
        dest.writeString(name);
        dest.writeFloat(paidAmount);
    }

    @SerializedName(value = "info")
    private String info;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "paidamount")
    private float paidAmount;

    /**
     * Alias that returns payableAmount unchanged.
     */
    public float getDueFee() {
        return payableAmount;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public float getPaidAmount() {
        return paidAmount;
    }

    /**
     * Returns the same value as getPaidAmount.
     */
    public float getPaidFee() {
        return paidAmount;
    }

    /**
     * Adds the payable amount to the paid amount; for example, payableAmount 1500 and paidAmount
     * 500 give 2000. It does not use totalPayableAmount or totalPaidAmount, which are separate
     * fields.
     */
    public float getTotalFee() {
        return payableAmount + paidAmount;
    }

    public void setPaidAmount(float paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
