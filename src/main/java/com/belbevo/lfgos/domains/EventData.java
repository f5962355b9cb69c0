/*
 * Carries one event record parsed by Gson from JSON keys such as event_id and ticket_price. It is
 * Parcelable, so it can be passed between Android components. All nine fields are strings with
 * getters only, and the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventData implements Parcelable {

    @SerializedName(value = "event_id")
    private String eventId;
    @SerializedName(value = "event_name")
    private String eventName;
    @SerializedName(value = "company_name")
    private String companyName;
    @SerializedName(value = "start_date")
    private String startDate;
    @SerializedName(value = "end_date")
    private String endDate;
    /**
     * Price, dates and payment status stay raw strings as sent; no number or date parsing happens
     * here, so formatting and comparison are left to the caller.
     */
    @SerializedName(value = "ticket_price")
    private String ticketPrice;
    @SerializedName(value = "payment_status")
    private String paymentStatus;
    /**
     * logo and logo_url are kept as separate fields, and neither getter falls back to the other
     * when one is missing.
     */
    @SerializedName(value = "logo")
    private String logo;
    @SerializedName(value = "logo_url")
    private String logoUrl;

    /**
     * Field order here mirrors writeToParcel exactly; Parcel values are read by position, so a
     * change to one method needs the same change to the other.
     */
    protected EventData(Parcel in) {
        eventId = in.readString();
        eventName = in.readString();
        companyName = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        ticketPrice = in.readString();
        paymentStatus = in.readString();
        logo = in.readString();
        logoUrl = in.readString();
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(eventName);
        dest.writeString(companyName);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(ticketPrice);
        dest.writeString(paymentStatus);
        dest.writeString(logo);
        dest.writeString(logoUrl);
    }

    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel in) {
            return new EventData(in);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };
}
