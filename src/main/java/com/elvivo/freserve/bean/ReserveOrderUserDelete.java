/*
 * Holds the Gson-parsed reply of a user-delete call on an order: a ReserveOrderUserDeleteResponse
 * or an ErrorResponse under its annotated JSON key. An absent key leaves that field null. In the
 * Parcel, the success object comes first and the error object second. The protected constructor,
 * called by CREATOR, reads them in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderUserDeleteResponse;

public class ReserveOrderUserDelete implements Parcelable {

    @SerializedName("ReserveOrderUserDeleteResponse")
    public ReserveOrderUserDeleteResponse reserveOrderUserDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested value writes a null marker, so a reply that carries only an error still
        // parcels and restores correctly.
        dest.writeParcelable(this.reserveOrderUserDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderUserDelete() {
    }

    protected ReserveOrderUserDelete(Parcel in) {
        // Each read supplies its own class's loader so the Parcel can build that exact type; these
        // two lines must stay in the write order.
        this.reserveOrderUserDeleteResponse = in.readParcelable(ReserveOrderUserDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderUserDelete> CREATOR = new Parcelable.Creator<ReserveOrderUserDelete>() {
        @Override
        public ReserveOrderUserDelete createFromParcel(Parcel source) {
            return new ReserveOrderUserDelete(source);
        }

        @Override
        public ReserveOrderUserDelete[] newArray(int size) {
            return new ReserveOrderUserDelete[size];
        }
    };
}
