/*
 * Carries a single boolean result through a Parcel; writeToParcel writes it as one byte and the
 * protected Parcel constructor, invoked by CREATOR, reads that byte back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModifyPhoneGetSmsCodeResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean becomes byte 1 for true or byte 0 for false, since it is written with
        // writeByte.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserModifyPhoneGetSmsCodeResponse() {
    }

    protected UserModifyPhoneGetSmsCodeResponse(Parcel in) {
        // Reading compares against zero, so byte 1 yields true and byte 0 yields false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserModifyPhoneGetSmsCodeResponse> CREATOR = new Parcelable.Creator<UserModifyPhoneGetSmsCodeResponse>() {
        @Override
        public UserModifyPhoneGetSmsCodeResponse createFromParcel(Parcel source) {
            return new UserModifyPhoneGetSmsCodeResponse(source);
        }

        @Override
        public UserModifyPhoneGetSmsCodeResponse[] newArray(int size) {
            return new UserModifyPhoneGetSmsCodeResponse[size];
        }
    };
}
