/*
 * Parcelable wrapper around a single success flag. writeToParcel turns the flag into one byte, and
 * the Parcel constructor, called by CREATOR.createFromParcel, turns that byte back into a boolean.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyModifyWorkingDisplayResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True becomes byte 1 and false becomes byte 0. The constructor reads the byte back by
        // comparing it with zero, so the two sides must stay in step.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public BeautyModifyWorkingDisplayResponse() {
    }

    protected BeautyModifyWorkingDisplayResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BeautyModifyWorkingDisplayResponse> CREATOR = new Parcelable.Creator<BeautyModifyWorkingDisplayResponse>() {
        @Override
        public BeautyModifyWorkingDisplayResponse createFromParcel(Parcel source) {
            return new BeautyModifyWorkingDisplayResponse(source);
        }

        @Override
        public BeautyModifyWorkingDisplayResponse[] newArray(int size) {
            return new BeautyModifyWorkingDisplayResponse[size];
        }
    };
}
