/*
 * Carries the reply to a dynamic delete call, either the delete response or the error, and moves
 * it through a Parcel. Both fields are written and read as nested Parcelables in the order
 * response then error. Changing that order in only one of the two methods would hand each value to
 * the wrong field. A null field goes through a Parcel and comes back as null.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.DynamicDeleteResponse;

/**
 * Gson envelope keyed by "DynamicDeleteResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class DynamicDelete implements Parcelable {
    @SerializedName("DynamicDeleteResponse")
    public DynamicDeleteResponse dynamicDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are fixed at 0 for both nested writes, whatever flags the caller passes in.
        dest.writeParcelable(this.dynamicDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicDelete() {
    }

    protected DynamicDelete(Parcel in) {
        // Must mirror writeToParcel, response first and error second.
        this.dynamicDeleteResponse = in.readParcelable(DynamicDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<DynamicDelete> CREATOR = new Creator<DynamicDelete>() {
        @Override
        public DynamicDelete createFromParcel(Parcel source) {
            return new DynamicDelete(source);
        }

        @Override
        public DynamicDelete[] newArray(int size) {
            return new DynamicDelete[size];
        }
    };
}
