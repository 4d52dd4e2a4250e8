/*
 * Gson fills this holder from the "HlSortGetResponse" and "ErrorResponse" keys of a JSON reply,
 * and the holder is passed between Android components as a Parcel. Both parts are written as
 * nested Parcelables, response first, and read back in that order by the Parcel constructor that
 * CREATOR calls.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HlSortGetResponse;

public class HlSortGet implements Parcelable {

    @SerializedName("HlSortGetResponse")
    public HlSortGetResponse hlSortGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hlSortGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HlSortGet() {
    }

    protected HlSortGet(Parcel in) {
        this.hlSortGetResponse = in.readParcelable(HlSortGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR through reflection, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<HlSortGet> CREATOR = new Parcelable.Creator<HlSortGet>() {
        @Override
        public HlSortGet createFromParcel(Parcel source) {
            return new HlSortGet(source);
        }

        @Override
        public HlSortGet[] newArray(int size) {
            return new HlSortGet[size];
        }
    };
}
