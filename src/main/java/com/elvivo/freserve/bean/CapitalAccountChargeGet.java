/*
 * Carries a charge reply from JSON through Parcels. Gson fills the field whose key appears in the
 * reply. The Parcelable methods write both fields as nullable parcelables, success first and error
 * second, so a field that was null stays null after a round trip.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.CapitalAccountChargeGetResponse;

/**
 * Gson envelope keyed by "CapitalAccountChargeGetResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class CapitalAccountChargeGet implements Parcelable {
    @SerializedName("CapitalAccountChargeGetResponse")
    public CapitalAccountChargeGetResponse capitalAccountChargeGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null field, and readParcelable turns it back
        // into null, so an empty half does not break the Parcel.
        dest.writeParcelable(this.capitalAccountChargeGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public CapitalAccountChargeGet() {
    }

    protected CapitalAccountChargeGet(Parcel in) {
        // Each read passes the nested class's loader so the Parcel can find that class's CREATOR;
        // success is read before error, matching the write order.
        this.capitalAccountChargeGetResponse = in.readParcelable(CapitalAccountChargeGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CapitalAccountChargeGet> CREATOR = new Creator<CapitalAccountChargeGet>() {
        @Override
        public CapitalAccountChargeGet createFromParcel(Parcel source) {
            return new CapitalAccountChargeGet(source);
        }

        @Override
        public CapitalAccountChargeGet[] newArray(int size) {
            return new CapitalAccountChargeGet[size];
        }
    };
}
