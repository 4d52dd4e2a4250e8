/*
 * Holds the Gson-parsed reply of an order list call, with a success payload and an ErrorResponse
 * under their annotated JSON keys. Either field may stay null when its key is absent. Both are
 * parcelled as nested Parcelables in a fixed order, success then error, which the protected
 * constructor reads back the same way.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderListResponse;

public class ReserveOrderList implements Parcelable {

    @SerializedName("ReserveOrderListResponse")
    public ReserveOrderListResponse reserveOrderListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the success object first fixes the layout that the constructor below depends on.
        dest.writeParcelable(this.reserveOrderListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderList() {
    }

    protected ReserveOrderList(Parcel in) {
        // Each readParcelable uses the matching class's loader; a null written above comes back as
        // null here.
        this.reserveOrderListResponse = in.readParcelable(ReserveOrderListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderList> CREATOR = new Parcelable.Creator<ReserveOrderList>() {
        @Override
        public ReserveOrderList createFromParcel(Parcel source) {
            return new ReserveOrderList(source);
        }

        @Override
        public ReserveOrderList[] newArray(int size) {
            return new ReserveOrderList[size];
        }
    };
}
