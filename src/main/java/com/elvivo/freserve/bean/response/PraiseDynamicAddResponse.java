package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of praising one dynamic, holding only a success flag stored as one byte.
 */
public class PraiseDynamicAddResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0, because the reader below expects exactly one
        // byte.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public PraiseDynamicAddResponse() {
    }

    protected PraiseDynamicAddResponse(Parcel in) {
        // Non-zero means true, so a byte of 1 restores true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PraiseDynamicAddResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddResponse>() {
        @Override
        public PraiseDynamicAddResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddResponse(source);
        }

        // Gives back an empty array of the requested length for the platform to fill.
        @Override
        public PraiseDynamicAddResponse[] newArray(int size) {
            return new PraiseDynamicAddResponse[size];
        }
    };
}
