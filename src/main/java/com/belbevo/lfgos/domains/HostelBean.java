/*
 * Carries four string selections (frequency, hostel, floor and date) between screens as a
 * Parcelable, and its SerializedName keys let Gson read or write it as JSON under the same names.
 * Callers fill it through the setters. writeToParcel flattens the four strings, and the private
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HostelBean implements Parcelable {

	@SerializedName("selectedFrequencyId")
	private String selectedFrequencyId;

	@SerializedName("selectedHostelId")
	private String selectedHostelId;

	@SerializedName("selectedFloorId")
	private String selectedFloorId;

	@SerializedName("selectedDate")
	private String selectedDate;

	public HostelBean() {
	}

	public String getSelectedFrequencyId() {
		return this.selectedFrequencyId;
	}

	public void setSelectedFrequencyId(String selectedFrequencyId) {
		this.selectedFrequencyId = selectedFrequencyId;
	}

	public String getSelectedHostelId() {
		return this.selectedHostelId;
	}

	public void setSelectedHostelId(String selectedHostelId) {
		this.selectedHostelId = selectedHostelId;
	}

	public String getSelectedFloorId() {
		return this.selectedFloorId;
	}

	public void setSelectedFloorId(String selectedFloorId) {
		this.selectedFloorId = selectedFloorId;
	}

	public String getSelectedDate() {
		return this.selectedDate;
	}

	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the read order in the Parcel constructor; all four values
	 * are strings, so swapping two lines would silently swap those values rather than fail.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.selectedFrequencyId);
		dest.writeString(this.selectedHostelId);
		dest.writeString(this.selectedFloorId);
		dest.writeString(this.selectedDate);
	}

	private HostelBean(Parcel in) {
		this.selectedFrequencyId = in.readString();
		this.selectedHostelId = in.readString();
		this.selectedFloorId = in.readString();
		this.selectedDate = in.readString();
	}

	/**
	 * The Android framework looks up this static CREATOR field by name to rebuild instances;
	 * newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<HostelBean> CREATOR = new Parcelable.Creator<HostelBean>() {
		public HostelBean createFromParcel(Parcel in) {
			return new HostelBean(in);
		}

		public HostelBean[] newArray(int size) {
			return new HostelBean[size];
		}
	};
}
