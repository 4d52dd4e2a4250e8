/*
 * Wraps the two top-level parts of a JSON reply, mapped by Gson from the "ErrorResponse" and
 * "DynamicPublishResponse" keys, and lets the pair travel in a Parcel. writeToParcel and the
 * Parcel constructor handle both fields in one order, and CREATOR rebuilds instances from that
 * data.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.DynamicPublishResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class DynamicPublish implements Parcelable {

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    @SerializedName("DynamicPublishResponse")
    public DynamicPublishResponse dynamicPublishResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is response first, error second, which differs from the field
        // declaration order above; the constructor below must keep matching it.
        dest.writeParcelable(this.dynamicPublishResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicPublish() {
    }

    protected DynamicPublish(Parcel in) {
        this.dynamicPublishResponse = in.readParcelable(DynamicPublishResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicPublish> CREATOR = new Parcelable.Creator<DynamicPublish>() {
        @Override
        public DynamicPublish createFromParcel(Parcel source) {
            return new DynamicPublish(source);
        }

        @Override
        public DynamicPublish[] newArray(int size) {
            return new DynamicPublish[size];
        }
    };
}
