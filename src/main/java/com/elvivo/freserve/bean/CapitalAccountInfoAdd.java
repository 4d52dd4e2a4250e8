/*
 * Wraps the reply to adding account details, so that Gson can fill it and a Parcel can carry it.
 * Both keyed fields are written as nullable parcelables, success then error, so whichever one is
 * null stays null when the constructor reads them back.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.CapitalAccountInfoAddResponse;

/**
 * Gson envelope keyed by "CapitalAccountInfoAddResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class CapitalAccountInfoAdd implements Parcelable {
    @SerializedName("CapitalAccountInfoAddResponse")
    public CapitalAccountInfoAddResponse capitalAccountInfoAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the body, which readParcelable
        // uses to pick the nested type's CREATOR.
        dest.writeParcelable(this.capitalAccountInfoAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public CapitalAccountInfoAdd() {
    }

    protected CapitalAccountInfoAdd(Parcel in) {
        // The success read comes first, matching writeToParcel; a null marker in the Parcel yields
        // a null field.
        this.capitalAccountInfoAddResponse = in.readParcelable(CapitalAccountInfoAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CapitalAccountInfoAdd> CREATOR = new Creator<CapitalAccountInfoAdd>() {
        @Override
        public CapitalAccountInfoAdd createFromParcel(Parcel source) {
            return new CapitalAccountInfoAdd(source);
        }

        @Override
        public CapitalAccountInfoAdd[] newArray(int size) {
            return new CapitalAccountInfoAdd[size];
        }
    };
}
