/*
 * Wraps a fee summary response whose "fee_data" object Gson parses into CustomFeeDataInfo, which
 * holds totals, fine and advance amounts as strings, display flags as booleans and two lists of
 * CustomFeeArrayData. CustomFeeDataInfo is also a Room @Entity and a Parcelable. Its Parcel
 * constructor and writeToParcel move the fields in an order that differs from declaration order,
 * but the two methods must agree with each other.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomFeeInfoDomain {

    @SerializedName(value = "fee_data")
    private CustomFeeDataInfo feeData;

    public CustomFeeDataInfo getFeeData() {
        return feeData;
    }

    /**
     * Amounts such as total_fee and total_fine stay strings, so callers parse them before summing;
     * the booleans default to false when their keys are absent.
     */
    @Entity
    public static class CustomFeeDataInfo implements Parcelable {
        public static final Creator<CustomFeeDataInfo> CREATOR = new Creator<CustomFeeDataInfo>() {
            @Override
            public CustomFeeDataInfo createFromParcel(Parcel in) {
                return new CustomFeeDataInfo(in);
            }

            @Override
            public CustomFeeDataInfo[] newArray(int size) {
                return new CustomFeeDataInfo[size];
            }
        };

        @SerializedName(value = "total_fine")
        private String totalFine;

        @SerializedName(value = "disable_previous_year_fee_in_online")
        private boolean disablePreviousYearFeeInOnline;

        @SerializedName(value = "advance_fee")
        private String advanceFee;

        @SerializedName(value = "next_session_fee")
        private boolean nextSessionFee;

        @SerializedName(value = "fee_detail_hide_in_online")
        private boolean feeDetailHideInOnline;

        @SerializedName(value = "current_fee_array")
        private List<CustomFeeArrayData> currentFeeArray;

        @SerializedName(value = "total_fee_array")
        private List<CustomFeeArrayData> totalFeeArray;

        @SerializedName(value = "total_paid_amt_as_on_date")
        private String totalPaidAmountAsOnDate;

        @SerializedName(value = "total_fee")
        private String totalFee;

        @SerializedName(value = "late_fine_disable")
        private boolean lateFineDisable;

        @SerializedName(value = "last_year_amount")
        private String lastYearAmount;

        public CustomFeeDataInfo() {
        }

        /**
         * Reads one string, four flag bytes, four strings and two lists, in that order; each byte
         * becomes true for any nonzero value, matching the 1 or 0 that writeToParcel emits.
         */
        protected CustomFeeDataInfo(Parcel in) {
            advanceFee = in.readString();
            disablePreviousYearFeeInOnline = in.readByte() != 0;
            feeDetailHideInOnline = in.readByte() != 0;
            lateFineDisable = in.readByte() != 0;
            nextSessionFee = in.readByte() != 0;
            totalFee = in.readString();
            totalFine = in.readString();
            totalPaidAmountAsOnDate = in.readString();
            lastYearAmount = in.readString();
            // createTypedArrayList uses CustomFeeArrayData.CREATOR to rebuild each element and
            // returns null when the list was written as null, so a null list stays null after the
            // round trip.
            currentFeeArray = in.createTypedArrayList(CustomFeeArrayData.CREATOR);
            totalFeeArray = in.createTypedArrayList(CustomFeeArrayData.CREATOR);
        }

        public String getAdvanceFee() {
            return advanceFee;
        }

        public boolean isFeeDetailHideInOnline() {
            return feeDetailHideInOnline;
        }

        public boolean isNextSessionFee() {
            return nextSessionFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTotalFine() {
            return totalFine;
        }

        public String getTotalPaidAmountAsOnDate() {
            return totalPaidAmountAsOnDate;
        }

        public List<CustomFeeArrayData> getCurrentFeeArray() {
            return currentFeeArray;
        }

        public List<CustomFeeArrayData> getTotalFeeArray() {
            return totalFeeArray;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor: advanceFee first, then the four
            // booleans in the order disablePreviousYearFeeInOnline, feeDetailHideInOnline,
            // lateFineDisable, nextSessionFee, then the strings and the two lists.
            dest.writeString(advanceFee);
            dest.writeByte((byte) (disablePreviousYearFeeInOnline ? 1 : 0));
            dest.writeByte((byte) (feeDetailHideInOnline ? 1 : 0));
            dest.writeByte((byte) (lateFineDisable ? 1 : 0));
            dest.writeByte((byte) (nextSessionFee ? 1 : 0));
            dest.writeString(totalFee);
            dest.writeString(totalFine);
            dest.writeString(totalPaidAmountAsOnDate);
            dest.writeString(lastYearAmount);
            dest.writeTypedList(currentFeeArray);
            dest.writeTypedList(totalFeeArray);
        }
    }
}
