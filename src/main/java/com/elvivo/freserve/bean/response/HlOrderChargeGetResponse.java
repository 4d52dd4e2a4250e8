package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of a capitalPay flag and a charge string, for passing between Android
 * components. The flag travels as one byte ahead of the string, and the Parcel constructor reads
 * both in that order.
 */
public class HlOrderChargeGetResponse implements Parcelable {
    public boolean capitalPay;
    public String charge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean becomes byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.capitalPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.charge);
    }

    public HlOrderChargeGetResponse() {
    }

    protected HlOrderChargeGetResponse(Parcel in) {
        this.capitalPay = in.readByte() != 0;
        // Read after the flag byte, matching the write order; a null charge comes back as null.
        this.charge = in.readString();
    }

    public static final Parcelable.Creator<HlOrderChargeGetResponse> CREATOR = new Parcelable.Creator<HlOrderChargeGetResponse>() {
        @Override
        public HlOrderChargeGetResponse createFromParcel(Parcel source) {
            return new HlOrderChargeGetResponse(source);
        }

        @Override
        public HlOrderChargeGetResponse[] newArray(int size) {
            return new HlOrderChargeGetResponse[size];
        }
    };
}
