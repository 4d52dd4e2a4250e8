/*
 * Holds what Gson parses from the add reply: the JSON key in each annotation fills either the
 * success payload or an ErrorResponse, and a key that is absent leaves its field null. The object
 * can then be written to and rebuilt from a Parcel, with the success object first and the error
 * object second.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveBeautyAddResponse;

public class ReserveBeautyAdd implements Parcelable {
    @SerializedName("ReserveBeautyAddResponse")
    public ReserveBeautyAddResponse reserveBeautyAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 0 is passed on to the nested writes, and a null nested object is written as a null
        // marker that readParcelable returns as null.
        dest.writeParcelable(this.reserveBeautyAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveBeautyAdd() {
    }

    protected ReserveBeautyAdd(Parcel in) {
        // Each read passes that class's own loader so the Parcel can find its CREATOR; the read
        // order matches the write order above.
        this.reserveBeautyAddResponse = in.readParcelable(ReserveBeautyAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveBeautyAdd> CREATOR = new Parcelable.Creator<ReserveBeautyAdd>() {
        @Override
        public ReserveBeautyAdd createFromParcel(Parcel source) {
            return new ReserveBeautyAdd(source);
        }

        @Override
        public ReserveBeautyAdd[] newArray(int size) {
            return new ReserveBeautyAdd[size];
        }
    };
}
