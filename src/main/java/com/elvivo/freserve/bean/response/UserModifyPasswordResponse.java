/*
 * Holds one boolean result that Android can write into a Parcel and rebuild; the whole written
 * form is one byte, written by writeToParcel and read by the protected constructor that CREATOR
 * calls.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModifyPasswordResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores true as 1 and false as 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserModifyPasswordResponse() {
    }

    protected UserModifyPasswordResponse(Parcel in) {
        // Any nonzero byte maps to true, so the 1 or 0 written above restores the original value.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserModifyPasswordResponse> CREATOR = new Parcelable.Creator<UserModifyPasswordResponse>() {
        @Override
        public UserModifyPasswordResponse createFromParcel(Parcel source) {
            return new UserModifyPasswordResponse(source);
        }

        @Override
        public UserModifyPasswordResponse[] newArray(int size) {
            return new UserModifyPasswordResponse[size];
        }
    };
}
