/*
 * Stores a JSON reply's two top-level parts, set by Gson from the "HlGoldEggOpenResponse" and
 * "ErrorResponse" keys, and writes them into a Parcel as nested Parcelables. CREATOR hands parcel
 * data to the protected constructor, which reads the parts back in the order writeToParcel used.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HlGoldEggOpenResponse;

public class HlGoldEggOpen implements Parcelable {

    @SerializedName("HlGoldEggOpenResponse")
    public HlGoldEggOpenResponse hlGoldEggOpenResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no names, so this response-then-error order is the only link to the
        // fields. Change it here and in the constructor together.
        dest.writeParcelable(this.hlGoldEggOpenResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HlGoldEggOpen() {
    }

    protected HlGoldEggOpen(Parcel in) {
        this.hlGoldEggOpenResponse = in.readParcelable(HlGoldEggOpenResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HlGoldEggOpen> CREATOR = new Parcelable.Creator<HlGoldEggOpen>() {
        @Override
        public HlGoldEggOpen createFromParcel(Parcel source) {
            return new HlGoldEggOpen(source);
        }

        @Override
        public HlGoldEggOpen[] newArray(int size) {
            return new HlGoldEggOpen[size];
        }
    };
}
