/*
 * Carries a single charge value, kept as a String, across Android Parcels using writeString and
 * readString, with CREATOR rebuilding instances.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalAccountChargeGetResponse implements Parcelable {
    /**
     * Kept as text, and nothing in this class parses or checks its format.
     */
    public String charge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null charge is written as a null marker and read back as null by the constructor.
        dest.writeString(this.charge);
    }

    public CapitalAccountChargeGetResponse() {
    }

    protected CapitalAccountChargeGetResponse(Parcel in) {
        this.charge = in.readString();
    }

    public static final Parcelable.Creator<CapitalAccountChargeGetResponse> CREATOR = new Parcelable.Creator<CapitalAccountChargeGetResponse>() {
        @Override
        public CapitalAccountChargeGetResponse createFromParcel(Parcel source) {
            return new CapitalAccountChargeGetResponse(source);
        }

        @Override
        public CapitalAccountChargeGetResponse[] newArray(int size) {
            return new CapitalAccountChargeGetResponse[size];
        }
    };
}
