/*
 * Holds one parsed server reply for a dynamic's comment list, where Gson fills the response field
 * or the error field, and copies it through a Parcel. writeToParcel and the Parcel constructor
 * handle the fields in the same order, response then error. A Parcel is read by position, so both
 * methods must keep that order. writeParcelable records a null field, so a missing field reads
 * back as null.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.DynamicCommentListResponse;

/**
 * Gson envelope keyed by "DynamicCommentListResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class DynamicCommentList implements Parcelable {
    @SerializedName("DynamicCommentListResponse")
    public DynamicCommentListResponse dynamicCommentListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects are written with flags 0 instead of the caller's flags.
        dest.writeParcelable(this.dynamicCommentListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicCommentList() {
    }

    protected DynamicCommentList(Parcel in) {
        // Each nested object is read with its own class's loader, so the Parcel can build that
        // type.
        this.dynamicCommentListResponse = in.readParcelable(DynamicCommentListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<DynamicCommentList> CREATOR = new Creator<DynamicCommentList>() {
        @Override
        public DynamicCommentList createFromParcel(Parcel source) {
            return new DynamicCommentList(source);
        }

        @Override
        public DynamicCommentList[] newArray(int size) {
            return new DynamicCommentList[size];
        }
    };
}
