/*
 * Wraps a single charge value, kept as a string, so it can travel in an Android Parcel. Writing
 * and reading each touch only that one string, and CREATOR rebuilds the object from a Parcel.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveBeautyChargeGetResponse implements Parcelable {
    public String charge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null charge is written as a null string and is read back as null, so a rebuilt object
        // may still have no charge.
        dest.writeString(this.charge);
    }

    public ReserveBeautyChargeGetResponse() {
    }

    protected ReserveBeautyChargeGetResponse(Parcel in) {
        this.charge = in.readString();
    }

    public static final Creator<ReserveBeautyChargeGetResponse> CREATOR = new Creator<ReserveBeautyChargeGetResponse>() {
        @Override
        public ReserveBeautyChargeGetResponse createFromParcel(Parcel source) {
            return new ReserveBeautyChargeGetResponse(source);
        }

        @Override
        public ReserveBeautyChargeGetResponse[] newArray(int size) {
            return new ReserveBeautyChargeGetResponse[size];
        }
    };
}
