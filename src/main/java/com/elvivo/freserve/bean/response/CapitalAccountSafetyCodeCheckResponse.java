/*
 * Carries a check result, the boolean isRight plus a message string, across Android Parcels. The
 * flag byte is written before the string, and the Parcel constructor behind CREATOR reads them
 * back in that order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalAccountSafetyCodeCheckResponse implements Parcelable {
    public boolean isRight;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isRight becomes byte 1 or 0 and the message follows it. A null message comes back null.
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    public CapitalAccountSafetyCodeCheckResponse() {
    }

    protected CapitalAccountSafetyCodeCheckResponse(Parcel in) {
        // Reads the flag first, as any nonzero byte meaning true, and then the string, matching
        // the write order.
        this.isRight = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Parcelable.Creator<CapitalAccountSafetyCodeCheckResponse> CREATOR = new Parcelable.Creator<CapitalAccountSafetyCodeCheckResponse>() {
        @Override
        public CapitalAccountSafetyCodeCheckResponse createFromParcel(Parcel source) {
            return new CapitalAccountSafetyCodeCheckResponse(source);
        }

        @Override
        public CapitalAccountSafetyCodeCheckResponse[] newArray(int size) {
            return new CapitalAccountSafetyCodeCheckResponse[size];
        }
    };
}
