/*
 * Models one row of a custom fee as parsed by Gson, where the fee head and fee period arrive as
 * nested JSON objects rather than plain ids. The row and both nested objects are Parcelable, so a
 * row can be passed between Android components. The outer Parcel constructor and writeToParcel
 * nest the two child parcels in order, followed by the amount string.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomFeeArrayData implements Parcelable {

    /**
     * Despite the id-like keys, feecomponentid and feeperiodid must hold JSON objects with a name
     * or periodname key for Gson to map them; a plain string value there makes the parse fail.
     */
    @SerializedName(value = "feecomponentid")
    private FeeHead feeHead;
    @SerializedName(value = "feeperiodid")
    private FeePeriod feePeriod;
    @SerializedName(value = "amount")
    private String amount;

    /**
     * Reads the head, then the period, then the amount, matching writeToParcel. Each nested read
     * uses its own class's loader so the Parcel can find that class's CREATOR, and a null written
     * for either child reads back as null.
     */
    protected CustomFeeArrayData(Parcel in) {
        feeHead = in.readParcelable(FeeHead.class.getClassLoader());
        feePeriod = in.readParcelable(FeePeriod.class.getClassLoader());
        amount = in.readString();
    }

    public FeeHead getFeeHead() {
        return feeHead;
    }

    public FeePeriod getFeePeriod() {
        return feePeriod;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feeHead, flags);
        dest.writeParcelable(feePeriod, flags);
        dest.writeString(amount);
    }

    public static final Creator<CustomFeeArrayData> CREATOR = new Creator<CustomFeeArrayData>() {
        @Override
        public CustomFeeArrayData createFromParcel(Parcel in) {
            return new CustomFeeArrayData(in);
        }

        @Override
        public CustomFeeArrayData[] newArray(int size) {
            return new CustomFeeArrayData[size];
        }
    };

    /**
     * Only the name key is mapped; any other keys inside the feecomponentid object are ignored by
     * Gson.
     */
    public static class FeeHead implements Parcelable {

        @SerializedName(value = "name")
        private String headName;

        protected FeeHead(Parcel in) {
            headName = in.readString();
        }

        public String getHeadName() {
            return headName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(headName);
        }

        public static final Creator<FeeHead> CREATOR = new Creator<FeeHead>() {
            @Override
            public FeeHead createFromParcel(Parcel in) {
                return new FeeHead(in);
            }

            @Override
            public FeeHead[] newArray(int size) {
                return new FeeHead[size];
            }
        };
    }

    public static class FeePeriod implements Parcelable {

        @SerializedName(value = "periodname")
        private String periodName;

        protected FeePeriod(Parcel in) {
            periodName = in.readString();
        }

        public String getPeriodName() {
            return periodName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(periodName);
        }

        public static final Creator<FeePeriod> CREATOR = new Creator<FeePeriod>() {
            @Override
            public FeePeriod createFromParcel(Parcel in) {
                return new FeePeriod(in);
            }

            @Override
            public FeePeriod[] newArray(int size) {
                return new FeePeriod[size];
            }
        };
    }
}
