/*
 * Carries a list of Domain objects and a domain_size count, filled by Gson from JSON or rebuilt
 * from a Parcel through CREATOR. The only constructor is the private Parcel one, which reads the
 * list and then the int in the same order that writeToParcel writes them.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.lfgos.domains.tables.Domain;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultipleDomain implements Parcelable,Serializable {

    @SerializedName("domains")
    private List<Domain> domains=new ArrayList<>();

    @SerializedName("domain_size")
    private int domainSize;

    public List<Domain> getDomains() {
        return domains;
    }

    public int getDomainSize() {
        return domainSize;
    }

    private MultipleDomain(Parcel si){
        this.domains= si.readArrayList(null);
        this.domainSize=si.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each Domain through Parcel.writeValue, so every element must be a type
        // Parcel can write, such as Parcelable or Serializable, or marshalling throws.
        dest.writeList(this.domains);
        dest.writeInt(this.domainSize);
    }

    public static final Creator<MultipleDomain> CREATOR = new Creator<MultipleDomain>() {
        @Override
        public MultipleDomain createFromParcel(Parcel source) {
            return new MultipleDomain(source);
        }

        @Override
        public MultipleDomain[] newArray(int size) {
            return new MultipleDomain[size];
        }
    };
}
