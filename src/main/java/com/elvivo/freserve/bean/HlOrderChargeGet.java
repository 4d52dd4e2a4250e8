/*
 * Wraps the two top-level parts of a JSON reply, mapped by Gson from the
 * "HlOrderChargeGetResponse" and "ErrorResponse" keys, so they can be passed between Android
 * components as a Parcel. Both parts are nested Parcelables written and read in one shared order,
 * and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HlOrderChargeGetResponse;

public class HlOrderChargeGet implements Parcelable {

    @SerializedName("HlOrderChargeGetResponse")
    public HlOrderChargeGetResponse hlOrderChargeGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hlOrderChargeGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HlOrderChargeGet() {
    }

    protected HlOrderChargeGet(Parcel in) {
        // Each read passes the class loader of the expected type so the Parcel can create it. A
        // part written as null comes back as null.
        this.hlOrderChargeGetResponse = in.readParcelable(HlOrderChargeGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HlOrderChargeGet> CREATOR = new Parcelable.Creator<HlOrderChargeGet>() {
        @Override
        public HlOrderChargeGet createFromParcel(Parcel source) {
            return new HlOrderChargeGet(source);
        }

        @Override
        public HlOrderChargeGet[] newArray(int size) {
            return new HlOrderChargeGet[size];
        }
    };
}
