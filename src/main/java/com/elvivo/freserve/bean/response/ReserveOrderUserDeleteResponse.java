/*
 * Carries only a success flag through an Android Parcel, packed into one byte. CREATOR rebuilds
 * it.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOrderUserDeleteResponse implements Parcelable {
    public boolean isSuccess;

    public ReserveOrderUserDeleteResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0. The Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    protected ReserveOrderUserDeleteResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<ReserveOrderUserDeleteResponse> CREATOR = new Creator<ReserveOrderUserDeleteResponse>() {
        @Override
        public ReserveOrderUserDeleteResponse createFromParcel(Parcel source) {
            return new ReserveOrderUserDeleteResponse(source);
        }

        @Override
        public ReserveOrderUserDeleteResponse[] newArray(int size) {
            return new ReserveOrderUserDeleteResponse[size];
        }
    };
}
