package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.PraiseDynamicAddResponse;

/**
 * Wraps the reply of a praise-dynamic-add request as a Gson-mapped success body and error body,
 * either left null when its JSON key is missing. writeToParcel stores both nested objects, the
 * protected constructor reads them in the same order, and CREATOR is the hook Android uses to
 * rebuild instances.
 */
public class PraiseDynamicAdd implements Parcelable {

    @SerializedName("PraiseDynamicAddResponse")
    public PraiseDynamicAddResponse praiseDynamicAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads the response first and the error second.
        dest.writeParcelable(this.praiseDynamicAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public PraiseDynamicAdd() {
    }

    protected PraiseDynamicAdd(Parcel in) {
        this.praiseDynamicAddResponse = in.readParcelable(PraiseDynamicAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdd> CREATOR = new Parcelable.Creator<PraiseDynamicAdd>() {
        @Override
        public PraiseDynamicAdd createFromParcel(Parcel source) {
            return new PraiseDynamicAdd(source);
        }

        @Override
        public PraiseDynamicAdd[] newArray(int size) {
            return new PraiseDynamicAdd[size];
        }
    };
}
