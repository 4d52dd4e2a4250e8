/*
 * Wraps the reply to a dynamics list request, the list response or the error, so it can be passed
 * between Android components in a Parcel. writeToParcel writes the two nested objects response
 * first and error second. The Parcel constructor reads them back in that order with each type's
 * class loader. A null field goes through the Parcel and returns as null.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.DynamicGetListResponse;

/**
 * Gson envelope keyed by "DynamicGetListResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class DynamicGetList implements Parcelable {
    @SerializedName("DynamicGetListResponse")
    public DynamicGetListResponse dynamicGetListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the reads in the Parcel constructor, which depend on it.
        dest.writeParcelable(this.dynamicGetListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicGetList() {
    }

    protected DynamicGetList(Parcel in) {
        this.dynamicGetListResponse = in.readParcelable(DynamicGetListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<DynamicGetList> CREATOR = new Creator<DynamicGetList>() {
        @Override
        public DynamicGetList createFromParcel(Parcel source) {
            return new DynamicGetList(source);
        }

        @Override
        public DynamicGetList[] newArray(int size) {
            return new DynamicGetList[size];
        }
    };
}
