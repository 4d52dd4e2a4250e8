/*
 * Top-level reply for a beauty-list request: Gson fills beautyListResponse from
 * "BeautyListResponse" or errorResponse from "ErrorResponse". The class parcels both nested
 * objects so the reply can be carried between Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BeautyListResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BeautyList implements Parcelable {
    @SerializedName("BeautyListResponse")
    public BeautyListResponse beautyListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.beautyListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BeautyList() {
    }

    /**
     * Both reads follow the order of writeToParcel, list object then error. Either field may be
     * null if it was null when written.
     */
    protected BeautyList(Parcel in) {
        this.beautyListResponse = in.readParcelable(BeautyListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BeautyList> CREATOR = new Creator<BeautyList>() {
        @Override
        public BeautyList createFromParcel(Parcel source) {
            return new BeautyList(source);
        }

        @Override
        public BeautyList[] newArray(int size) {
            return new BeautyList[size];
        }
    };
}
