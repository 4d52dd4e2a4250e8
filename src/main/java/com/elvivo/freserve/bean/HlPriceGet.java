/*
 * Holds a JSON reply's two top-level parts, set by Gson from the "HlPriceGetResponse" and
 * "ErrorResponse" keys, and passes them between Android components as a Parcel. writeToParcel and
 * the Parcel constructor use the same response-then-error order, and CREATOR calls that
 * constructor when Android rebuilds an instance.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HlPriceGetResponse;

public class HlPriceGet implements Parcelable {

    @SerializedName("HlPriceGetResponse")
    public HlPriceGetResponse hlPriceGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hlPriceGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HlPriceGet() {
    }

    protected HlPriceGet(Parcel in) {
        // Fields absent from the JSON stay null and are parceled as null, so either read here may
        // return null.
        this.hlPriceGetResponse = in.readParcelable(HlPriceGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HlPriceGet> CREATOR = new Parcelable.Creator<HlPriceGet>() {
        @Override
        public HlPriceGet createFromParcel(Parcel source) {
            return new HlPriceGet(source);
        }

        @Override
        public HlPriceGet[] newArray(int size) {
            return new HlPriceGet[size];
        }
    };
}
