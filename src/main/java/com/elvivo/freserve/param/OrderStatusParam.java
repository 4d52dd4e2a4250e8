/*
 * No fields: writeToParcel writes nothing, the Parcel constructor reads nothing, and CREATOR gives
 * a new empty object, so only the class is passed.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatusParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Kept in step with the empty Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public OrderStatusParam() {
    }

    protected OrderStatusParam(Parcel in) {
    }

    public static final Creator<OrderStatusParam> CREATOR = new Creator<OrderStatusParam>() {
        @Override
        public OrderStatusParam createFromParcel(Parcel source) {
            return new OrderStatusParam(source);
        }

        @Override
        public OrderStatusParam[] newArray(int size) {
            return new OrderStatusParam[size];
        }
    };
}
