/*
 * Holds the two possible top-level parts of a safety-code check reply, a success body and an error
 * body, each filled by Gson from its JSON key. It also lets the pair travel through a Parcel.
 * writeToParcel and the Parcel constructor handle the two fields in the same order, so the CREATOR
 * can rebuild an equal object.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.CapitalAccountSafetyCodeCheckResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class SafetyCodeCheck implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success body goes first and the error body second, and the Parcel constructor reads
        // them in this order, so both sides must change together. A null field is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.capitalAccountSafetyCodeCheckResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public SafetyCodeCheck() {
    }

    protected SafetyCodeCheck(Parcel in) {
        // Passing the class loader of each field's own type lets readParcelable find that type's
        // CREATOR.
        this.capitalAccountSafetyCodeCheckResponse = in.readParcelable(CapitalAccountSafetyCodeCheckResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SafetyCodeCheck> CREATOR = new Parcelable.Creator<SafetyCodeCheck>() {
        @Override
        public SafetyCodeCheck createFromParcel(Parcel source) {
            return new SafetyCodeCheck(source);
        }

        @Override
        public SafetyCodeCheck[] newArray(int size) {
            return new SafetyCodeCheck[size];
        }
    };

    @SerializedName("CapitalAccountSafetyCodeCheckResponse")
    public CapitalAccountSafetyCodeCheckResponse capitalAccountSafetyCodeCheckResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
