/*
 * Holds the reply to a beauty-lock request as parsed by Gson, keyed by "BeautyLockResponse" and
 * "ErrorResponse". It passes across Android components as a Parcelable.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BeautyLockResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BeautyLock implements Parcelable {
    @SerializedName("BeautyLockResponse")
    public BeautyLockResponse beautyLockResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name so that readParcelable can rebuild it.
        // The constructor below reads these two objects in the same order.
        dest.writeParcelable(this.beautyLockResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BeautyLock() {
    }

    protected BeautyLock(Parcel in) {
        this.beautyLockResponse = in.readParcelable(BeautyLockResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a BeautyLock from a Parcel.
     * newArray supplies typed arrays.
     */
    public static final Creator<BeautyLock> CREATOR = new Creator<BeautyLock>() {
        @Override
        public BeautyLock createFromParcel(Parcel source) {
            return new BeautyLock(source);
        }

        @Override
        public BeautyLock[] newArray(int size) {
            return new BeautyLock[size];
        }
    };
}
