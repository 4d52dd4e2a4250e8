/*
 * Holds the Gson-parsed charge reply, either a ReserveBeautyChargeGetResponse or an ErrorResponse,
 * together with a capitalPay flag, and parcels all three. capitalPay has no SerializedName, so
 * Gson matches it by field name under whatever naming policy is in use. In the Parcel, the flag
 * sits between the two nested objects.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveBeautyChargeGetResponse;

public class ReserveBeautyChargeGet implements Parcelable {
    @SerializedName("ReserveBeautyChargeGetResponse")
    public ReserveBeautyChargeGetResponse reserveBeautyChargeGetResponse;
    /**
     * Parcelled as one byte, so true becomes 1 and false becomes 0.
     */
    public boolean capitalPay;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public ReserveBeautyChargeGet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reserveBeautyChargeGetResponse, 0);
        // The flag byte comes after the success object and before the error object. If the
        // constructor read it anywhere else, the error object would be decoded from the wrong
        // offset.
        dest.writeByte(this.capitalPay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    protected ReserveBeautyChargeGet(Parcel in) {
        this.reserveBeautyChargeGetResponse = in.readParcelable(ReserveBeautyChargeGetResponse.class.getClassLoader());
        // Any nonzero byte reads back as true, which mirrors the 1 or 0 written above.
        this.capitalPay = in.readByte() != 0;
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveBeautyChargeGet> CREATOR = new Parcelable.Creator<ReserveBeautyChargeGet>() {
        @Override
        public ReserveBeautyChargeGet createFromParcel(Parcel source) {
            return new ReserveBeautyChargeGet(source);
        }

        @Override
        public ReserveBeautyChargeGet[] newArray(int size) {
            return new ReserveBeautyChargeGet[size];
        }
    };
}
