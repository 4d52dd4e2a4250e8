/*
 * Holds the two top-level parts of one JSON reply, filled by Gson through the SerializedName keys,
 * and moves them between Android components as a Parcel. writeToParcel and the Parcel constructor
 * handle the same two fields in the same order, and CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.DynamicGetSingleResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class DynamicGetSingle implements Parcelable {

    @SerializedName("DynamicGetSingleResponse")
    public DynamicGetSingleResponse dynamicGetSingleResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order, response then error, so the two must
        // change together.
        dest.writeParcelable(this.dynamicGetSingleResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicGetSingle() {
    }

    protected DynamicGetSingle(Parcel in) {
        this.dynamicGetSingleResponse = in.readParcelable(DynamicGetSingleResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicGetSingle> CREATOR = new Parcelable.Creator<DynamicGetSingle>() {
        @Override
        public DynamicGetSingle createFromParcel(Parcel source) {
            return new DynamicGetSingle(source);
        }

        @Override
        public DynamicGetSingle[] newArray(int size) {
            return new DynamicGetSingle[size];
        }
    };
}
