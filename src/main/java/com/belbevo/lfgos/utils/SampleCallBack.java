package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

/**
 * Handed to the BillDesk payment screen (extra "callback"); it is told the payment's status
 * message when the payment ends, shows it and closes the payment screen.
 */
public class SampleCallBack implements Parcelable {

    public static final Creator<SampleCallBack> CREATOR = new Creator<SampleCallBack>() {
        @Override
        public SampleCallBack createFromParcel(Parcel in) {
            return new SampleCallBack();
        }

        @Override
        public SampleCallBack[] newArray(int size) {
            return new SampleCallBack[size];
        }
    };

    public SampleCallBack() {
    }

    public void paymentStatus(String status, Activity context) {
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
        context.finish();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
