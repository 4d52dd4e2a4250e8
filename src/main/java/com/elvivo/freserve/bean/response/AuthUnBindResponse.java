/*
 * Carries one success flag across Android Parcels, stored as a single byte by writeToParcel and
 * restored by the constructor behind CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthUnBindResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is encoded as byte 1 and false as 0. The reader treats any nonzero byte as true, so
        // true is written as 1 and read back as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public AuthUnBindResponse() {
    }

    protected AuthUnBindResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AuthUnBindResponse> CREATOR = new Parcelable.Creator<AuthUnBindResponse>() {
        @Override
        public AuthUnBindResponse createFromParcel(Parcel source) {
            return new AuthUnBindResponse(source);
        }

        @Override
        public AuthUnBindResponse[] newArray(int size) {
            return new AuthUnBindResponse[size];
        }
    };
}
