/*
 * Wraps a wallet-detail list reply for Gson and Parcels. Gson fills whichever keyed field is
 * present. writeToParcel stores the list reply then the error, each as a nullable parcelable, and
 * the constructor reads them back in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.CapitalAccountDetailGetListResponse;

/**
 * Gson envelope keyed by "CapitalAccountDetailGetListResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class CapitalAccountDetailGetList implements Parcelable {
    @SerializedName("CapitalAccountDetailGetListResponse")
    public CapitalAccountDetailGetListResponse capitalAccountDetailGetListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and read back as null, so an envelope with only
        // one side set survives the trip.
        dest.writeParcelable(this.capitalAccountDetailGetListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public CapitalAccountDetailGetList() {
    }

    protected CapitalAccountDetailGetList(Parcel in) {
        // The class loader of each nested type lets the Parcel find its CREATOR; changing the read
        // order here without the write order above would hand each field the wrong data.
        this.capitalAccountDetailGetListResponse = in.readParcelable(CapitalAccountDetailGetListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CapitalAccountDetailGetList> CREATOR = new Creator<CapitalAccountDetailGetList>() {
        @Override
        public CapitalAccountDetailGetList createFromParcel(Parcel source) {
            return new CapitalAccountDetailGetList(source);
        }

        @Override
        public CapitalAccountDetailGetList[] newArray(int size) {
            return new CapitalAccountDetailGetList[size];
        }
    };
}
