/*
 * Carries one boolean result through a Parcel; writeToParcel writes it as a single byte and the
 * protected constructor that CREATOR calls reads that byte back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRegisterCheckCodeResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True becomes byte 1, false becomes byte 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserRegisterCheckCodeResponse() {
    }

    protected UserRegisterCheckCodeResponse(Parcel in) {
        // Comparing with zero restores the flag: 1 gives true, 0 gives false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<UserRegisterCheckCodeResponse> CREATOR = new Creator<UserRegisterCheckCodeResponse>() {
        @Override
        public UserRegisterCheckCodeResponse createFromParcel(Parcel source) {
            return new UserRegisterCheckCodeResponse(source);
        }

        @Override
        public UserRegisterCheckCodeResponse[] newArray(int size) {
            return new UserRegisterCheckCodeResponse[size];
        }
    };
}
