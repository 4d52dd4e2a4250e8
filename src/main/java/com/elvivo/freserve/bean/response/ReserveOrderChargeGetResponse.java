/*
 * Carries one charge string through an Android Parcel. writeToParcel and the Parcel constructor
 * handle that single field, and CREATOR lets the platform rebuild instances and arrays of them.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOrderChargeGetResponse implements Parcelable {
    public String charge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.charge);
    }

    public ReserveOrderChargeGetResponse() {
    }

    protected ReserveOrderChargeGetResponse(Parcel in) {
        // Reads the string written by writeToParcel. If it was written as null, charge stays null
        // after unparcelling rather than becoming an empty string.
        this.charge = in.readString();
    }

    public static final Creator<ReserveOrderChargeGetResponse> CREATOR = new Creator<ReserveOrderChargeGetResponse>() {
        @Override
        public ReserveOrderChargeGetResponse createFromParcel(Parcel source) {
            return new ReserveOrderChargeGetResponse(source);
        }

        @Override
        public ReserveOrderChargeGetResponse[] newArray(int size) {
            return new ReserveOrderChargeGetResponse[size];
        }
    };
}
