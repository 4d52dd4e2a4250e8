/*
 * Wraps the reply to adding a comment so Gson can fill it and a Parcel can carry it. The comment
 * result and the error are each written as a nullable parcelable, result first, and the
 * constructor reads them in that order, so a null field stays null.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.DynamicCommentAddResponse;

/**
 * Gson envelope keyed by "DynamicCommentAddResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class DynamicCommentAdd implements Parcelable {
    @SerializedName("DynamicCommentAddResponse")
    public DynamicCommentAddResponse dynamicCommentAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags 0 is passed for both nested values; a null one becomes a null marker rather than
        // being skipped.
        dest.writeParcelable(this.dynamicCommentAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicCommentAdd() {
    }

    protected DynamicCommentAdd(Parcel in) {
        // Each read uses the nested class's loader so readParcelable can find that type's CREATOR;
        // the order matches writeToParcel.
        this.dynamicCommentAddResponse = in.readParcelable(DynamicCommentAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<DynamicCommentAdd> CREATOR = new Creator<DynamicCommentAdd>() {
        @Override
        public DynamicCommentAdd createFromParcel(Parcel source) {
            return new DynamicCommentAdd(source);
        }

        @Override
        public DynamicCommentAdd[] newArray(int size) {
            return new DynamicCommentAdd[size];
        }
    };
}
