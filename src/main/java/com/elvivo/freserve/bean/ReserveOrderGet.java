/*
 * Holds the Gson-parsed reply of an order fetch, either a ReserveOrderGetResponse or an
 * ErrorResponse, each under the JSON key named in its annotation. The pair is written to a Parcel
 * with the success object first and read back in the same order by the protected constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderGetResponse;

public class ReserveOrderGet implements Parcelable {

    @SerializedName("ReserveOrderGetResponse")
    public ReserveOrderGetResponse reserveOrderGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested writes pass flag 0. A field that Gson left null is stored as a null marker and
        // restored as null.
        dest.writeParcelable(this.reserveOrderGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderGet() {
    }

    protected ReserveOrderGet(Parcel in) {
        // Reading uses each nested type's own class loader; reversing these two lines would decode
        // the error object into the success slot.
        this.reserveOrderGetResponse = in.readParcelable(ReserveOrderGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderGet> CREATOR = new Parcelable.Creator<ReserveOrderGet>() {
        @Override
        public ReserveOrderGet createFromParcel(Parcel source) {
            return new ReserveOrderGet(source);
        }

        @Override
        public ReserveOrderGet[] newArray(int size) {
            return new ReserveOrderGet[size];
        }
    };
}
