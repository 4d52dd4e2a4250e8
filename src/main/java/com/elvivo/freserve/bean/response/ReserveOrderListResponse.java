/*
 * Holds a list of ReserveOrder objects plus a hasNext flag and lets them pass through an Android
 * Parcel. The list is written first and the flag second, and the Parcel constructor reads them in
 * the same order. Elements are rebuilt through ReserveOrder.CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveOrder;

import java.util.ArrayList;

public class ReserveOrderListResponse implements Parcelable {
    public ArrayList<ReserveOrder> reserveOrders;
    public boolean hasNext;

    public ReserveOrderListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.reserveOrders);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected ReserveOrderListResponse(Parcel in) {
        // A list written as null is read back as null, not as an empty list, so reserveOrders can
        // be null after unparcelling.
        this.reserveOrders = in.createTypedArrayList(ReserveOrder.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<ReserveOrderListResponse> CREATOR = new Creator<ReserveOrderListResponse>() {
        @Override
        public ReserveOrderListResponse createFromParcel(Parcel source) {
            return new ReserveOrderListResponse(source);
        }

        @Override
        public ReserveOrderListResponse[] newArray(int size) {
            return new ReserveOrderListResponse[size];
        }
    };
}
