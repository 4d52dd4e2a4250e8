/*
 * Holds the Gson-parsed reply of the part-in call: a ReserveOrderPartInResponse or an
 * ErrorResponse, each bound to the JSON key in its annotation, with a missing key leaving that
 * field null. Parcelling writes the success object and then the error object, and the protected
 * constructor that CREATOR calls reads them back in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderPartInResponse;

public class ReserveOrderPartIn implements Parcelable {

    @SerializedName("ReserveOrderPartInResponse")
    public ReserveOrderPartInResponse reserveOrderPartInResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with flag 0; null values are recorded so the reader can
        // return null.
        dest.writeParcelable(this.reserveOrderPartInResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderPartIn() {
    }

    protected ReserveOrderPartIn(Parcel in) {
        // The class loaders let the Parcel instantiate the right nested types; the read order must
        // match the write order above.
        this.reserveOrderPartInResponse = in.readParcelable(ReserveOrderPartInResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderPartIn> CREATOR = new Parcelable.Creator<ReserveOrderPartIn>() {
        @Override
        public ReserveOrderPartIn createFromParcel(Parcel source) {
            return new ReserveOrderPartIn(source);
        }

        @Override
        public ReserveOrderPartIn[] newArray(int size) {
            return new ReserveOrderPartIn[size];
        }
    };
}
