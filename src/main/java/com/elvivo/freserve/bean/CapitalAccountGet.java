/*
 * Wraps an account-lookup reply for Gson and Parcels: the keyed success and error objects are each
 * written as a nullable parcelable, success first. The protected constructor reads them back in
 * that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.CapitalAccountGetResponse;

/**
 * Gson envelope keyed by "CapitalAccountGetResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class CapitalAccountGet implements Parcelable {
    @SerializedName("CapitalAccountGetResponse")
    public CapitalAccountGetResponse capitalAccountGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags 0 is passed for both nested values; a null one is written as a null marker, not
        // skipped.
        dest.writeParcelable(this.capitalAccountGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public CapitalAccountGet() {
    }

    protected CapitalAccountGet(Parcel in) {
        // Reads must follow the write order above; each uses the nested class's loader so the
        // Parcel can find that type's CREATOR.
        this.capitalAccountGetResponse = in.readParcelable(CapitalAccountGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CapitalAccountGet> CREATOR = new Creator<CapitalAccountGet>() {
        @Override
        public CapitalAccountGet createFromParcel(Parcel source) {
            return new CapitalAccountGet(source);
        }

        @Override
        public CapitalAccountGet[] newArray(int size) {
            return new CapitalAccountGet[size];
        }
    };
}
