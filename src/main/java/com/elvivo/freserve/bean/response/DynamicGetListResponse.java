/*
 * Carries a page of Dynamic entries and a hasNext flag across Android Parcels. The list is written
 * first and the flag second as a byte, and the constructor behind CREATOR reads them in the same
 * order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Dynamic;

import java.util.ArrayList;

public class DynamicGetListResponse implements Parcelable {
    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the count and then each Dynamic, and a null list is stored with
        // count -1. The flag byte must stay after the list to match the constructor.
        dest.writeTypedList(this.dynamics);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public DynamicGetListResponse() {
    }

    protected DynamicGetListResponse(Parcel in) {
        // Dynamic.CREATOR rebuilds each element, so a null list returns null and an empty list
        // returns an empty ArrayList.
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicGetListResponse> CREATOR = new Parcelable.Creator<DynamicGetListResponse>() {
        @Override
        public DynamicGetListResponse createFromParcel(Parcel source) {
            return new DynamicGetListResponse(source);
        }

        @Override
        public DynamicGetListResponse[] newArray(int size) {
            return new DynamicGetListResponse[size];
        }
    };
}
