/*
 * Gson fills the two fields from the "HlGoldEggGetResponse" and "ErrorResponse" keys of a JSON
 * reply, and the object can then move between Android components as a Parcel. The no-argument
 * constructor is for plain creation, and the protected Parcel constructor, reached through
 * CREATOR, reads back what writeToParcel wrote.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HlGoldEggGetResponse;

public class HlGoldEggGet implements Parcelable {

    @SerializedName("HlGoldEggGetResponse")
    public HlGoldEggGetResponse hlGoldEggGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public HlGoldEggGet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hlGoldEggGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    protected HlGoldEggGet(Parcel in) {
        // The response must be read before the error, matching the order in writeToParcel.
        this.hlGoldEggGetResponse = in.readParcelable(HlGoldEggGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HlGoldEggGet> CREATOR = new Parcelable.Creator<HlGoldEggGet>() {
        @Override
        public HlGoldEggGet createFromParcel(Parcel source) {
            return new HlGoldEggGet(source);
        }

        @Override
        public HlGoldEggGet[] newArray(int size) {
            return new HlGoldEggGet[size];
        }
    };
}
