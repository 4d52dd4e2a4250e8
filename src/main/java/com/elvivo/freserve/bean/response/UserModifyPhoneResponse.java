/*
 * Carries one boolean result across a Parcel; the written form is a single byte, written by
 * writeToParcel and read back by the protected constructor that CREATOR calls.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModifyPhoneResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserModifyPhoneResponse() {
    }

    protected UserModifyPhoneResponse(Parcel in) {
        // Any byte other than 0 is taken as true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserModifyPhoneResponse> CREATOR = new Parcelable.Creator<UserModifyPhoneResponse>() {
        @Override
        public UserModifyPhoneResponse createFromParcel(Parcel source) {
            return new UserModifyPhoneResponse(source);
        }

        @Override
        public UserModifyPhoneResponse[] newArray(int size) {
            return new UserModifyPhoneResponse[size];
        }
    };
}
