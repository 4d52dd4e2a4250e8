/*
 * Result type holding one success flag, moved through a Parcel as a single byte by writeToParcel
 * and restored by the constructor behind CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyLockResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public BeautyLockResponse() {
    }

    protected BeautyLockResponse(Parcel in) {
        // Any nonzero byte restores true, which matches the 1 written for true, and byte 0
        // restores false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BeautyLockResponse> CREATOR = new Parcelable.Creator<BeautyLockResponse>() {
        @Override
        public BeautyLockResponse createFromParcel(Parcel source) {
            return new BeautyLockResponse(source);
        }

        @Override
        public BeautyLockResponse[] newArray(int size) {
            return new BeautyLockResponse[size];
        }
    };
}
