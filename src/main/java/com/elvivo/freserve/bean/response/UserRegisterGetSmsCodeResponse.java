/*
 * Holds a single boolean result that Android can write into a Parcel and rebuild; the written form
 * is one byte, written by writeToParcel and read by the protected Parcel constructor that CREATOR
 * invokes.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRegisterGetSmsCodeResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes true as 1 and false as 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserRegisterGetSmsCodeResponse() {
    }

    protected UserRegisterGetSmsCodeResponse(Parcel in) {
        // Any nonzero byte is read as true, so both written values round-trip unchanged.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<UserRegisterGetSmsCodeResponse> CREATOR = new Creator<UserRegisterGetSmsCodeResponse>() {
        @Override
        public UserRegisterGetSmsCodeResponse createFromParcel(Parcel source) {
            return new UserRegisterGetSmsCodeResponse(source);
        }

        @Override
        public UserRegisterGetSmsCodeResponse[] newArray(int size) {
            return new UserRegisterGetSmsCodeResponse[size];
        }
    };
}
