/*
 * Holds the Gson-parsed reply of an order charge lookup, either the success payload or an
 * ErrorResponse, plus a capitalPay flag. It parcels them in the order success, error, flag.
 * capitalPay has no annotation, so Gson binds it by field name. The sibling ReserveBeautyChargeGet
 * puts its flag between the two objects, so the two classes' Parcel layouts are not
 * interchangeable.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderChargeGetResponse;

public class ReserveOrderChargeGet implements Parcelable {

    @SerializedName("ReserveOrderChargeGetResponse")
    public ReserveOrderChargeGetResponse reserveOrderChargeGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    /**
     * Carried as one byte in the Parcel, 1 for true and 0 for false.
     */
    public boolean capitalPay;

    public ReserveOrderChargeGet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reserveOrderChargeGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
        // The flag is written last, after both nested objects, so the constructor must read it
        // last as well.
        dest.writeByte(this.capitalPay ? (byte) 1 : (byte) 0);
    }

    protected ReserveOrderChargeGet(Parcel in) {
        this.reserveOrderChargeGetResponse = in.readParcelable(ReserveOrderChargeGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
        // Any nonzero byte becomes true; the 1 written for true reads back as true.
        this.capitalPay = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReserveOrderChargeGet> CREATOR = new Parcelable.Creator<ReserveOrderChargeGet>() {
        @Override
        public ReserveOrderChargeGet createFromParcel(Parcel source) {
            return new ReserveOrderChargeGet(source);
        }

        @Override
        public ReserveOrderChargeGet[] newArray(int size) {
            return new ReserveOrderChargeGet[size];
        }
    };
}
