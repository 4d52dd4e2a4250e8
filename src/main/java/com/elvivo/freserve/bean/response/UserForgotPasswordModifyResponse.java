/*
 * Holds one boolean result and lets Android write it into a Parcel and rebuild it from one;
 * writeToParcel and the protected Parcel constructor must handle the same single byte, and the
 * framework rebuilds instances through CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserForgotPasswordModifyResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        // Zero means the written form holds no file descriptors, which is true since only a byte
        // is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as byte 1 and false as byte 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserForgotPasswordModifyResponse() {
    }

    protected UserForgotPasswordModifyResponse(Parcel in) {
        // Any nonzero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserForgotPasswordModifyResponse> CREATOR = new Parcelable.Creator<UserForgotPasswordModifyResponse>() {
        @Override
        public UserForgotPasswordModifyResponse createFromParcel(Parcel source) {
            return new UserForgotPasswordModifyResponse(source);
        }

        @Override
        public UserForgotPasswordModifyResponse[] newArray(int size) {
            return new UserForgotPasswordModifyResponse[size];
        }
    };
}
