/*
 * Carries a single success flag through an Android Parcel, packed as one byte. CREATOR rebuilds
 * instances and arrays for the platform.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserForgotPasswordGetSmsCodeResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false. The matching read in the Parcel constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public UserForgotPasswordGetSmsCodeResponse() {
    }

    protected UserForgotPasswordGetSmsCodeResponse(Parcel in) {
        // This is the only value in the parcel, so the read must stay in step with the single
        // writeByte call.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<UserForgotPasswordGetSmsCodeResponse> CREATOR = new Creator<UserForgotPasswordGetSmsCodeResponse>() {
        @Override
        public UserForgotPasswordGetSmsCodeResponse createFromParcel(Parcel source) {
            return new UserForgotPasswordGetSmsCodeResponse(source);
        }

        @Override
        public UserForgotPasswordGetSmsCodeResponse[] newArray(int size) {
            return new UserForgotPasswordGetSmsCodeResponse[size];
        }
    };
}
